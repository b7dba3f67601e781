/*
 * Binds a list of Tags to chip rows, each showing the category name and an image. onBindViewHolder
 * passes each Tags item to the holder's bindItem, which also puts the category name into the row
 * view's tag so click code can read which chip was hit. Images load through Picasso, and a small
 * profile placeholder stands in while loading, on error, or when no URL is given.
 */
package com.lanvatro.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvatro.Models.Tags;
import com.lanvatro.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ChipsAdapter extends RecyclerView.Adapter<ChipsAdapter.ViewHolder> {

    private List<Tags> chipsEntities;
    /**
     * Only the two-argument constructor sets this; with the other constructor it stays false.
     */
    private boolean isShowingPosition;

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivPhoto;
        private TextView tvName;

        ViewHolder(View view) {
            super(view);
            ivPhoto = view.findViewById(R.id.tagImage);
            tvName = view.findViewById(R.id.tag);
        }

        void bindItem(Tags chipsEntity) {
            // to identify clicked chip name
            itemView.setTag(chipsEntity.getCat_name());
            // A null or empty image URL skips Picasso and sets the placeholder directly.
            if (chipsEntity.getCat_image() != null && !chipsEntity.getCat_image().equals("")) {
                Picasso.with(ivPhoto.getContext()).load(chipsEntity.getCat_image()).placeholder(R.drawable.ph_profile_small)
                        .error(R.drawable.ph_profile_small).into(ivPhoto);
            } else {
                ivPhoto.setImageResource(R.drawable.ph_profile_small);
            }
            // The photo is made visible on every bind, whichever branch set its image.
            ivPhoto.setVisibility(View.VISIBLE);
            tvName.setText(chipsEntity.getCat_name());
        }
    }

    /**
     * The list is kept by reference, so the caller's later changes show after a notify call.
     */
    public ChipsAdapter(List<Tags> chipsEntities) {
        this.chipsEntities = chipsEntities;
    }

    public ChipsAdapter(List<Tags> chipsEntities, boolean isShowingPosition) {
        this.chipsEntities = chipsEntities;
        this.isShowingPosition = isShowingPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tags_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bindItem(chipsEntities.get(position));
    }

    @Override
    public int getItemCount() {
        return chipsEntities.size();
    }

}
