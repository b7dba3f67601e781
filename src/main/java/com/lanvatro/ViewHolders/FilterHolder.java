package com.lanvatro.ViewHolders;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvatro.R;
import com.lanvatro.databinding.FilterListItemBinding;

/**
 * Builds the category filter chips of the stream lists (filter_list_item). setItemBinding
 * inflates a new row and getHolder wraps that row, so the pair is called once per created holder.
 */
public class FilterHolder {

    private FilterListItemBinding binding;

    public void setItemBinding(Activity activity, ViewGroup parent) {
        binding = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.filter_list_item, parent, false);
    }

    public RecyclerView.ViewHolder getHolder() {
        return new MyHolder(binding);
    }

    public MyHolder castHolder(RecyclerView.ViewHolder holder) {
        return (MyHolder) holder;
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        public TextView tag;
        public ImageView tagImage;

        MyHolder(FilterListItemBinding binding) {
            super(binding.getRoot());
            tag = binding.tag;
            tagImage = binding.tagImage;
        }
    }
}
