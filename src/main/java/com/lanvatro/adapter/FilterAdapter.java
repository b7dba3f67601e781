package com.lanvatro.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvatro.Models.FilterCate;
import com.lanvatro.R;

import java.util.ArrayList;

/**
 * Backs a spinner in which each FilterCate is shown as one text label. The list is held by
 * reference, not copied.
 */
public class FilterAdapter  extends BaseAdapter {
    private Context context; //context
    private ArrayList<FilterCate> filters; //data source of the list adapter
    LayoutInflater inflter;

    //public constructor
    public FilterAdapter(Context context, ArrayList<FilterCate> filters) {
        this.context = context;
        this.filters = filters;
        inflter = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return filters.size(); //returns total of items in the list
    }

    @Override
    public FilterCate getItem(int position) {
        return filters.get(position); //returns list item at the specified position
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift when the list changes.
        return position;
    }

    // This funtion called for each row ( Called data.size() times )
    @Override
    @SuppressLint("ViewHolder")
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // inflate the layout for each list row
        convertView = inflter.inflate(R.layout.spinner_text, null);

        // get the TextView for list item label
        TextView labelTV = convertView.findViewById(R.id.tv_spinnervalue);

        labelTV.setText(filters.get(position).getCateName());

        // Always a freshly inflated row. The recycled convertView passed in is never reused, which
        // is why the ViewHolder lint check is suppressed.
        return convertView;
    }

}
