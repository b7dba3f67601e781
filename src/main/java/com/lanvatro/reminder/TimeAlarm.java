package com.lanvatro.reminder;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.lanvatro.R;
import com.lanvatro.activity.TabsActivity;

/**
 * Shows a reminder notification built from the "event" and "note" extras of the broadcast.
 */
public class TimeAlarm extends BroadcastReceiver {
    private NotificationManager nm;
    private Notification noti;
    private String event;

    /**
     * The broadcast must carry extras; without them the bundle is null and reading "event" throws.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Get the Bundle
        Bundle bundle = intent.getExtras();

        // Get the event title
        event = bundle.getString("event");

        Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);

        // Open the activity when the notification is clicked
        Intent notifyIntent = new Intent(context, TabsActivity.class);

        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Tapping the notification hands the event title to TabsActivity under "ReminderMsg".
        notifyIntent.putExtra("ReminderMsg", event);

        // Turn into pending intent to be handled later
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1,
                notifyIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        // The PendingIntent uses FLAG_ONE_SHOT, so the content intent fires on the first tap only;
        // FLAG_UPDATE_CURRENT gives a still untapped one this reminder's event.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(
                context, "reminder").setLargeIcon(icon).setColor(46254)
                .setSmallIcon(R.mipmap.ic_launcher).setAutoCancel(true)
                .setContentTitle(event)
                .setContentText(bundle.getString("note")).setSound(sound)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Android 8 and later show no notification without its channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            notificationManager.createNotificationChannel(new NotificationChannel("reminder", "Reminders", NotificationManager.IMPORTANCE_HIGH));
        // With the fixed id 0, each new reminder replaces any earlier one still on screen.
        notificationManager.notify(0, builder.build());
    }
}
