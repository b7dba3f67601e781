/*
 * Lets the user search for viewer email addresses, pick them and return the picks to the
 * InviteScreen that opened it. The adapter is built around InviteScreen.inviteScreen's current
 * invitees, so this screen must be started while that screen is alive. Typed text drives the
 * adapter's filter on every change, and the add button appends a validated address to the
 * adapter's selectedInvitees. Next hands that list to InviteScreen.updateArray before finishing,
 * while skip starts MainActivity directly with the forwarded extras.
 */
package com.lanvatro.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanvatro.BaseData;
import com.lanvatro.Connection.ApiCallBack;
import com.lanvatro.Connection.ApiConnection;
import com.lanvatro.Constants;
import com.lanvatro.Models.Email;
import com.lanvatro.R;
import com.lanvatro.Utils;
import com.lanvatro.adapter.SearchEmailAdapter;
import com.lanvatro.databinding.ActivityInviteViewersNewBinding;
import com.lanvatro.iris.MainActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import retrofit2.Call;

public class InviteViewers extends AppCompatActivity implements TextWatcher {
    ActivityInviteViewersNewBinding inviteViewersBinding;
    public static InviteViewers inviteViewers;
    Constants constants;
    SearchEmailAdapter adapter;
    private List<Email> emailList = new ArrayList<>();
    ArrayList<String> invitees = new ArrayList<>();
    /**
     * Holds the last request built by onFetchInvitees so that the next call can cancel it.
     */
    Call<BaseData> dataCall;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inviteViewersBinding = DataBindingUtil.setContentView(this, R.layout.activity_invite_viewers_new);
        constants = new Constants(InviteViewers.this);
        inviteViewersBinding.pbLoadingIndicator.setVisibility(View.GONE);
        inviteViewersBinding.tvNoRecordFound.setVisibility(View.VISIBLE);
        inviteViewersBinding.inviteesList.setVisibility(View.GONE);
        // Requires a live InviteScreen, because the static field is dereferenced here with no null
        // check.
        adapter = new SearchEmailAdapter(this,invitees,InviteScreen.inviteScreen.invitees,constants);
        inviteViewersBinding.inviteesList.setAdapter(adapter);
        inviteViewersBinding.edtEmail.addTextChangedListener(this);
        inviteViewersBinding.inviteesList.invalidateViews();
        inviteViewersBinding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is trimmed before the pattern check, so surrounding spaces don't
                // make it fail; an invalid entry only shows an error on the field.
                if (!Patterns.EMAIL_ADDRESS.matcher(inviteViewersBinding.edtEmail.getText().toString().trim()).matches()) {
                    inviteViewersBinding.edtEmail.setError(getResources().getString(R.string.invalidEmail));
                    return;
                } else {
                    // An address already in selectedInvitees is ignored silently, leaving both the
                    // field and the list untouched.
                    if (!adapter.selectedInvitees.contains(inviteViewersBinding.edtEmail.getText().toString().trim())) {
                        Utils.closeKeyboard(InviteViewers.this);
                        adapter.selectedInvitees.add(inviteViewersBinding.edtEmail.getText().toString().trim());
                        // Clearing the field fires onTextChanged, which reruns the filter with an
                        // empty string before the resetAdapter call below.
                        inviteViewersBinding.edtEmail.setText("");
                        Log.d("removeID>>",invitees.toString());
                        resetAdapter();
                    }
                }
            }
        });
        findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the adapter's own list object, which becomes InviteScreen's invitees with
                // no copy, so both screens then share it.
                InviteScreen.inviteScreen.updateArray(adapter.selectedInvitees);
                finish();
            }
        });
        findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.checkPermissions(InviteViewers.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA",
                        "android.permission.RECORD_AUDIO"})) {
                    Utils.requestPermissions(InviteViewers.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA",
                            "android.permission.RECORD_AUDIO"});
                } else {
                    Intent i = new Intent(InviteViewers.this, MainActivity.class);
                    // These extras arrive because InviteScreen copied its own intent extras onto
                    // the launch intent; getExtras() must not be null.
                    i.putExtra("data", getIntent().getExtras().getString("data"));
                    i.putExtra("stream_data", getIntent().getExtras().getString("stream_data"));
                    i.putExtra("invitees", "");
                    startActivity(i);
                }
            }
        });
        inviteViewersBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        inviteViewers = this;
    }

    void setAdapter() {
    }

    public void resetAdapter() {
        // Shows the list and hides the placeholder whatever the item count, then rebinds the
        // visible rows and scrolls to the top.
        inviteViewersBinding.tvNoRecordFound.setVisibility(View.GONE);
        inviteViewersBinding.inviteesList.setVisibility(View.VISIBLE);
        inviteViewersBinding.inviteesList.invalidateViews();
        adapter.notifyDataSetChanged();
        inviteViewersBinding.inviteesList.invalidateViews();
        inviteViewersBinding.inviteesList.scrollTo(0, 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filter.filter does its filtering off the main thread and returns at once, so
        // resetAdapter refreshes the list before the new results are published.
        adapter.getFilter().filter(s);
        resetAdapter();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Shows the progress bar, cancels any pending request so that only the newest search is
     * outstanding, and builds a new call from map, which must contain a search key. An empty
     * search returns the current list without sending anything. Otherwise the list is emptied and
     * the request posted, and the same emailList object is returned at once for the success
     * callback to refill later.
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
        Log.d("InviteViewers>>",map.keySet().toString());
        emailList.clear();
        ApiConnection.connectPost(this, "InviteViewers>>", false, null, dataCall, new ApiConnection.ConnectListener() {

            @Override
            public void onResponseSuccess(String responseBody, Headers headers, int serverCode) {
                Type type = new TypeToken<ArrayList<Email>>() {
                }.getType();
                // The reply is read as a JSON array of Email objects, and its items replace the
                // list's contents in place so that the reference returned earlier stays valid.
                ArrayList<Email> list = new Gson().fromJson(responseBody, type);


                emailList.clear();
                emailList.addAll(list);
            }

            @Override
            public void onResponseFailure(BaseData baseData, Headers headers, int serverCode) {
                // Server failures show the server's own message, while connection problems and
                // exceptions show fixed strings; onFailure shows nothing.
                Utils.popToast(InviteViewers.this, baseData.getMessage());
            }

            @Override
            public void onConnectionFailure() {
                Utils.popToast(InviteViewers.this, getString(R.string.errorCheckNet));
            }

            @Override
            public void onFailure(Headers headers) {

            }

            @Override
            public void onException(Headers headers, int Errorcode) {
                Utils.popToast(InviteViewers.this, getString(R.string.errorSomething));
            }
        });
        return emailList;
    }


}
