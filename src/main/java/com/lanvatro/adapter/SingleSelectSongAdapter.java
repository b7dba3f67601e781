/*
 * Shows a list of sound entries with sticky section headers and at most one checked row. Each
 * entry string supplies its header from its first three characters and its display name from the
 * text after its first '+'. getView draws each row, and the checkbox listener stores the tapped
 * position in selectedPosition and redraws the list, so getView and getSelectedSong both read that
 * one shared index. The play icon passes the row position and the name to the Playlisterner
 * supplied by the caller.
 */
package com.lanvatro.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvatro.R;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * List adapter over song strings with one checkbox selection at a time and sticky section headers
 * grouped by the category prefix of each entry.
 */
public class SingleSelectSongAdapter extends BaseAdapter implements View.OnClickListener,StickyListHeadersAdapter {

    private ArrayList<String> dataSet;
    Context mContext;
    Playlisterner playlisterner;

    /**
     * Index of the one checked row, or -1 when none. getView checks only the row whose position
     * equals it, so changing it and redrawing unchecks the previous row.
     */
    private int selectedPosition = -1;// no selection by default
    private int lastPosition = -1;

    /**
     * The list is kept by reference, not copied, so changes the caller makes to it appear after
     * the next notifyDataSetChanged.
     */
    public SingleSelectSongAdapter(ArrayList<String> data, Context context,Playlisterner playlisterner) {
        this.dataSet = data;
        this.playlisterner=playlisterner;


        this.mContext = context;

    }

    @Override
    public View getHeaderView(final int position, final View convertView, final ViewGroup parent) {
        // Header views are recycled like rows, and the holder cached in the tag avoids repeated
        // findViewById calls.
        final HeaderHolder holder;
        View v=convertView;
        if (v == null) {
            holder = new HeaderHolder();
            LayoutInflater inflater = LayoutInflater.from(mContext);
            v = inflater.inflate(R.layout.row_header, parent, false);
            holder.headerValue = v.findViewById(R.id.headerValue);
            v.setTag(holder);
        } else {
            holder = (HeaderHolder) v.getTag();
        }
        // Every entry needs at least three characters, or substring throws
        // StringIndexOutOfBoundsException. Known prefixes map to readable titles: "Spo..." becomes
        // "Sport Sounds", while an unknown prefix such as "Zoo" is shown as it is.
        String stringValue= ""+dataSet.get(position).substring(0, 3);
        if(stringValue.startsWith("Ani"))
        {
            holder.headerValue.setText("Animal Sounds");
        }
        else if(stringValue.startsWith("Bus"))

        {
            holder.headerValue.setText("Business Sounds");
        }
       else if(stringValue.startsWith("Fam"))

        {
            holder.headerValue.setText("Family Sounds");
        }
       else if(stringValue.startsWith("Fun"))

        {
            holder.headerValue.setText("Fun Sounds");
        }
        else if(stringValue.startsWith("Mis"))

        {
            holder.headerValue.setText("Misc Sounds");
        }
       else if(stringValue.startsWith("Spo"))

        {
            holder.headerValue.setText("Sport Sounds");
        }
        else
        {
            holder.headerValue.setText(""+dataSet.get(position).substring(0, 3));
        }
        return v;
    }
    @Override
    public long getHeaderId(final int position) {
        // Header id comes from the same three-letter prefix that getHeaderView labels, so "Family..."
        // and "Fun..." rows get headers of their own.
        return dataSet.get(position).substring(0, 3).hashCode();
    }

    /**
     * Callback the host supplies. It receives the row position and the name after the first '+'
     * when the play icon is tapped.
     */
    public interface Playlisterner{

        public void playSound(int position,String songName);
    }

    private static class HeaderHolder {
        TextView headerValue;
    }

    @Override
    public void onClick(View v) {

        getItem((Integer) v.getTag());

    }

    @Override
    public int getCount() {
        return dataSet.size();
    }

    @Override
    public Object getItem(int position) {
        return dataSet.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    private static class ViewHolder {
        TextView txtName;
        CheckBox singlesSelection;
        ImageView playIMage;
    }



    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        final View result;

        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(R.layout.row_select_sound, parent, false);
            viewHolder.txtName = convertView.findViewById(R.id.name);
            viewHolder.singlesSelection = convertView
                    .findViewById(R.id.singlesSelection);
            viewHolder.playIMage = convertView.findViewById(R.id.playIMage);

            result = convertView;

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            result = convertView;
        }


        // Both the checked state and the button drawable are set on every bind, because a recycled
        // row may still show another row's state.
        if (selectedPosition == position) {

            viewHolder.singlesSelection.setChecked(true);
            viewHolder.singlesSelection.setButtonDrawable(mContext.getDrawable(R.drawable.checked));
        } else {

            viewHolder.singlesSelection.setChecked(false);
            viewHolder.singlesSelection.setButtonDrawable(mContext.getDrawable(R.drawable.unchecked));
        }

        // A new listener is set on each bind, so the captured position matches the row this
        // recycled view now shows.
        viewHolder.playIMage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.v("position=====",""+position);
                // With no '+', indexOf returns -1, so substring starts at 0 and the whole entry is
                // used. With one, the text after it is used: "Fun+Laugh" yields "Laugh".
                int plusIndex = dataSet.get(position).indexOf("+");
                String songName= dataSet.get(position).substring(plusIndex+1,dataSet.get(position).length());
                playlisterner.playSound(position,songName);
            }
        });
        viewHolder.singlesSelection.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                CheckBox cb = (CheckBox) v;
                // The checkbox has already toggled itself when this runs, so isChecked is the new
                // state. Checking selects this row, and unchecking clears the selection.
                if(cb.isChecked()){
                    selectedPosition = position;
                }else{
                    selectedPosition = -1;
                }
                // Redraws every visible row, so the previously checked row now shows as unchecked.
                notifyDataSetChanged();


            }
        });
        int plusIndex = dataSet.get(position).indexOf("+");
        String songName= dataSet.get(position).substring(plusIndex+1,dataSet.get(position).length());
        viewHolder.txtName.setText(""+songName);

        // Return the completed view to render on screen
        return convertView;
    }


    /**
     * Returns the text after the first '+' of the checked entry, or an empty string when nothing
     * is checked.
     */
    public String getSelectedSong() {
        String selectedSong="";
        if(selectedPosition!=-1) {
            int plusIndex = dataSet.get(selectedPosition).indexOf("+");
            String songName = dataSet.get(selectedPosition).substring(plusIndex + 1, dataSet.get(selectedPosition).length());
           selectedSong=songName;
        }
        return selectedSong;
    }
}
