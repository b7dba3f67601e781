package com.lanvatro.ViewHolders;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanvatro.R;
import com.lanvatro.databinding.ItemEventsBinding;

/**
 * Builds the rows of the event list (item_events). setItemBinding inflates a new row and
 * getHolder wraps that row, so the pair is called once per created holder.
 */
public class EventHolder {

    private ItemEventsBinding binding;

    public void setItemBinding(Activity activity, ViewGroup parent) {
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.item_events, parent, false);
    }

    public RecyclerView.ViewHolder getHolder() {
        return new MyHolder(binding);
    }

    public MyHolder castHolder(RecyclerView.ViewHolder holder) {
        return (MyHolder) holder;
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        public TextView eventName;
        public TextView eventNote;
        public TextView eventTime;

        MyHolder(ItemEventsBinding binding) {
            super(binding.getRoot());
            eventName = binding.eventName;
            eventNote = binding.eventNote;
            eventTime = binding.eventTime;
        }
    }
}
