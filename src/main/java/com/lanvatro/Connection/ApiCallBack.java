/*
 * Wraps each ApiInterface endpoint in a static method that returns a Retrofit Call without running
 * it, so callers hand the result to ApiConnection's connectPost, connectUpload or connectDownload,
 * which enqueue it. All methods share the single Retrofit instance obtained from
 * ApiConnection.getClient when the class loads. Most methods pass their parameter map straight
 * through as form fields. The two file-sending methods first turn each string argument into a
 * multipart text part and the file path into a file part.
 */
package com.lanvatro.Connection;

import android.net.Uri;

import com.lanvatro.BaseData;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class ApiCallBack {
    /**
     * Set once when the class loads, so the base URL, timeouts and logging come from whatever
     * ApiConnection.getClient built at that moment. Every method below goes through this instance.
     */
    public static Retrofit retrofit = ApiConnection.getClient();

    /**
     * Asks Retrofit for an ApiInterface implementation on every call instead of keeping one, and
     * each wrapper below calls it once.
     */
    public static ApiInterface getRestInterface() {
        return retrofit.create(ApiInterface.class);
    }

    /**
     * Returns the Call unexecuted, so nothing is sent until the caller enqueues or executes it. A
     * Retrofit Call can be run only once, so it must be cloned to retry.
     */
    public static Call<BaseData> signIn(Map<String, Object> params) {
        return getRestInterface().SignIn(params);
    }

    public static Call<BaseData> forgotPassword(Map<String, Object> params) {
        return getRestInterface().ForgotPassword(params);
    }

    public static Call<BaseData> signInSocial(Map<String, Object> params) {
        return getRestInterface().SocialLogin(params);
    }

    public static Call<BaseData> signUp(Map<String, Object> params) {
        return getRestInterface().SignUp(params);
    }

    public static Call<BaseData> updateUserProfile(Map<String, Object> params) {
        return getRestInterface().UpdateUserProfile(params);
    }

    public static Call<BaseData> changePassword(Map<String, Object> params) {
        return getRestInterface().ChangePassword(params);
    }

    public static Call<BaseData> sendNotification(Map<String, Object> params) {
        return getRestInterface().SendNotification(params);
    }

    public static Call<BaseData> getSubscriptionPlans(Map<String, Object> params) {
        return getRestInterface().SubscriptionPlans(params);
    }

    /**
     * Forwards to TakePlans, which posts to payment/take_subscription, so the wrapper name and the
     * endpoint name differ.
     */
    public static Call<BaseData> subscribePlan(Map<String, Object> params) {
        return getRestInterface().TakePlans(params);
    }

    public static Call<BaseData> checkCard(Map<String, Object> params) {
        return getRestInterface().CheckCard(params);
    }

    public static Call<BaseData> createCustomerStripe(Map<String, Object> params) {
        return getRestInterface().CreateCustomerStripe(params);
    }

    public static Call<BaseData> retriveLiveStreams(Map<String, Object> params) {
        return getRestInterface().RetriveLiveStreams(params);
    }


    public static Call<ResponseBody> createLiveStreams(String userId, String rememberToken, String title, String cat_id, String invitees, String live_stream_id, String subscription_id, String userName, String filePath) {
        RequestBody reqUserId = ApiConnection.createPartFromString(userId);
        RequestBody reqRememberToken = ApiConnection.createPartFromString(rememberToken);
        RequestBody reqTitle = ApiConnection.createPartFromString(title);
        RequestBody reqCatId = ApiConnection.createPartFromString(cat_id);
        RequestBody reqInvitees = ApiConnection.createPartFromString(invitees);
        RequestBody reqStreamId = ApiConnection.createPartFromString(live_stream_id);
        RequestBody reqSubscriptionId = ApiConnection.createPartFromString(subscription_id);
        RequestBody reqUserName = ApiConnection.createPartFromString(userName);
        MultipartBody.Part requestImage = ApiConnection.prepareFilePart("cover_image", Uri.parse(filePath).getPath());

        return getRestInterface().CreateLiveStreams(reqUserId, reqRememberToken, reqTitle, reqCatId, reqInvitees, reqStreamId, reqSubscriptionId, reqUserName, requestImage);
    }

    /**
     * Posts to the same endpoint as the multipart overload, but form-encoded, so no cover image is
     * sent. It also returns a raw body, which suits connectUpload.
     */
    public static Call<ResponseBody> createLiveStreams(Map<String, Object> params) {
        return getRestInterface().CreateLiveStreams(params);
    }

    public static Call<BaseData> reportStream(Map<String, Object> params) {
        return getRestInterface().ReportStream(params);
    }

    /**
     * Sends the image under the profile_image part name, and filePath is handled as in
     * createLiveStreams, so both a file URI and a plain path work.
     */
    public static Call<ResponseBody> updateProfileImage(String userId, String rememberToken, String filePath) {
        RequestBody reqUserId = ApiConnection.createPartFromString(userId);
        RequestBody reqrememberToken = ApiConnection.createPartFromString(rememberToken);
        MultipartBody.Part requestImage = ApiConnection.prepareFilePart("profile_image", Uri.parse(filePath).getPath());
        return getRestInterface().UpdateProfilePicture(reqUserId, reqrememberToken, requestImage);
    }

    /**
     * Takes a URL instead of a parameter map and returns the raw streamed body, which suits
     * connectDownload.
     */
    public static Call<ResponseBody> downloadVideo(String url) {
        return getRestInterface().DownloadVideo(url);
    }

    public static Call<BaseData> performActions(Map<String, Object> params) {
        return getRestInterface().PerformActions(params);
    }

    public static Call<BaseData> getTags(Map<String, Object> params) {
        return getRestInterface().GetTags(params);
    }

    public static Call<BaseData> saveStreamId(Map<String, Object> params) {
        return getRestInterface().SaveStreamId(params);
    }

    public static Call<BaseData> stopAndUpload(Map<String, Object> params) {
        return getRestInterface().StopAndUpload(params);
    }

    public static Call<BaseData> downloadRecording(Map<String, Object> params) {
        return getRestInterface().DownloadRecording(params);
    }

    public static Call<BaseData> checkStreamLimit(Map<String, Object> params) {
        return getRestInterface().CheckStreamLimit(params);
    }

    public static Call<BaseData> favoriteUnFavorite(Map<String, Object> params) {
        return getRestInterface().favoriteUnFavorite(params);
    }

    public static Call<BaseData> deleteMyStream(Map<String, Object> params) {
        return getRestInterface().DeleteMyStream(params);
    }

    public static Call<BaseData> deleteHistory(Map<String, Object> params) {
        return getRestInterface().DeleteHistory(params);
    }

    public static Call<BaseData> fetchInvitees(Map<String, Object> params) {
        return getRestInterface().FetchInvitees(params);
    }

    /**
     * Forwards to RetriveAndUpload under liveStream/, a different endpoint from stopAndUpload
     * under IrisStream/.
     */
    public static Call<BaseData> retriveUpload(Map<String, Object> params) {
        return getRestInterface().RetriveAndUpload(params);
    }

    public static Call<BaseData> fetchStreamDetails(Map<String, Object> params) {
        return getRestInterface().fetchStreamDetails(params);
    }

}
