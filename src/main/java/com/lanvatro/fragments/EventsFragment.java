/*
 * Lists events from the local database, adds them through AddEvent and deletes them on long press
 * after confirmation. onCreateView creates the DatabaseHelper and a CustomAdapter whose callbacks
 * read eventArrayList. onResume reloads that list from the database, refreshes the adapter and
 * sets the empty-state view, so returning from AddEvent shows new entries. Each row's start_date
 * is converted from "dd-MM-yyyy HH:mm" to a display form, and dates falling today, yesterday or
 * tomorrow get a relative label. onAttach throws unless the host activity implements
 * OnFragmentInteractionListener.
 */
package com.lanvatro.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvatro.R;
import com.lanvatro.ViewHolders.EventHolder;
import com.lanvatro.activity.AddEvent;
import com.lanvatro.adapter.CustomAdapter;
import com.lanvatro.databinding.FragmentEventNewBinding;
import com.lanvatro.interfaces.HSCInterfaces;
import com.lanvatro.storm.DatabaseHelper;
import com.lanvatro.storm.TB_Event;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EventsFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * The anonymous listener reads eventArrayList when called, so reassigning the field in
     * fetchDataFromLocalDB takes effect on the next notify.
     */
    CustomAdapter customAdapter;
    FragmentEventNewBinding eventBinding;
    DatabaseHelper helper;
    List<TB_Event> eventArrayList = new ArrayList<>();
    private String mParam1;
    private String mParam2;
    private HSCInterfaces.OnFragmentInteractionListener mListener;

    public EventsFragment() {
    }

    /**
     * Stores both strings in the arguments Bundle so the framework can recreate the fragment with
     * them.
     */
    public static EventsFragment newInstance(String param1, String param2) {
        EventsFragment fragment = new EventsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        eventBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_event_new, container, false);
        // Created here and used later by fetchDataFromLocalDB and deleteEvent; the lifecycle runs
        // onCreateView before onResume, so the helper exists by then.
        helper = new DatabaseHelper(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        eventBinding.eventsRV.setLayoutManager(linearLayoutManager);

        // The adapter starts empty; rows appear only after the first onResume loads them.
        setAdapter();
        eventBinding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addEvent();
            }
        });
        return eventBinding.getRoot();
    }

    /**
     * Opens AddEvent. A launch failure is only logged, and a saved event shows up through the
     * onResume reload.
     */
    void addEvent() {
        try {
            Intent addEvent = new Intent(getActivity(), AddEvent.class);
            startActivity(addEvent);
        } catch (Exception e) {
            Log.d("ADDEVEWNT>>", e.toString());
        }
    }

    void setAdapter() {
        // One EventHolder serves every onCreateViewHolder call. setItemBinding must run before
        // getHolder, which returns the holder for that newest binding.
        final EventHolder eventHolder = new EventHolder();
        customAdapter = new CustomAdapter(new CustomAdapter.AdapterListner() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                eventHolder.setItemBinding(getActivity(), parent);
                return eventHolder.getHolder();
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
                EventHolder.MyHolder holder = eventHolder.castHolder(holder1);
                final TB_Event event = eventArrayList.get(position);
                Log.d("Date>>", event.start_date);
                holder.eventName.setText(event.title);
                holder.eventNote.setText(event.notes);
                try {
                    // For a start_date of today at 14:30, changeDateFormat gives "d MMM, yyyy
                    // 02:30 PM " and formatToYesterdayOrToday turns that into "Today 02:30 PM".
                    // Unparsable input yields "" and then a ParseException, which shows "Error".
                    holder.eventTime.setText(formatToYesterdayOrToday(changeDateFormat("dd-MM-yyyy HH:mm", "d MMM, yyyy hh:mm a ", event.start_date)));
                } catch (Exception e) {
                    holder.eventTime.setText("Error");
                }
                // The confirmation cannot be dismissed by tapping outside; only Delete, which
                // calls deleteEvent, or Cancel closes it.
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        deleteEvent(event);
                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        //No button clicked
                                        break;
                                }
                            }
                        };

                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setMessage("Are you sure you want to delete?").setPositiveButton("Delete", dialogClickListener)
                                .setNegativeButton("Cancel", dialogClickListener).setCancelable(false).show();

                        // Returning true consumes the long press, so no ordinary click follows it.
                        return true;
                    }
                });
            }

            @Override
            public int getItemCount() {
                return eventArrayList.size();
            }

            @Override
            public int getItemViewType(int position) {
                // Every row uses the same layout, so there is one view type.
                return 0;
            }
        });
        eventBinding.eventsRV.setAdapter(customAdapter);
    }

    /**
     * Returns a colour by comparing a "dd-MM-yyyy" date with today: grey for past dates, orange
     * for future ones, colorPrimaryDark otherwise. A parse failure also gives colorPrimaryDark.
     */
    int compareDate(String date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            Date strDate = sdf.parse(date);
            Calendar calendar = Calendar.getInstance();
            // Formatting and reparsing today strips the time of day, so both dates are midnights
            // and today's date is neither after nor before; it reaches the last return.
            Date c = sdf.parse(new SimpleDateFormat("dd-MM-yyyy").format(calendar.getTime()));
            if (c == strDate) {
                return getResources().getColor(R.color.colorPrimaryDark);
            } else if (c.after(strDate)) {
                return getResources().getColor(R.color.grey);
            } else if (c.before(strDate)) {
                return getResources().getColor(R.color.orange);
            }

        } catch (Exception e) {
            return getResources().getColor(R.color.colorPrimaryDark);
        }
        return getResources().getColor(R.color.colorPrimaryDark);

    }


    /**
     * The row is removed from the list only when the database reports success, so a failed delete
     * leaves the list unchanged.
     */
    public void deleteEvent(TB_Event event) {
        if (helper.deleteEvent(event)) {
            eventArrayList.remove(event);
            customAdapter.notifyDataSetChanged();
            if (customAdapter.getItemCount() == 0) {
                eventBinding.nodata.setVisibility(View.VISIBLE);
            } else {
                eventBinding.nodata.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Forwards the URI to the host activity, if one is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is required, so attaching to any other activity fails at once with a
        // RuntimeException.
        if (context instanceof HSCInterfaces.OnFragmentInteractionListener) {
            mListener = (HSCInterfaces.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached activity is not referenced after detach.
        mListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is reloaded on every resume, which picks up events added in AddEvent.
        fetchDataFromLocalDB();
    }

    /**
     * Reparses date from prevPattern and formats it with currentPatern in the default locale. On a
     * parse failure it returns "" instead of throwing.
     */
    private String changeDateFormat(String prevPattern, String currentPatern, String date) {
        String result = "";
        SimpleDateFormat prevFormat = new SimpleDateFormat(prevPattern, Locale.getDefault());
        SimpleDateFormat newFormat = new SimpleDateFormat(currentPatern, Locale.getDefault());
        Date currentDate = null;
        try {
            currentDate = prevFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (currentDate != null)
            result = newFormat.format(currentDate);
        return result;
    }


    /**
     * Parses a "d MMM, yyyy hh:mm a" string and compares its year and day of year with now, now
     * minus one day and now plus one day. A match returns the relative label plus the time;
     * otherwise the input comes back unchanged. Comparing the year as well keeps a date a year
     * away from matching.
     */
    public static String formatToYesterdayOrToday(String date) throws ParseException {
        Date dateTime = new SimpleDateFormat("d MMM, yyyy hh:mm a").parse(date);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateTime);
        Calendar today = Calendar.getInstance();
        Calendar yesterday = Calendar.getInstance();
        // Calendar.add crosses year boundaries, so on the first day of a year "yesterday" is the
        // last day of the previous year.
        yesterday.add(Calendar.DATE, -1);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        DateFormat timeFormatter = new SimpleDateFormat("hh:mm a");
        if (calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
            return "Today " + timeFormatter.format(dateTime);
        } else if (calendar.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            return "Yesterday " + timeFormatter.format(dateTime);
        } else if (calendar.get(Calendar.YEAR) == tomorrow.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == tomorrow.get(Calendar.DAY_OF_YEAR)) {
            return "Tomorrow " + timeFormatter.format(dateTime);
        } else {
            return date;
        }
    }

    /**
     * Formats today as "yyyy-MM-dd" and parses that text with format, so format must read that
     * text as well as date. The result is "Today", "Tomorrow", "Yesterday" or a formatted date,
     * and "" on any failure.
     */
    public String getWeek(String date, String format) {
        try {
            SimpleDateFormat sdformat = new SimpleDateFormat(format);
            Calendar c = Calendar.getInstance();
            System.out.println("Current time => " + c.getTime());
            SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
            String currDate = sdfDate.format(c.getTime());

            Date today = sdformat.parse(currDate);
            Date startDate = sdformat.parse(date);
            long difference = startDate.getTime() - today.getTime();
            Log.d("exception Date", startDate.getTime() + "");
            Log.d("exception Date", currDate + "");
            // Both dates are midnights, so the gap is rounded to whole days: a daylight-saving
            // change makes it an hour short or long. daysBetween is always whole.
            float daysBetween = Math.round(difference / (1000.0 * 60 * 60 * 24));
            // A gap of -1 day is "Yesterday". Earlier dates, such as -3, get the full "EEE, dd MMM
            // yyyy" form.
            if (daysBetween < 0) {
                if (daysBetween == -1)
                    return "Yesterday";
                else
                    return new SimpleDateFormat("EEE, dd MMM yyyy").format(startDate);
            } else {
                // A gap of 86,400,000 ms rounds to 1 and gives "Tomorrow"; 2 or more gives the
                // full date.
                if (daysBetween == 0) {
                    return "Today"; //IF TODAYS DATE...
                } else if (daysBetween == 1) {
                    return "Tomorrow";

                } else {
                    return new SimpleDateFormat("EEE, dd MMM yyyy").format(startDate);

                }
            }
        } catch (Exception pe) {
            Log.d("exception Date", pe.toString());
        }
        return "";
    }

    /**
     * Replaces the list with the database's events and notifies the adapter. A failure is only
     * logged, and the previous rows stay on screen.
     */
    void fetchDataFromLocalDB() {
        try {
            eventArrayList = helper.getEvents();
            if (eventArrayList != null || eventArrayList.size() > 0) {
                customAdapter.notifyDataSetChanged();
                eventBinding.nodata.setVisibility(View.GONE);

            } else {
                eventBinding.nodata.setVisibility(View.VISIBLE);
            }
            // This count check decides the empty-state view last, whatever the branch above set.
            if (customAdapter.getItemCount() == 0) {
                eventBinding.nodata.setVisibility(View.VISIBLE);
            } else {
                eventBinding.nodata.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.d("fetchDataFromLocalDB", "" + e.getMessage());
        }
    }
}
