/*
 * Builds the shared Retrofit client and runs Calls asynchronously, turning each outcome into
 * callbacks on a listener. getClient lazily creates one Retrofit with lenient Gson, body logging
 * in debug builds and one-minute timeouts, and ApiCallBack builds its Calls from it. connectPost,
 * connectUpload and connectDownload share one flow: check the network, optionally show a loader
 * dialog and the swipe-refresh spinner, enqueue the call, then hide both in whichever callback
 * Retrofit fires before notifying the listener. They differ in how they read the reply:
 * connectPost gets a parsed BaseData, connectUpload parses the raw JSON itself, and
 * connectDownload hands the raw body over untouched.
 */
package com.lanvatro.Connection;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanvatro.BaseData;
import com.lanvatro.BuildConfig;
import com.lanvatro.Constants;
import com.lanvatro.R;
import com.lanvatro.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiConnection {

    /**
     * Filled lazily by getClient and reused by every later call.
     */
    static Retrofit retrofit = null;

    static Retrofit retrofitWowza = null;

    static final String MULTIPART_FORM_DATA = "multipart/form-data";

    /**
     * Every text part is typed multipart/form-data, and a null value is sent as an empty string
     * rather than dropped, so the server still receives the field.
     */
    public static RequestBody createPartFromString(String value) {
        if (value == null) value = "";
        return RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), value);
    }

    // convert file path to file part
    public static MultipartBody.Part prepareFilePart(String partName, String fileUri) {
        // fileUri must be a plain filesystem path, not a URI string, and the part's filename is
        // the last path segment, so "/sdcard/x/a.jpg" gives "a.jpg". A missing file is not
        // detected here; it surfaces when the body is written during the request and ends in the
        // call's onFailure.
        File file = new File(fileUri);
        RequestBody requestFile = RequestBody.create(MediaType.parse(MULTIPART_FORM_DATA), file);
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * Reads to the end of the stream with the platform default charset and appends the system line
     * separator after every line, including the last. Input lines "a" and "b" come back as "a",
     * newline, "b", newline. Closing the stream is left to the caller.
     */
    public static String fromStream(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        StringBuilder out = new StringBuilder();
        String newLine = System.getProperty("line.separator");
        String line;
        while ((line = reader.readLine()) != null) {
            out.append(line);
            out.append(newLine);
        }
        return out.toString();
    }

    // create retrofit client
    public static Retrofit getClient() {
        // Builds the client only on first use, and later calls return the same instance, so a
        // change to Constants.getBaseUrl after that point has no effect.
        if (retrofit == null) {
            // Lenient Gson accepts slightly malformed JSON from the server instead of failing the
            // parse.
            Gson gson = new GsonBuilder()
                    .setLenient()
                    .create();
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            // Level.BODY logs whole request and response bodies, including form parameters, while
            // release builds log nothing.
            if (BuildConfig.DEBUG) {
                // development build
                interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            } else {
                // production build
                interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            }
            // Connect, read and write each time out after one minute, so a stalled phase ends in
            // the callback's onFailure after about 60 seconds without progress.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(interceptor)
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .build();

            retrofit = new Retrofit.Builder()
                    .baseUrl(Constants.getBaseUrl())
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build();
        }
        return retrofit;
    }



    /**
     * Cancels only a call that has already been executed or enqueued, and leaves a call that has
     * not started untouched.
     */
    public static void cancelApi(Call<BaseData> call) {
        if (call.isExecuted()) {
            call.cancel();
        }
    }


    // for api call
    public static void connectPost(@NonNull Context context, @NonNull final String TAG, final boolean progress, final SwipeRefreshLayout mSwipeRefreshLayout, @NonNull Call<BaseData> call, @NonNull final ConnectListener connectListener) {
        // When the network check fails, nothing is enqueued and only onConnectionFailure runs, so
        // the loader and spinner are never touched.
        if (Utils.isNetworkAvailable(context)) {
            // A new loader is created for each request and captured by the callback, so the same
            // dialog is dismissed in whichever of onResponse or onFailure runs.
            final Dialog loader = Utils.getLoader(context);

            if (progress)
                loader.show();

            // The spinner is only switched on if it is not already showing, and the callbacks only
            // switch it off if it is still showing.
            if (mSwipeRefreshLayout != null && !mSwipeRefreshLayout.isRefreshing())
                mSwipeRefreshLayout.setRefreshing(true);

            Utils.checkLog(TAG, "Params: " + call.request().body(), null);

            // enqueue runs the request off the calling thread, and on Android Retrofit delivers
            // both callbacks on the main thread, which the dialog, spinner and toast updates below
            // rely on.
            call.enqueue(new Callback<BaseData>() {
                @Override
                public void onResponse(@NonNull Call<BaseData> call, @NonNull Response<BaseData> response) {

                    if (progress) {
                        loader.dismiss();
                    }
                    if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    try {
                        // Serialises the parsed body back to JSON only for logging, and a null
                        // body logs as "null".
                        String responseData = new Gson().toJson(response.body());
                        Utils.checkLog(TAG, "Response: " + responseData, null);

                        BaseData baseData = response.body();

                        // Retrofit leaves the body null for a non-2xx response, and that case ends
                        // in onException with the HTTP code.
                        if (baseData != null) {
                            // Success needs both the status_code field equal to STATUS_CODE.OK and
                            // the success flag, so a reply with status OK but success false goes
                            // to onResponseFailure. The listener receives only the data field,
                            // serialised again as a JSON string that it must parse itself.
                            if (baseData.getStatus_code() == Constants.STATUS_CODE.OK && baseData.isSuccess()) {
                                connectListener.onResponseSuccess(new Gson().toJson(baseData.getData()), response.headers(), response.code());
                            } else if (baseData.getStatus_code() == Constants.STATUS_CODE.UNAUTHORIZED_ACCESS) {
                                Utils.popToast(context, context.getString(R.string.sessionExpired));
                                Constants.clearUserData(context);
                                Utils.restartApp(context);
                            } else {
                                connectListener.onResponseFailure(baseData, response.headers(), response.code());
                            }
                        } else {
                            connectListener.onException(response.headers(), response.code());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("Exception>><<", "Exception: " + e.getMessage(), e.getCause());
                        connectListener.onException(response.headers(), response.code());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseData> call, @NonNull Throwable t) {
                    if (progress) {
                        loader.dismiss();
                    }
                    if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    Utils.checkLog(TAG, "Failure: " + call.toString(), t);
                    // Passes the request's headers, since no response arrived, and the cause t is
                    // only logged.
                    connectListener.onFailure(call.request().headers());
                }
            });
        } else {
            connectListener.onConnectionFailure();
        }
    }


    // for file upload
    public static void connectUpload(@NonNull Context context, @NonNull final String TAG, final boolean progress, final SwipeRefreshLayout mSwipeRefreshLayout, @NonNull Call<ResponseBody> call, @NonNull final ConnectListener connectListener) {
        // Runs the same offline check, loader and spinner handling as connectPost, but for Calls
        // that return a raw ResponseBody.
        if (Utils.isNetworkAvailable(context)) {
            final Dialog loader = Utils.getLoader(context);

            if (progress)
                loader.show();

            if (mSwipeRefreshLayout != null && !mSwipeRefreshLayout.isRefreshing())
                mSwipeRefreshLayout.setRefreshing(true);

            Utils.checkLog(TAG, "Params: " + call.request().body(), null);

            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    if (progress)
                        loader.dismiss();


                    if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    try {
                        // The body is read by hand here: a null body from a non-2xx reply throws
                        // at byteStream and ends in onException, and reading consumes the stream,
                        // so it cannot be read twice.
                        ResponseBody responseBody = response.body();
                        // JSONObject rejects anything that is not a JSON object, such as an array
                        // or an HTML error page, and that also ends in onException.
                        JSONObject responseData = new JSONObject(fromStream(responseBody.byteStream()));
                        Log.d(TAG, "Response: " + responseData.toString());
                        BaseData baseData = new Gson().fromJson(responseData.toString(), BaseData.class);
                        // Only the success flag decides the outcome here. status_code is not
                        // checked and there is no unauthorized branch, so an expired session
                        // arrives as onResponseFailure.
                        if (baseData.isSuccess()) {
                            connectListener.onResponseSuccess(new Gson().toJson(baseData.getData()), response.headers(), response.code());
                        } else {
                            connectListener.onResponseFailure(baseData, response.headers(), response.code());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.checkLog(TAG, "Exception: " + e.getMessage(), e.getCause());
                        connectListener.onException(response.headers(), response.code());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    if (progress)
                        loader.dismiss();


                    if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    Utils.checkLog(TAG, "Failure: " + call.toString(), t);
                    connectListener.onFailure(call.request().headers());
                }
            });
        } else {
            connectListener.onConnectionFailure();
        }
    }


    //for file download
    public static void connectDownload(@NonNull Context context, @NonNull final String TAG, final boolean progress, final SwipeRefreshLayout mSwipeRefreshLayout, @NonNull Call<ResponseBody> call, @NonNull final ConnectListenerDownload connectListener) {
        if (Utils.isNetworkAvailable(context)) {
            final Dialog loader = Utils.getLoader(context);

            if (progress)
                loader.show();

            if (mSwipeRefreshLayout != null && !mSwipeRefreshLayout.isRefreshing())
                mSwipeRefreshLayout.setRefreshing(true);


            // Unlike the other two methods, this one logs no request parameters before enqueueing.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                    if (progress)
                        loader.dismiss();


                    if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    try {
                        // The body is passed on unread, so the listener must consume and close it,
                        // and with a @Streaming call it is still tied to the open connection. For
                        // a non-2xx reply Retrofit gives a null body, and that null still goes to
                        // onResponseSuccess.
                        ResponseBody responseBody = response.body();
                        connectListener.onResponseSuccess(responseBody, response.headers(), response.code());
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.checkLog(TAG, "Exception: " + e.getMessage(), e.getCause());
                        connectListener.onException(response.headers(), response.code());
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                    if (progress)
                        loader.dismiss();


                    if (mSwipeRefreshLayout != null && mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }

                    Utils.checkLog(TAG, "Failure: " + call.toString(), t);
                    connectListener.onFailure(call.request().headers());
                }
            });
        } else {
            connectListener.onConnectionFailure();
        }
    }


    /**
     * Listener for connectDownload, whose success callback receives the raw ResponseBody instead
     * of a JSON string.
     */
    public interface ConnectListenerDownload {
        void onConnectionFailure();

        void onFailure(@NonNull Headers headers);

        void onResponseSuccess(@NonNull ResponseBody response, @NonNull Headers headers, int code);

        void onResponseFailure(@NonNull ResponseBody response, @NonNull Headers headers, int code);

        void onException(@NonNull Headers headers, int code);
    }

    /**
     * Listener for connectPost and connectUpload. onConnectionFailure means nothing was sent,
     * onFailure means no response arrived, onResponseSuccess receives the data field as JSON text,
     * onResponseFailure receives the whole parsed BaseData, and onException reports a response
     * that could not be read.
     */
    public interface ConnectListener {
        void onConnectionFailure();

        void onFailure(@NonNull Headers headers);

        void onResponseSuccess(@NonNull String response, @NonNull Headers headers, int code);

        void onResponseFailure(@NonNull BaseData response, @NonNull Headers headers, int code);

        void onException(@NonNull Headers headers, int code);
    }
}
