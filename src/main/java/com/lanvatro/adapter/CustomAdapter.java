/*
 * A RecyclerView adapter that holds no data of its own: creating, binding, counting and view-type
 * lookups are each forwarded to the AdapterListner given to the constructor. The caller changes
 * its own data and then calls updateData, which redraws the whole list.
 */
package com.lanvatro.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public class CustomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    AdapterListner adapterListner;

    public CustomAdapter(AdapterListner adapterListner) {
        this.adapterListner = adapterListner;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return adapterListner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        adapterListner.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return adapterListner.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return adapterListner.getItemViewType(position);
    }

    public void updateData() {
        notifyDataSetChanged();
    }

    /**
     * The implementer supplies everything a normal adapter would; getItemViewType has no default
     * here, so it must be written too.
     */
    public interface AdapterListner {
        RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        void onBindViewHolder(RecyclerView.ViewHolder holder, int position);

        int getItemCount();

        int getItemViewType(int position);
    }
}
