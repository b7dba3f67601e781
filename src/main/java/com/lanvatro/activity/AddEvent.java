/*
 * saveEvent checks the title, builds the start from the two pickers, stores a TB_Event through
 * DatabaseHelper and, only after the insert succeeds, schedules a broadcast to TimeAlarm carrying
 * the title and notes. A failed insert leaves the screen open without any message, and a start
 * that is not in the future is stored without a reminder.
 */
package com.lanvatro.activity;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import com.lanvatro.R;
import com.lanvatro.Utils;
import com.lanvatro.reminder.TimeAlarm;
import com.lanvatro.storm.DatabaseHelper;
import com.lanvatro.storm.TB_Event;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Adds an event to the local list: title, notes, start date and time. A reminder for a start in
 * the future is set with AlarmManager and shown by TimeAlarm.
 */
public class AddEvent extends AppCompatActivity {
    EditText edtTitle, edtNotes;
    DatePicker datePicker;
    TimePicker timePicker;
    DatabaseHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_event_form);
        setTitle("Add Event");
        helper = new DatabaseHelper(this);
        edtTitle = findViewById(R.id.edtTitle);
        edtNotes = findViewById(R.id.edtNotes);
        datePicker = findViewById(R.id.datePicker);
        timePicker = findViewById(R.id.timePicker);
        findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveEvent();
            }
        });
    }

    void saveEvent() {
        String title = edtTitle.getText().toString().trim();
        // The title is trimmed first, so one made only of spaces counts as empty.
        if (title.isEmpty()) {
            edtTitle.setError("Cannot be empty");
            return;
        }
        Calendar start = Calendar.getInstance();
        // getMonth is 0-based like Calendar's month; seconds are set to zero, while milliseconds
        // keep the value getInstance took from the clock.
        start.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                timePicker.getCurrentHour(), timePicker.getCurrentMinute(), 0);

        TB_Event event = new TB_Event();
        event.title = title;
        event.notes = edtNotes.getText().toString().trim();
        // EventsFragment reads start_date in this form.
        event.start_date = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.US).format(start.getTime());
        // created_date uses the yyyy-MM-dd HH:mm:ss form of Utils.getFormatDate, unlike
        // start_date.
        event.created_date = Utils.getFormatDate(new Date());
        if (!helper.insertEvent(event))
            return;

        // Compared with the current time, so no alarm is set for a moment already past.
        if (start.getTimeInMillis() > System.currentTimeMillis()) {
            Intent intent = new Intent(this, TimeAlarm.class);
            intent.putExtra("event", event.title);
            intent.putExtra("note", event.notes);
            // A request code of its own per reminder, so a later event does not replace this one.
            PendingIntent reminder = PendingIntent.getBroadcast(this, (int) (System.currentTimeMillis() / 1000L),
                    intent, PendingIntent.FLAG_UPDATE_CURRENT);
            ((AlarmManager) getSystemService(ALARM_SERVICE)).set(AlarmManager.RTC_WAKEUP, start.getTimeInMillis(), reminder);
        }
        // Reached after any successful insert, with or without a reminder.
        Utils.popToast(this, "Event added");
        finish();
    }
}
