/*
 * Shows five event rows whose name and time text are coloured dark or grey by a per-position flag
 * in highlighted. The constructor fills the flags with false, and no shown code sets them true, so
 * each row renders grey. Rows are inflated through data binding, and the holder keeps the name and
 * time views taken from the binding.
 */
package com.lanvatro.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import com.lanvatro.R;
import com.lanvatro.databinding.EventsListItemBinding;

import customview.MyTextViewLight;

import java.util.ArrayList;

public class EventsRecyclerAdapter extends RecyclerView.Adapter<EventsRecyclerAdapter.ViewHolder> {
    Activity mActivity;
    /**
     * Each onCreateViewHolder overwrites this, so it holds only the most recently inflated row's
     * binding.
     */
    EventsListItemBinding rowItemBinding;
    ArrayList<Boolean> highlighted = new ArrayList<>();

    public EventsRecyclerAdapter(Activity mActivity) {
        this.mActivity = mActivity;
        initializeHighlights();

    }

    /**
     * Ten flags against an item count of five keep highlighted.get(position) in range. A count
     * above ten needs more flags.
     */
    void initializeHighlights() {
        highlighted.add(false);
        highlighted.add(false);
        highlighted.add(false);
        highlighted.add(false);
        highlighted.add(false);
        highlighted.add(false);
        highlighted.add(false);
        highlighted.add(false);
        highlighted.add(false);
        highlighted.add(false);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because no parent is given, the layout params written on the row's root in XML are not
        // resolved against the RecyclerView.
        rowItemBinding = DataBindingUtil.inflate(mActivity.getLayoutInflater(), R.layout.events_list_item, null, false);
        View view = rowItemBinding.getRoot();
        return new ViewHolder(view, rowItemBinding);

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Example: position 3 reads highlighted.get(3), which is false, so both texts get #9b9a9a.
        if (highlighted.get(position)) {
            holder.eventTime.setTextColor(Color.parseColor("#424242"));
            holder.eventName.setTextColor(Color.parseColor("#424242"));
        } else {
            holder.eventTime.setTextColor(Color.parseColor("#9b9a9a"));
            holder.eventName.setTextColor(Color.parseColor("#9b9a9a"));
        }

    }

    @Override
    public int getItemCount() {
        // The row count is fixed and does not depend on highlighted's size.
        return 5;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        MyTextViewLight eventTime;
        MyTextViewLight eventName;
        Switch switchEvent;

        /**
         * Only the name and time views are taken from the binding.
         */
        public ViewHolder(View itemView, EventsListItemBinding itemRowBinding) {
            super(itemView);

            eventName = itemRowBinding.eventName;
            eventTime = itemRowBinding.eventTime;
        }
    }
}
