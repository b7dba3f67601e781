/*
 * Supplies a RecyclerView adapter for a list of Tags by wrapping that list in a new ChipsAdapter
 * on each call.
 */
package com.lanvatro.Models;

import android.support.v7.widget.RecyclerView;

import com.lanvatro.adapter.ChipsAdapter;
import com.lanvatro.interfaces.IItemsFactory;

import java.util.List;

public class ShortChipsFactory implements IItemsFactory<Tags> {

    @Override
    public RecyclerView.Adapter<? extends RecyclerView.ViewHolder> createAdapter(List<Tags> tags) {
        return new ChipsAdapter(tags);
    }
}
