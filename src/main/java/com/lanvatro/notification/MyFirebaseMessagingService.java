/*
 * Turns each incoming Firebase data message into a system notification. onMessageReceived logs the
 * data map and hands it to sendNotification, which chooses the activity to open from the "type"
 * key. An invite opens PlayerActivity with the live stream id taken from the "stream_data" JSON;
 * any other type opens Splash. The notification is posted on CHANNEL_ID, which
 * createNotificationChannel registers on Android 8 and later just before each post. Any exception
 * while building is logged and that message shows nothing.
 */
package com.lanvatro.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.lanvatro.Constants;
import com.lanvatro.Models.IrisStream;
import com.lanvatro.R;
import com.lanvatro.activity.Splash;
import com.lanvatro.iris.MainActivity;
import com.lanvatro.iris.PlayerActivity;

import java.util.Map;
import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFMService";
    /**
     * The same id is used by the builders and by createNotificationChannel; on Android 8 and later
     * a notification whose channel id was never registered is not shown.
     */
    String CHANNEL_ID = "com.hotshotconnection";
    /**
     * Overwritten at the start of every sendNotification call before it is read, so it carries
     * nothing from one message to the next.
     */
    Intent intent;

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Only the data payload is read; a notification block in the message is not used here.
        Log.d(TAG, remoteMessage.getData().toString());

        sendNotification(remoteMessage.getData());
    }

    /**
     * Starts MainActivity in a fresh task, since NEW_TASK with CLEAR_TASK removes the activities
     * already in it, and carries the id as "notification_id". The request code is always 0 and
     * FLAG_CANCEL_CURRENT is set, so each call cancels the PendingIntent from the previous call.
     */
    public static PendingIntent getDismissIntent(int notificationId, Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("notification_id", notificationId);
        return PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private void sendNotification(Map<String, String> newMap) {
        try {
            Log.d(TAG + ">>", newMap.toString());
            // A missing "type" key gives null here, and the resulting NullPointerException is
            // caught below, so no notification appears.
            if (newMap.get("type").equals(Constants.NOTIFICATION_TYPE.INVITE_RECEIVED)) {
                // Gson maps the "stream_data" JSON onto IrisStream; only the stream's live stream
                // id is passed on to the player.
                IrisStream irisStream = new Gson().fromJson(newMap.get("stream_data"), IrisStream.class);
                intent = new Intent(this, PlayerActivity.class);
                intent.putExtra("live_stream_id", irisStream.getStream().getLive_stream_id());
            } else {
                intent = new Intent(this, Splash.class);
            }

            // Add as notification
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // The notification id is the request code, so each notification keeps its own
            // PendingIntent and extras; FLAG_UPDATE_CURRENT refreshes one whose id comes again.
            int notificationId = getRandomNumber();
            PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder notificationBuilder = null;
            // Both branches use the same channel. Lollipop and later get the transparent launcher
            // icon tinted with the white colour, while older versions get the full launcher icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_transparent);
                notificationBuilder.setColor(getApplicationContext().getResources().getColor(R.color.white));
            } else {
                notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
                notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            }

            notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            // The big-text style lets a long message expand. It is set again further down, and the
            // later call replaces this one.
            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(newMap.get("message")));
            notificationBuilder.setSound(defaultSoundUri).setAutoCancel(true);

            notificationBuilder.setContentIntent(pendingIntent);



            // Both branches set the same title, text and style, so the posted notification looks
            // the same on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                notificationBuilder.setContentTitle(newMap.get("title"));
                notificationBuilder.setContentText(newMap.get("message"));
                notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(newMap.get("message")));
            } else {
                notificationBuilder.setContentTitle(newMap.get("title"));
                notificationBuilder.setContentText(newMap.get("message"));
                notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(newMap.get("message")));
            }

            // Runs before every post so the channel exists on Android 8 and later; registering an
            // id that already exists leaves that channel in place.
            createNotificationChannel();
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
            // Posting with an id already on screen replaces that notification. Ids run only from 1
            // to 50, so at most 50 from this service stand at once.
            notificationManager.notify(notificationId, notificationBuilder.build());

        } catch (Exception ex) {
            Log.d(TAG, "Exception : " + ex.getMessage());
        }
    }

    /**
     * nextInt(50) yields 0 to 49 and adding 1 shifts the range to 1 to 50, for example 0 gives 1
     * and 49 gives 50.
     */
    private int getRandomNumber() {
        return (new Random()).nextInt(50) + 1;
    }

    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.channel_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            // getSystemService can return null here; then registration is skipped and the post
            // still goes ahead.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }
}
