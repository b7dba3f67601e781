/*
 * Backs an email search list with a checkbox on each row, through a Filter that sends the typed
 * text to the server. performFiltering packs user_id, remember_token and the search text into a
 * map. publishResults passes that map to onFetchInvitees, which cancels the previous call and
 * starts a new one. Its response replaces emailList and refreshes the rows. Each checkbox adds its
 * row's email to selectedInvitees or removes it, and that list is the one handed in through the
 * constructor.
 */
package com.lanvatro.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.Filterable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvatro.BaseData;
import com.lanvatro.Connection.ApiCallBack;
import com.lanvatro.Connection.ApiConnection;
import com.lanvatro.Constants;
import com.lanvatro.Models.Email;
import com.lanvatro.R;
import com.lanvatro.Utils;
import com.lanvatro.activity.InviteViewers;

import customview.MyTextViewLight;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import retrofit2.Call;

public class SearchEmailAdapter extends BaseAdapter implements Filterable {

    /**
     * Reassigned inside every checkbox callback to the tagged holder of the row that fired.
     */
    ViewHolder tempholder = new ViewHolder();
    /**
     * Rewritten on every getView call. Callbacks read the holder from their own row's tag, because
     * by the time a box is ticked this field may point at another row.
     */
    ViewHolder holder = null;
    /**
     * The most recently prepared search request. It is passed to ApiConnection.cancelApi before
     * the next search replaces it.
     */
    Call<BaseData> dataCall;
    public ArrayList<String> selectedInvitees = new ArrayList<>();
    Constants constants;
    private List<Email> emailList = new ArrayList<>();
    private Context mContext;
    ArrayList<String> strings, invitees;

    /**
     * The arrays parameter is stored in invitees and the invitees parameter becomes
     * selectedInvitees. Because selectedInvitees keeps that reference, ticks and unticks show up
     * in the caller's list.
     */
    public SearchEmailAdapter(Context context, ArrayList<String> arrays, ArrayList<String> invitees, Constants constants) {
        mContext = context;
        this.constants = constants;
        this.invitees = arrays;
        this.selectedInvitees = invitees;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            // Filter runs this on a worker thread, so the request is only prepared here and sent
            // from publishResults on the UI thread. A null constraint returns empty results, which
            // publishResults handles by invalidating the data.
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults filterResults = new FilterResults();
                if (constraint != null) {
                    Map<String, Object> map = new HashMap<>();
                    // mContext is cast to Activity here, so the adapter must be built with an
                    // Activity or this throws ClassCastException.
                    map.put("user_id", constants.getUserData((Activity) mContext).getUser_id());
                    map.put("remember_token", constants.getUserData((Activity) mContext).getRemember_token());
                    map.put("search", constraint.toString());
                    filterResults.values = map;
                    // A count of 1 only marks that a request map is ready; publishResults checks
                    // for count > 0.
                    filterResults.count = 1;
                }
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults filterResults) {
                if (filterResults != null && filterResults.count > 0) {
                    // The returned list is ignored, because the response fills emailList later
                    // through the callback.
                    onFetchInvitees((Map<String, Object>) filterResults.values);
                    // Calls resetAdapter through the static InviteViewers.inviteViewers field,
                    // which must be set while searches run.
                    InviteViewers.inviteViewers.resetAdapter();
                    notifyDataSetChanged();
                } else {
                    notifyDataSetInvalidated();
                }
            }
        };
    }

    /**
     * Example: typing "jo" and then "joh" cancels the "jo" call before the "joh" call is built and
     * sent. An empty search still cancels the pending call and builds a new one, but sends nothing
     * and leaves emailList as it is.
     */
    private List<Email> onFetchInvitees(Map<String, Object> map) {
        if (dataCall != null) {
            ApiConnection.cancelApi(dataCall);
        }
        dataCall = ApiCallBack.fetchInvitees(map);
        if (map.get("search").equals(""))
            return emailList;
        // Only the search term is logged; the map also holds the session token
        Log.d("InviteViewers>>", String.valueOf(map.get("search")));
        // Old results are cleared before the request so they do not stay on screen while it runs,
        // and the response clears the list again before adding the new results.
        emailList.clear();
        notifyDataSetChanged();
        ApiConnection.connectPost(mContext, "InviteViewers>>", false, null, dataCall, new ApiConnection.ConnectListener() {
            @Override
            public void onResponseSuccess(String response, Headers headers, int responseCode) {
                Type type = new TypeToken<ArrayList<Email>>() {
                }.getType();
                ArrayList<Email> emails = new Gson().fromJson(response, type);
                emailList.clear();
                emailList.addAll(emails);
                notifyDataSetChanged();
            }

            @Override
            public void onResponseFailure(BaseData data, Headers headers, int responseCode) {
                // Response failures show the server message. A failure with only headers shows
                // nothing.
                Utils.popToast(mContext, data.getMessage());
            }

            @Override
            public void onFailure(Headers headers) {

            }

            @Override
            public void onConnectionFailure() {
                Utils.popToast(mContext, mContext.getResources().getString(R.string.errorCheckNet));
            }

            @Override
            public void onException(Headers headers, int responseCode) {
                Utils.popToast(mContext, mContext.getResources().getString(R.string.errorSomething));
            }
        });
        return emailList;
    }

    @Override
    public int getCount() {
        return emailList.size();
    }

    @Override
    public Object getItem(int i) {
        return emailList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so ids do not follow an email from one search to the
        // next.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.search_list_item, viewGroup, false);
            holder = new ViewHolder();
            holder.textViewLight = view.findViewById(R.id.email);
            holder.cbSearch = view.findViewById(R.id.cbSearch);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.textViewLight.setText(emailList.get(position).getUser_email());

        // Rows are recycled across different emails, so the checked state is rebuilt from
        // selectedInvitees on every bind, with the previous bind's listener taken off first.
        holder.cbSearch.setOnCheckedChangeListener(null);
        if (selectedInvitees.contains(emailList.get(position).getUser_email())) {
            holder.cbSearch.setChecked(true);
        } else
            holder.cbSearch.setChecked(false);

        final View finalView = view;
        holder.cbSearch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tempholder = (ViewHolder) finalView.getTag();
                    // The email is read back from the row's text, which this same bind set. It is
                    // trimmed to match how it was stored.
                    selectedInvitees.add(tempholder.textViewLight.getText().toString().trim());
                } else {
                    tempholder = (ViewHolder) finalView.getTag();
                    // ArrayList.remove(Object) removes only the first equal entry.
                    selectedInvitees.remove(tempholder.textViewLight.getText().toString().trim());
                }
            }
        });

        return view;
    }

   public class ViewHolder {

        MyTextViewLight textViewLight;
        CheckBox cbSearch;

    }

    /**
     * Rows are built from emailList and selectedInvitees, so this only swaps the stored reference
     * and triggers a rebind.
     */
    public void updateData(ArrayList<String> invitees) {
        this.invitees = invitees;
        notifyDataSetChanged();
    }
}
