/*
 * Drives the events tab of TabsActivity against a LocalServer rule, with a user signed in before
 * each test. The first test adds an event through AddEvent, checks the reminder alarm it
 * schedules, sees it listed, and deletes it with a long press. The second inserts rows straight
 * through DatabaseHelper to check how the list formats stored start dates: today, yesterday, a
 * fixed date and an unparseable one. openEvents must run before screen, since screen reads the
 * tabs field it sets.
 */
package com.lanvatro.fragments;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TabWidget;
import android.widget.TimePicker;

import com.lanvatro.AppRun;
import com.lanvatro.Connection.LocalServer;
import com.lanvatro.R;
import com.lanvatro.activity.AddEvent;
import com.lanvatro.activity.TabsActivity;
import com.lanvatro.reminder.TimeAlarm;
import com.lanvatro.storm.DatabaseHelper;
import com.lanvatro.storm.TB_Event;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EventsFragmentTest {
    @Rule
    public LocalServer local = new LocalServer();

    ActivityController<TabsActivity> controller;
    TabsActivity tabs;

    @Before
    public void signIn() throws Exception {
        LocalServer.signIn(LocalServer.newUser("ann@events.io", "secret1", "1"));
    }

    void openEvents() throws Exception {
        controller = Robolectric.buildActivity(TabsActivity.class).setup();
        tabs = controller.get();
        ((TabWidget) tabs.findViewById(android.R.id.tabs)).getChildTabViewAt(3).performClick();
        AppRun.idleFor(300);
    }

    /**
     * Reads only the tab content, so the assertions see the events list and not the tab bar.
     */
    String screen() {
        return AppRun.visibleText(tabs.findViewById(android.R.id.tabcontent));
    }

    @Test
    public void addsListsAndDeletesAnEvent() throws Exception {
        openEvents();
        // Passing screen() as the message prints the actual text when the assertion fails.
        assertTrue(screen(), screen().startsWith("Events\nNo events yet\n"));
        tabs.findViewById(R.id.add).performClick();
        Intent add = AppRun.nextStarted();
        assertEquals(AddEvent.class.getName(), add.getComponent().getClassName());

        AddEvent form = Robolectric.buildActivity(AddEvent.class, add).setup().get();
        ((EditText) form.findViewById(R.id.edtTitle)).setText("Match day");
        ((EditText) form.findViewById(R.id.edtNotes)).setText("Bring flags");
        // The date picker gets the same day as this Calendar, so the expected trigger time can be
        // rebuilt from it after the save.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        ((DatePicker) form.findViewById(R.id.datePicker)).updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        ((TimePicker) form.findViewById(R.id.timePicker)).setHour(14);
        ((TimePicker) form.findViewById(R.id.timePicker)).setMinute(30);
        form.findViewById(R.id.btnSave).performClick();
        assertEquals("Event added", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) form.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        tomorrow.set(Calendar.HOUR_OF_DAY, 14);
        tomorrow.set(Calendar.MINUTE, 30);
        tomorrow.set(Calendar.SECOND, 0);
        // Both sides are divided by 1000 to compare whole seconds, because tomorrow still carries
        // the milliseconds of the current time.
        assertEquals(tomorrow.getTimeInMillis() / 1000, alarm.getTriggerAtMs() / 1000);
        Intent reminder = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(TimeAlarm.class.getName(), reminder.getComponent().getClassName());
        assertEquals("Match day", reminder.getStringExtra("event"));
        assertEquals("Bring flags", reminder.getStringExtra("note"));

        // The list is expected to reload on resume, as it would when the user returns from
        // AddEvent.
        controller.pause().resume(); // back from AddEvent
        AppRun.idleFor(300);
        // The next day's date is shown as the word Tomorrow, and 14:30 in 12-hour form as 02:30
        // PM.
        assertTrue(screen(), screen().startsWith("Events\nMatch day\nBring flags\nTomorrow 02:30 PM\n"));

        ((RecyclerView) tabs.findViewById(R.id.eventsRV)).getChildAt(0).performLongClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppRun.visibleText(confirm.getWindow().getDecorView()).startsWith("Are you sure you want to delete?\nCancel\nDelete"));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idleFor(300);
        assertTrue(screen(), screen().startsWith("Events\nNo events yet\n"));
    }

    @Test
    @Config(qualifiers = "h1200dp") // room for every row
    public void eventTimesAsTheListFormatsThem() throws Exception {
        SimpleDateFormat stored = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.US);
        DatabaseHelper helper = new DatabaseHelper(Robolectric.buildActivity(android.app.Activity.class).get());
        Calendar day = Calendar.getInstance();
        // The five-field set keeps the current seconds, but the stored format has only minutes, so
        // they do not matter.
        day.set(2030, Calendar.MARCH, 5, 9, 5);
        // Entries 0 and 1 are replaced in the loop, so the words today and yesterday never reach
        // the database; entries 2 and 3 are stored as given.
        String[] dates = {"today", "yesterday", stored.format(day.getTime()), "not a date"};
        for (int i = 0; i < dates.length; i++) {
            Calendar at = Calendar.getInstance();
            at.add(Calendar.DATE, -i);
            at.set(Calendar.HOUR_OF_DAY, 14);
            at.set(Calendar.MINUTE, 30);
            TB_Event event = new TB_Event();
            event.title = "Event " + i;
            // For example, i = 0 stores today at 14:30 in dd-MM-yyyy HH:mm form and i = 1 stores
            // yesterday; i = 2 stores 05-03-2030 09:05.
            event.start_date = i < 2 ? stored.format(at.getTime()) : dates[i];
            helper.insertEvent(event);
        }
        openEvents();
        // The 2030 date shows as day, short month and year with a trailing space, and the
        // unparseable one as Error. The tall screen qualifier makes room for all four rows.
        assertEquals("Events\n"
                + "Event 0\nToday 02:30 PM\n"
                + "Event 1\nYesterday 02:30 PM\n"
                + "Event 2\n5 Mar, 2030 09:05 AM \n"
                + "Event 3\nError\n"
                + "Add Event\n", screen());
        // getWeek parses the date with the given pattern and returns weekday, day, short month and
        // year.
        assertEquals("Tue, 05 Mar 2030", new EventsFragment().getWeek("2030-03-05", "yyyy-MM-dd")); // days away
    }
}
