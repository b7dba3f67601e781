/*
 * Declares the server endpoints as Retrofit methods, each mapped to a path under the base URL set
 * in ApiConnection.getClient. Most are form-encoded POSTs whose map entries become form fields and
 * whose reply Gson parses into BaseData. The multipart methods, the form-encoded CreateLiveStreams
 * and the download return a raw ResponseBody that ApiConnection reads itself, and ApiCallBack
 * wraps every method here.
 */
package com.lanvatro.Connection;

import com.lanvatro.BaseData;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ApiInterface {

    /**
     * Each map entry becomes one form field built from the value's toString. Retrofit throws
     * IllegalArgumentException for a null value, so callers must leave absent fields out rather
     * than put null in the map.
     */
    @FormUrlEncoded
    @POST("user/signin")
    Call<BaseData> SignIn(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("user/send_forget_password_link")
    Call<BaseData> ForgotPassword(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("user/social_login")
    Call<BaseData> SocialLogin(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("user/signup")
    Call<BaseData> SignUp(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("user/update_user_details")
    Call<BaseData> UpdateUserProfile(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("user/change_password")
    Call<BaseData> ChangePassword(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("user/send_notification")
    Call<BaseData> SendNotification(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("payment/subscription_plans")
    Call<BaseData> SubscriptionPlans(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("payment/take_subscription")
    Call<BaseData> TakePlans(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("payment/check_card_availability")
    Call<BaseData> CheckCard(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("payment/save_strip_card")
    Call<BaseData> CreateCustomerStripe(@FieldMap Map<String, Object> params);

    /**
     * Paths have no leading slash, so they resolve under the base URL's own path: a base ending in
     * /api/ gives /api/IrisStream/fetch_stream_list.
     */
    @FormUrlEncoded
    @POST("IrisStream/fetch_stream_list")
    Call<BaseData> RetriveLiveStreams(@FieldMap Map<String, Object> params);

    @Multipart
    @POST("IrisStream/create")
    Call<ResponseBody> CreateLiveStreams(@Part("user_id") RequestBody userId, @Part("remember_token") RequestBody rememberToken, @Part("title") RequestBody title,
                                         @Part("cat_id") RequestBody cat_id, @Part("invitees") RequestBody invitees, @Part("live_stream_id") RequestBody live_stream_id, @Part("subscription_id") RequestBody subscription_id, @Part("user_name") RequestBody user_name,
                                         @Part MultipartBody.Part coverImage);

    /**
     * Uses the same path as the multipart overload but is form-encoded, so it cannot carry a cover
     * image, and the two overloads coexist because their parameter types differ.
     */
    @FormUrlEncoded
    @POST("IrisStream/create")
    Call<ResponseBody> CreateLiveStreams(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("IrisStream/report_stream")
    Call<BaseData> ReportStream(@FieldMap Map<String, Object> params);


    /**
     * The part name comes from the MultipartBody.Part itself, which ApiCallBack builds as
     * profile_image.
     */
    @Multipart
    @POST("user/upload_profile_img")
    Call<ResponseBody> UpdateProfilePicture(@Part("user_id") RequestBody userId, @Part("remember_token") RequestBody rememberToken, @Part MultipartBody.Part coverImage);

    @Streaming
    @GET
    Call<ResponseBody> DownloadVideo(@Url String fileUrl);


    @FormUrlEncoded
    @POST("liveStream/perform_action")
    Call<BaseData> PerformActions(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("IrisStream/categories")
    Call<BaseData> GetTags(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("IrisStream/save_stream_id")
    Call<BaseData> SaveStreamId(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("IrisStream/stop_and_upload")
    Call<BaseData> StopAndUpload(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("IrisStream/download_recording")
    Call<BaseData> DownloadRecording(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("IrisStream/check_stream_limits")
    Call<BaseData> CheckStreamLimit(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("IrisStream/makeStreamAsFavouriteOrUnFavourite")
    Call<BaseData> favoriteUnFavorite(@FieldMap Map<String, Object> params);


    @FormUrlEncoded
    @POST("IrisStream/delete")
    Call<BaseData> DeleteMyStream(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("IrisStream/delete_history")
    Call<BaseData> DeleteHistory(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("liveStream/fetch_invitees")
    Call<BaseData> FetchInvitees(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("liveStream/retrive_and_upload_recording")
    Call<BaseData> RetriveAndUpload(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("IrisStream/fetch_stream_detail")
    Call<BaseData> fetchStreamDetails(@FieldMap Map<String, Object> params);
}
