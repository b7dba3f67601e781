/*
 * Starts TabsActivity for any broadcast it receives, without checking the action. NEW_TASK is
 * needed because a receiver's context is not an activity.
 */
package com.lanvatro.reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanvatro.activity.TabsActivity;

public class BootUpReceiver extends BroadcastReceiver {
    @Override public void onReceive(Context context, Intent intent)
    {
        Intent i = new Intent(context, TabsActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
}
