/*
 * Builds a list of viewer email addresses using its own inner adapters. The add button validates
 * an address and appends it to invitees, and the inner EmailAdapter draws that list with a remove
 * icon on each row. EmailAutoCompleteAdapter is a filterable dropdown whose filter posts the typed
 * text as a search and refills its emailList from the reply. The next button assembles multipart
 * fields from the stored user data and the launching intent's extras: the user credentials, the
 * cover image file, the category id and the comma-joined invitees.
 */
package com.lanvatro.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvatro.BaseData;
import com.lanvatro.Connection.ApiCallBack;
import com.lanvatro.Connection.ApiConnection;
import com.lanvatro.Constants;
import com.lanvatro.Models.Email;
import com.lanvatro.R;
import com.lanvatro.Utils;
import com.lanvatro.databinding.ActivityInviteViewersNewBinding;

import customview.MyTextViewLight;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import retrofit2.Call;

public class InviteViewersNew extends AppCompatActivity {
    ActivityInviteViewersNewBinding inviteViewersBinding;
    EmailAdapter adapter;
    EmailAutoCompleteAdapter autoCompleteAdapter;
    /**
     * Shared by the add button, the next button and the inner EmailAdapter, which reads this field
     * directly instead of holding its own list.
     */
    ArrayList<String> invitees = new ArrayList<>();
    Constants constants;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inviteViewersBinding = DataBindingUtil.setContentView(this, R.layout.activity_invite_viewers_new);
        constants = new Constants(InviteViewersNew.this);
        autoCompleteAdapter = new EmailAutoCompleteAdapter(this);
        inviteViewersBinding.pbLoadingIndicator.setVisibility(View.GONE);
        adapter = new EmailAdapter();
        inviteViewersBinding.inviteesList.setAdapter(adapter);
        inviteViewersBinding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Patterns.EMAIL_ADDRESS.matcher(inviteViewersBinding.edtEmail.getText().toString().trim()).matches()) {
                    inviteViewersBinding.edtEmail.setError(getResources().getString(R.string.invalidEmail));
                    return;
                } else {
                    // Trimmed text is both compared and stored, so an address typed again with
                    // extra spaces is still caught as a duplicate; duplicates are dropped without
                    // feedback.
                    if (!invitees.contains(inviteViewersBinding.edtEmail.getText().toString().trim())) {
                        Utils.closeKeyboard(InviteViewersNew.this);
                        invitees.add(inviteViewersBinding.edtEmail.getText().toString().trim());
                        inviteViewersBinding.edtEmail.setText("");
                        // The adapter reads invitees directly, so notifying it is enough to show
                        // the new row.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("user_id", ApiConnection.createPartFromString(constants.getUserData(InviteViewersNew.this).getUser_id()));
                map.put("remember_token", ApiConnection.createPartFromString(constants.getUserData(InviteViewersNew.this).getRemember_token()));
                // cover_image is built as a file part from the path string in the extras, while
                // every other field is a plain string part.
                map.put("cover_image", ApiConnection.prepareFilePart("cover_image", getIntent().getExtras().getString("cover_image")));
                map.put("cat_id", ApiConnection.createPartFromString(getIntent().getExtras().getString("cat_id")));
                map.put("invitees",ApiConnection.createPartFromString(invitees.toString().replace("[","").replace("]","").replace(" ","")));

            }
        });
    }


    /**
     * Draws one row per address in invitees; getItem and getItemId carry no meaning here, so a row
     * is identified only by its displayed text.
     */
    private class EmailAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return invitees.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        public class ViewHolder {
            MyTextViewLight textViewLight;
            ImageView imageView;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A one-element array lets the anonymous click listener below reassign the holder,
            // which a plain final local would not allow.
            final ViewHolder holder[] = new ViewHolder[1];
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.invitees_list_item, null);
                holder[0] = new ViewHolder();
                holder[0].textViewLight = convertView.findViewById(R.id.email);
                holder[0].imageView = convertView.findViewById(R.id.remove);
                // The holder is stored on the view, so a recycled row reuses its child lookups
                // instead of calling findViewById again.
                convertView.setTag(holder[0]);

            } else {
                holder[0] = (ViewHolder) convertView.getTag();
            }

            holder[0].textViewLight.setText(invitees.get(position));
            final View finalConvertView = convertView;
            holder[0].imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder and text at click time rather than at bind time, so the
                    // address removed is whatever the recycled row shows at that moment. Removing
                    // by value deletes the first equal string, and the add button keeps entries
                    // unique.
                    holder[0] = (ViewHolder) finalConvertView.getTag();
                    invitees.remove(holder[0].textViewLight.getText().toString().trim());
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }
    }

    /**
     * Backs a dropdown of server-side email suggestions; emailList is both what getView draws and
     * what onFetchInvitees fills.
     */
    public class EmailAutoCompleteAdapter extends BaseAdapter implements Filterable {

        private List<Email> emailList = new ArrayList<>();
        private Context mContext;
        Call<BaseData> dataCall;

        public EmailAutoCompleteAdapter(Context context) {
            mContext = context;
        }

        public int getCount() {
            return emailList.size();
        }

        public Email getItem(int position) {
            return emailList.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflates a two-line dropdown layout but fills only text1, with the suggestion's
                // email.
                convertView = inflater.inflate(R.layout.simple_dropdown_item_2line, parent, false);
            }

            TextView textView = convertView.findViewById(R.id.text1);
            textView.setText(getItem(position).getUser_email());
            return convertView;
        }

        @Override
        public Filter getFilter() {
            Filter filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults filterResults = new FilterResults();
                    if (constraint != null) {
                        Map<String, Object> map = new HashMap<>();
                        // The search sends the stored user id, the token and the typed text as
                        // plain values, not as the multipart parts the next button builds.
                        map.put("user_id", constants.getUserData(InviteViewersNew.this).getUser_id());
                        map.put("remember_token", constants.getUserData(InviteViewersNew.this).getRemember_token());
                        map.put("search", constraint.toString());
                        List<Email> emails = onFetchInvitees(map);
                        // Retrieve the autocomplete results.

                        filterResults.values = emails;
                        filterResults.count = emails.size();
                    }
                    return filterResults;
                }


                @Override
                protected void publishResults(CharSequence contraint, FilterResults results) {
                    // Null or zero-count results only invalidate the view, so emailList keeps its
                    // earlier suggestions.
                    if (results != null && results.count > 0) {
                        emailList.clear();
                        emailList.addAll((List<Email>) results.values);
                        // Update the data again and notify about the change.
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }


            };
            inviteViewersBinding.pbLoadingIndicator.setVisibility(View.GONE);
            return filter;
        }

        /**
         * Cancels the previous search so that only the newest stays pending, then builds a new
         * call. With an empty search it stops there and returns the current list. Otherwise it
         * empties the list, notifies, posts the request and returns the same list object, which
         * the success callback refills and notifies again.
         */
        private List<Email> onFetchInvitees(Map<String, Object> map) {
            inviteViewersBinding.pbLoadingIndicator.setVisibility(View.VISIBLE);
            if (dataCall != null) {
                ApiConnection.cancelApi(dataCall);
            }
            dataCall = ApiCallBack.fetchInvitees(map);
            if (map.get("search").equals("")) {
                return emailList;
            }
            Log.d("InviteViewers>>", map.keySet().toString());
            emailList.clear();
            notifyDataSetChanged();
            ApiConnection.connectPost(InviteViewersNew.this, "InviteViewers>>", false, null, dataCall, new ApiConnection.ConnectListener() {

                @Override
                public void onResponseSuccess(String responseBody, Headers headers, int serverCode) {
                    Type type = new TypeToken<ArrayList<Email>>() {
                    }.getType();
                    // The reply is read as a JSON array of Email objects, whose items replace the
                    // list's contents in place.
                    ArrayList<Email> list = new Gson().fromJson(responseBody, type);


                    emailList.clear();
                    emailList.addAll(list);
                    notifyDataSetChanged();
                }

                @Override
                public void onResponseFailure(BaseData baseData, Headers headers, int serverCode) {
                    // Failures surface as toasts, showing the server's message, a connectivity
                    // message or a generic error; onFailure shows nothing.
                    Utils.popToast(InviteViewersNew.this, baseData.getMessage());
                }

                @Override
                public void onConnectionFailure() {
                    Utils.popToast(InviteViewersNew.this, getString(R.string.errorCheckNet));
                }

                @Override
                public void onFailure(Headers headers) {

                }

                @Override
                public void onException(Headers headers, int Errorcode) {
                    Utils.popToast(InviteViewersNew.this, getString(R.string.errorSomething));
                }
            });
            return emailList;
        }
    }
}
