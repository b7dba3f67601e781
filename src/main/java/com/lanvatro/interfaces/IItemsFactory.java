/*
 * Builds a RecyclerView adapter from a list of items of type Tags.
 */
package com.lanvatro.interfaces;

import android.support.v7.widget.RecyclerView;

import java.util.List;

public interface IItemsFactory<Tags> {

    RecyclerView.Adapter<? extends RecyclerView.ViewHolder> createAdapter(List<Tags> tags);
}
