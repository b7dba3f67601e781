/*
 * Lists invitee email strings in a ListView, each row with a remove icon. getView reuses rows
 * through a ViewHolder stored as the view's tag. Tapping remove reads the email the row shows at
 * that moment, removes the first equal string from the list, and refreshes.
 */
package com.lanvatro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lanvatro.R;

import customview.MyTextViewLight;

import java.util.ArrayList;

public class EmailAdapter extends BaseAdapter {
    ViewHolder tempholder = new ViewHolder();
    /**
     * Every getView call rewrites this field, so it only refers to the row being bound at that
     * moment.
     */
    ViewHolder holder = null;
    ArrayList<String> invitees;
    private Context mContext;


    // Constructor
    public EmailAdapter(Context c, ArrayList<String> invitees) {
        mContext = c;
        this.invitees = invitees;
    }

    @Override
    public int getCount() {
        return invitees.size();
    }

    @Override
    public Object getItem(int position) {
        return invitees.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final View finalConvertView;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.invitees_list_item, parent, false);
            holder = new ViewHolder();
            holder.textViewLight = convertView.findViewById(R.id.email);
            holder.imageView = convertView.findViewById(R.id.remove);
            finalConvertView = convertView;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            finalConvertView = convertView;
        }
        holder.textViewLight.setText(invitees.get(position));
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder is fetched from the row view when the click happens, so the removed
                // text is whatever the recycled row shows then.
                tempholder = (ViewHolder) finalConvertView.getTag();
                // The trimmed text has to equal a stored string exactly for remove to find it.
                // With duplicate emails, one tap drops only the first.
                invitees.remove(tempholder.textViewLight.getText().toString().trim());
                // The same list is passed back, so in effect this only calls notifyDataSetChanged.
                updateData(invitees);

            }
        });
        return convertView;
    }

    /**
     * Replaces the held list reference, then redraws every row.
     */
    public void updateData(ArrayList<String> invitees) {
        this.invitees = invitees;
        this.notifyDataSetChanged();
    }

    public class ViewHolder {
        MyTextViewLight textViewLight;
        ImageView imageView;
    }
}
