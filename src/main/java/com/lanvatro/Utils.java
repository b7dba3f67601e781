/*
 * Gathers static helpers shared by the app's screens: toasts, runtime permission checks and
 * requests, a blocking progress dialog with guarded show and hide, debug logging, network and
 * keyboard helpers, a restart, an MD5 hex digest, date counting and formatting, and image loading
 * that turns a photo upright from its EXIF orientation. Each method stands alone and keeps no
 * state between calls.
 */
package com.lanvatro;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class Utils {

    public static void popToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * True only when every listed permission is granted; with no permissions passed it returns
     * true.
     */
    public static boolean checkPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Request code 0 is Constants.REQUESTS.USER_PERMISSION, the one Splash goes on from. */
    public static void requestPermissions(Activity activity, String... permissions) {
        ActivityCompat.requestPermissions(activity, permissions, Constants.REQUESTS.USER_PERMISSION);
    }

    /**
     * Not cancellable by the user, so the caller must close it through hideProgressDialog.
     */
    public static ProgressDialog getLoader(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
        return dialog;
    }

    public static void showProgressDialog(ProgressDialog dialog) {
        // Null is ignored and a dialog already showing is left as is, so repeated calls do not
        // stack.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void hideProgressDialog(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void checkLog(String tag, String message, Throwable throwable) {
        // BuildConfig.DEBUG is a constant, so in a build where it is false the call does nothing.
        if (BuildConfig.DEBUG) {
            Log.d(tag, message, throwable);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service is treated the same as no active network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Starts the app again from its launcher screen, clearing the task. */
    public static void restartApp(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // NEW_TASK together with CLEAR_TASK removes the activities of the current task, so the
        // launcher screen starts alone.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        // Only an Activity context can be finished; any other context just starts the new task.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static String encryptMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // BigInteger with sign 1 reads the digest as positive, and %032x pads with zeros so a
            // digest with leading zero bytes still gives 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | IOException e) {
            // MD5 and UTF-8 are both required on every Java platform, so this is not expected to
            // be reached.
            throw new IllegalStateException(e);
        }
    }

    /** Whole days from fromDate to toDate, both read as yyyy-MM-dd. */
    public static String getCountOfDays(String fromDate, String toDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC")); // whole days: no clock change in between
        try {
            // toDays drops any remainder, so a toDate before fromDate gives a negative count, and
            // a string that does not parse gives "0".
            long millis = format.parse(toDate).getTime() - format.parse(fromDate).getTime();
            return String.valueOf(TimeUnit.MILLISECONDS.toDays(millis));
        } catch (ParseException e) {
            return "0";
        }
    }

    public static String getFormatDate(Date date) {
        // Formats in the device's default time zone, unlike getCountOfDays, which reads its dates
        // as UTC.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }

    /** The upper-cased first letter of a name, or "" for an empty one: "smith" gives "S". */
    public static String initial(String name) {
        // toUpperCase uses the default locale; a null name throws.
        return name.substring(0, Math.min(1, name.length())).toUpperCase();
    }

    public static Bitmap setImageBitmapFromFile(String path) {
        File file = new File(path);
        // Null when nothing is at the path; decodeFile also returns null for a file it cannot read
        // as an image.
        return file.exists() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }

    public static void closeKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            // Only a focused view carries the window token needed here, so with nothing focused no
            // call is made.
            InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean fileExistOrNot(String path) {
        return new File(path).exists();
    }

    /**
     * Maps the three plain rotations of the EXIF orientation tag to degrees; mirrored
     * orientations, a missing tag and an unreadable file all give 0.
     */
    private static int rotationOf(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * True when the EXIF orientation calls for a turn of 90, 180 or 270 degrees.
     */
    public static boolean rotateImageRequired(Context context, String path) {
        return rotationOf(path) != 0;
    }

    public static Bitmap rotateImageIfRequired(Context context, String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        int rotation = rotationOf(path);
        if (rotation == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        // Filtering smooths the turned pixels; for 90 and 270 degrees the result has its width and
        // height swapped.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
