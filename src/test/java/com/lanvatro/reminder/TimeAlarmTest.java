/*
 * Follows a reminder from the AddEvent form through the alarm it schedules and the TimeAlarm
 * broadcast, then the notification it posts and the TabsActivity that notification opens. The
 * other tests call TimeAlarm.onReceive directly twice to check that the shown notification carries
 * the later event. They also send a boot broadcast that must start TabsActivity in a new task.
 */
package com.lanvatro.reminder;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import com.lanvatro.AppRun;
import com.lanvatro.Connection.LocalServer;
import com.lanvatro.R;
import com.lanvatro.activity.AddEvent;
import com.lanvatro.activity.TabsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TimeAlarmTest {
    @Rule
    public LocalServer local = new LocalServer();

    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void reminderNotifiesAndOpensTabs() throws Exception {
        LocalServer.signIn(LocalServer.newUser("ann@remind.io", "secret1", "1"));
        AddEvent form = Robolectric.buildActivity(AddEvent.class).setup().get();
        ((EditText) form.findViewById(R.id.edtTitle)).setText("Kick-off");
        ((EditText) form.findViewById(R.id.edtNotes)).setText("Gate 4");
        // Two days ahead keeps the alarm in the future; Calendar.MONTH is 0-based, which is what
        // DatePicker.updateDate expects.
        Calendar later = Calendar.getInstance();
        later.add(Calendar.DATE, 2);
        ((DatePicker) form.findViewById(R.id.datePicker)).updateDate(later.get(Calendar.YEAR), later.get(Calendar.MONTH), later.get(Calendar.DAY_OF_MONTH));
        form.findViewById(R.id.btnSave).performClick();

        // Android's part: the alarm goes off and its broadcast reaches TimeAlarm.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // Sending the alarm's PendingIntent fires it at once instead of moving the clock two days,
        // and idling 200 ms lets the broadcast be handled.
        alarm.operation.send();
        AppRun.idleFor(200);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Kick-off", shadowOf(shown).getContentTitle());
        assertEquals("Gate 4", shadowOf(shown).getContentText());
        assertNotNull("Android 8+ shows no notification without its channel", manager.getNotificationChannel(shown.getChannelId()));

        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(TabsActivity.class.getName(), tap.getComponent().getClassName());
        // Launches the tapped intent as the system would and checks that the tabs screen shows
        // "Home".
        TabsActivity tabs = Robolectric.buildActivity(TabsActivity.class, tap).setup().get();
        assertTrue(AppRun.visibleText(tabs.getWindow().getDecorView()).contains("Home"));
    }

    @Test
    public void aLaterReminderOpensWithItsOwnEvent() {
        new TimeAlarm().onReceive(app, new Intent().putExtra("event", "Kick-off"));
        new TimeAlarm().onReceive(app, new Intent().putExtra("event", "Final"));
        // getNotification(0) gives the notification shown under id 0, whose saved intent must
        // carry the second event as ReminderMsg, so a tap intent left from the first call fails
        // this check.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("Final", shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("ReminderMsg"));
    }

    @Test
    public void afterRebootOpensTabs() {
        // Idling the main looper delivers the boot broadcast to its receiver.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent started = AppRun.nextStarted();
        assertEquals(TabsActivity.class.getName(), started.getComponent().getClassName());
        // An activity started from outside an activity, as from a receiver, needs
        // FLAG_ACTIVITY_NEW_TASK, hence this check.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
