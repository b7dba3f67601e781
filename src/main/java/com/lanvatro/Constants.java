/*
 * Wraps default SharedPreferences storage for login state, an introduction flag, Gson-serialised
 * user data, the user id and a token, alongside date helpers, runtime permission calls and the API
 * base URL and endpoint constants. Each preference method looks up the preferences from the
 * Activity passed in, reassigns the shared sp and editor fields and commits synchronously. The
 * permission methods instead use the Activity stored by the one-argument constructor, so they need
 * that constructor. Date helpers parse with SimpleDateFormat in the default locale and log and
 * swallow failures, returning an empty string or zero. getBaseUrl and the nested interfaces supply
 * host, path and parameter names as plain constants.
 */
package com.lanvatro;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvatro.Models.UserData;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Constants {

    public static int APP_PHASE=1;

    /**
     * Preference keys; these and the other non-static finals below are instance fields, so reading
     * them needs a Constants object.
     */
    public final String LOGIN_STATUS="login_status";
    public final String INTRODUCTION="introduction";
    public final String RECEIVE_NOTIFICATION="notification";

    //Login type
    public final String REQUEST_FROM="1";
    public final String LOGIN_VIA_GMAIL="2";
    public final String LOGIN_VIA_FB="3";

    //login as
    public final String LOGIN_VIA_PASSWORD="1";
    public final int GMAIL=101;


    /**
     * Key under which setUserData writes the user JSON and getUserData reads it back.
     */
    public final String SP_USER_DATA="userData";


    /**
     * requestPermission passes 150, so the Activity's permission result callback must match this
     * code, not REQUESTS.USER_PERMISSION.
     */
    public final int PERMISSION_REQUEST=150;
    public final int IMAGE_SHARE_REQUEST=151;
    public static final String MULTIPART_FORM_DATA = "multipart/form-data";

    public final int IMAGE_CAPTURE_REQUEST=152;

    ProgressDialog dialog;
    /**
     * Set only by the one-argument constructor; with the no-argument constructor it stays null,
     * yet checkPermission and requestPermission read it.
     */
    Activity activity;
    /**
     * Reassigned by every preference method on each call; no method relies on a value left by an
     * earlier call.
     */
    SharedPreferences sp;
    SharedPreferences.Editor editor;

    public Constants(Activity activity){
     this.activity=activity;
    }


    public Constants() {

    }


    /**
     * commit() writes synchronously on the calling thread; its boolean result is not checked.
     */
    public void setLoginStatus(Activity activity,boolean loginStatus){
        sp= PreferenceManager.getDefaultSharedPreferences(activity);
        editor=sp.edit();
        editor.putBoolean(LOGIN_STATUS,loginStatus);
        editor.commit();
    }

    public void changeIntroduction(Activity activity,boolean introduction){
        sp= PreferenceManager.getDefaultSharedPreferences(activity);
        editor=sp.edit();
        editor.putBoolean(INTRODUCTION,introduction);
        editor.commit();
    }

    /**
     * Stores the whole object as one JSON string, replacing any earlier value under SP_USER_DATA.
     */
    public void setUserData(Activity activity, UserData userData){
        sp= PreferenceManager.getDefaultSharedPreferences(activity);
        editor=sp.edit();
        Gson gson=new Gson();
        String json=gson.toJson(userData,UserData.class);
        editor.putString(SP_USER_DATA,json);
        editor.commit();
    }

    /**
     * Parses the JSON written by setUserData via a TypeToken; with no stored entry the empty
     * default string is what Gson receives.
     */
    public UserData getUserData(Activity activity){
        sp= PreferenceManager.getDefaultSharedPreferences(activity);
        editor=sp.edit();
        Gson gson=new Gson();
        Type type=new TypeToken<UserData>(){}.getType();
        UserData user=gson.fromJson(sp.getString(SP_USER_DATA,""),type);
        return user;
    }

    /**
     * The literal key "userId" must match the one clearUserData reads and rewrites.
     */
    public void setUserId(Activity activity,String userId){
        sp=PreferenceManager.getDefaultSharedPreferences(activity);
        editor=sp.edit();
        editor.putString("userId",userId);
        editor.commit();
    }

    /**
     * Returns an empty string when no id has been stored.
     */
    public String getUserId(Activity activity){
        sp=PreferenceManager.getDefaultSharedPreferences(activity);

        return sp.getString("userId","");
    }

    public void setToken(Activity activity,String token){
        sp= PreferenceManager.getDefaultSharedPreferences(activity);
        editor=sp.edit();
        editor.putString("refreshedToken",token);
        editor.commit();
    }


    /**
     * Returns an empty string when no token has been stored.
     */
    public String getToken(Activity activity){
        sp= PreferenceManager.getDefaultSharedPreferences(activity);
        return sp.getString("refreshedToken","");
    }

    // Clears all preferences but keeps the stored user id
    public static void clearUserData(Context activity){
        SharedPreferences sp= PreferenceManager.getDefaultSharedPreferences(activity);
        // The id is read before clear() because clear() wipes it; if none is stored, an empty
        // string is written back.
        String id = sp.getString("userId", "");
        SharedPreferences.Editor editor=sp.edit();
        editor.clear();
        editor.commit();
        // The second put and commit run after the clear has been committed, so the id is the only
        // entry left afterwards.
        editor.putString("userId",id);
        editor.commit();
    }

    /**
     * Parses currentDate with currentPattern, then renders the Date with newPattern; text that
     * does not match currentPattern is logged and gives an empty string.
     */
    public String formatDate(String currentDate,String currentPattern,String newPattern) {
        String parsedDate = "";

        try {
            SimpleDateFormat sdf = new SimpleDateFormat(currentPattern);
            Date date2 = sdf.parse(currentDate);
            DateFormat dateFormat = new SimpleDateFormat(newPattern);
            parsedDate = dateFormat.format(date2);

        } catch (Exception e) {

            Log.e("error>>",e.getMessage());
        }

        return parsedDate;

    }


    public String getDayNumberSuffix(int day){
        // The 11 to 13 check must come before the switch, otherwise 11 would map to "st"; 21 gives
        // "st", 112 gives "th", 111 gives "st" since only 11 to 13 are excluded.
        if (day >= 11 && day <= 13) {
            return "th";
        }
        switch (day % 10) {
            case 1:
                return "st";
            case 2:
                return "nd";
            case 3:
                return "rd";
            default:
                return "th";
        }
    }

    // Returns the hours part of the difference, after whole days are removed
    public int calculateTimeDiff(String stDate,String enDate,String pattern){
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            Date startDate = sdf.parse(stDate);
            Date endDate= sdf.parse(enDate);
            Log.d("exception Date",""+endDate.getTime());
            Log.d("exception Date",""+startDate.getTime());
            // Positive when enDate is later than stDate.
            long ml=endDate.getTime()-startDate.getTime();

            // 1000*60*60*24 is 86,400,000 and fits in an int; the cast truncates toward zero.
            int days=(int)(ml/(1000*60*60*24));
            // The 1000L literal makes this multiplication long. Example: 50 hours apart gives ml
            // 180,000,000, days 2, remainder 7,200,000, so hrs 2; minus 50 hours gives days -2 and
            // hrs -2.
            long hours=ml-(days*1000L*60*60*24);
            int hrs=(int)(hours/(1000*60*60));
            return hrs;

        }catch (Exception e){
            Log.d("exception Date",e.toString());
        }
        // A parse failure returns 0, the same as a difference of under one hour.
        return 0;
    }

    public String getWeek(String date,String pattern){
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            Calendar calender = Calendar.getInstance();
            System.out.println("Current time => " + calender.getTime());
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            // Today is formatted as yyyy-MM-dd and then parsed with the caller's pattern, so that
            // pattern must accept this text or the method returns an empty string.
            String currentDate = df.format(calender.getTime());
            Date currDate = sdf.parse(currentDate);
            Date startDate = sdf.parse(date);
            Log.d("exception Date",""+startDate.getTime());
            Log.d("exception Date",""+currentDate);
            // Positive when the given date lies after today.
            long ml=startDate.getTime()-currDate.getTime();
            // Whole days from today, rounded, as a daylight-saving change moves midnight by an hour.
            int days=(int)Math.round(ml/(1000.0*60*60*24));
            String day="";
            // Cases: -1 gives "Yesterday", -5 gives "5 days ago", 0 to 7 give "N days left" (0
            // gives "0 days left"), 8 to 13 give "Next week", 14 gives "After 2 weeks".
            if(days<0){
                if (days == -1) {
                    day = "Yesterday";
                } else {
                    day = (days * -1) + " days ago";
                }
            }
            else if (days > 7) {
                // Integer division, so 20 days gives 2 weeks.
                int weeks = (days / 7);
                if (weeks == 1) {
                    day = "Next week";
                } else {
                    day = "After " + weeks + " weeks";
                }
            } else {
                day = (days) + " days left";
            }
            return day;

        }catch (Exception e){
            Log.d("exception Date",e.toString());
            return "";
        }
    }

    /**
     * Needs the Activity set by the one-argument constructor.
     */
    public boolean checkPermission(String permission){
        int permissionState= ContextCompat.checkSelfPermission(activity,permission);
        if(permissionState== PackageManager.PERMISSION_GRANTED){
            return true;
        }
        return  false;
    }

    public void requestPermission(String[] permission){
        // The result comes back to the Activity with request code 150.
        ActivityCompat.requestPermissions(activity,permission,PERMISSION_REQUEST);
    }

    /**
     * Every call builds the base from the lanvatro.api system property (default ApiLink.DEVELOPMENT), ApiVersion.VERSION and
     * ApiIndexPath.INDEX_PATH; the LOCAL and LIVE hosts are not used here.
     */
    public static String getBaseUrl () {
        // With VERSION empty, the result is the chosen host followed directly by INDEX_PATH, so a
        // host given through the property needs its own trailing slash.
        return System.getProperty("lanvatro.api", ApiLink.DEVELOPMENT) + ApiVersion.VERSION + ApiIndexPath.INDEX_PATH;
    }

    /**
     * Fixed string that does not vary with the host chosen by getBaseUrl.
     */
    public String getRootForComments(){
        return "production";
    }

    /**
     * Integer status values from 0 to 5; OK matches Const.SUCCESS_CODE.
     */
    public interface STATUS_CODE{
        int EMPTY_DATABASE = 0,
         OK = 1,
         UNAUTHORIZED_ACCESS = 2,
         UNDEFINED = 3,
         BAD_REQUEST = 4,
         FILE_NOT_UPLOAD = 5;
    }

    /**
     * Media categories numbered 1 to 4.
     */
    public interface DBMediaType{
        int SNAPSHOTS = 1,
         SLIDESHOW = 2,
         DOWNLOADS = 3,
         MERGED = 4;
    }

    public interface REQUESTS{
        /**
         * Holds 0, distinct from the PERMISSION_REQUEST code 150 that requestPermission sends.
         */
        int USER_PERMISSION = 0;
    }

    /**
     * String identifiers for two kinds of notification.
     */
    public interface NOTIFICATION_TYPE{
        String INVITE_RECEIVED = "STREAM_INVITATION",
         REPLY_RECEIVED = "REPLY_RECEIVED";
    }

    public static interface ApiVersion{


        /**
         * Empty, so it adds nothing between the host and INDEX_PATH in getBaseUrl.
         */
        String VERSION = "";
    }


    /**
     * All three hosts hold the same string, so choosing among them changes nothing.
     */
    public static interface ApiLink{

        String LOCAL = "https://streamapp.example/";
        String DEVELOPMENT = "https://streamapp.example/";
        String LIVE = "https://streamapp.example/";
    }

    public static interface ApiIndexPath{
        String INDEX_PATH = "index.php/api/";
    }

    /**
     * Relative endpoint paths without a leading slash, grouped by API area here and in the
     * interfaces below.
     */
    public static interface UserApi{
        String SIGN_IN_NORMAL = "user/signin";
        String SIGN_UP_NORMAL = "user/signup";
        String FORGOT_PASSWORD = "user/send_forget_password_link";
        String CHANGE_PASSWORD = "user/change_password";
        String SIGN_IN_SOCIAL = "user/social_login";
        String UPLOAD_PROFILE_IMAGE = "user/upload_profile_img";
        String SEND_NOTIFICATION = "user/send_notification";
        String UPDATE_USER_DETAILS = "user/update_user_details";
    }

    public static interface WowzaApi{
        String CREATE_LIVE_STREAM = "liveStream/create";
        String STREAM_CATEGORIES = "liveStream/categories";
        String RETRIVE_LIVE_STREAMS = "liveStream/retrive";
        String LIVE_STREAM_PERFORM_ACTION = "liveStream/perform_action";
        String FETCH_INVITEES = "liveStream/fetch_invitees";
        String RETRIVE_AND_UPLOAD = "liveStream/retrive_and_upload_recording";
    }

    public static interface IrisApi{
        String CREATE_STREAM = "IrisStream/create";
        String STREAM_CATEGORIES = "IrisStream/categories";
        String CHECK_STREAM_LIMIT = "IrisStream/check_stream_limits";
        String FETCH_STREAMS = "IrisStream/fetch_stream_list";
        String SAVE_STREAM_ID = "IrisStream/save_stream_id";
        String STOP_AND_UPLOAD = "IrisStream/stop_and_upload";
        String DOWNLOAD_RECORDING = "IrisStream/download_recording";
        String FAVORITE_UN_FAVORITE = "IrisStream/makeStreamAsFavouriteOrUnFavourite";
        String FETCH_STREAM_DETAILS = "IrisStream/fetch_stream_detail";
        String REPORT_STREAM = "IrisStream/report_stream";
        String DELETE_HISTORY = "IrisStream/delete_history";
        String DELETE_STREAM = "IrisStream/delete";
    }

    public static interface PaymentApi{
        String SUBSCRIPTION_PLANS = "payment/subscription_plans";
        String TAKE_PLANS = "payment/take_subscription";
        String SAVE_CARD_STRIPE = "payment/save_strip_card";
        String CHECK_CARD = "payment/check_card_availability";
    }
    /**
     * Request parameter names, each a lower-case field name.
     */
    public static interface ApiParameters{
        public static final String OLD_PASSWORD = "old_password";
        public static final String NEW_PASSWORD = "new_password";
        public static final String SEARCH = "search";
        public static final String CAT_ID = "cat_id";
        public static final String CUSTOMER_ID = "customer_id";
        public static final String SUBSCRIPTION_ID = "subscription_id";
        public static final String PLAN_ID = "master_plans_id";
        public static final String TITLE = "title";
        public static final String LIVE_STREAM_ID = "live_stream_id";
        public static final String API_NAME = "api_name";
        public static final String STREAM_ID = "stream_id";
        public static final String USER_COMMENT = "user_comment";
        public static final String USER_DEVICE_TOKEN = "user_device_token";
        public static final String USER_EMAIL = "user_email";
        public static final String USER_ID = "user_id";

        public static final String USER_NAME = "user_name";

        public static final String USER_PASSWORD = "user_password";

        public static final String REMEMBER_TOKEN = "remember_token";

        public static final String USER_FNAME = "user_fname";
        public static final String USER_LNAME = "user_lname";
        public static final String USER_DEVICE = "user_device";

        public static final String USER_IMAGE = "user_image";

        public static final String PROFILE_IMAGE = "profile_image";

        public static final String COVER_IMAGE = "cover_image";

        public static final String USER_LOGIN_TYPE = "user_login_type";
        public static final String ID = "id";
        public static final String TRANSCODER_ID = "transcoder_id";
        public static final String INVITEES = "invitees";
        public static final String INVITEES_EMAIL = "invitees_email";
        public static final String IS_FAVOURITE = "is_favourite";
    }

}
