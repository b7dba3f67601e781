/*
 * Lets the user collect viewer email addresses and then starts MainActivity with them. onCreate
 * wires the buttons, publishes itself through the static inviteScreen field and asks Branch for a
 * short referral link carrying the user id and device id. Tapping add opens InviteViewers, which
 * reads this screen's invitees list and later pushes the chosen list back through updateArray.
 * Invite and skip first require four runtime permissions, then start MainActivity with the
 * launching intent's data and stream_data extras plus the invitees as one comma-joined string.
 */
package com.lanvatro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.lanvatro.Constants;
import com.lanvatro.R;
import com.lanvatro.Utils;
import com.lanvatro.adapter.EmailAdapter;
import com.lanvatro.iris.MainActivity;

import customview.MyTextViewLight;
import customview.MyTextViewMedium;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;

import java.util.ArrayList;

import org.json.JSONObject;

public class InviteScreen extends Activity implements View.OnClickListener {
    /**
     * Set in onCreate and cleared when that screen is destroyed. It points at the most recently
     * created InviteScreen, which InviteViewers relies on.
     */
    public static InviteScreen inviteScreen;
    EmailAdapter adapter;
    /**
     * Public because InviteViewers reads it when building its adapter; updateArray replaces the
     * reference, so anyone holding the old list keeps the old object.
     */
    public ArrayList<String> invitees = new ArrayList<>();
    MyTextViewMedium btnAdd, btnInvite, tvNoRecordFound;
    MyTextViewLight skip;
    ImageView back;
    ListView inviteesList;
    Constants constants;
    /**
     * Filled later by the Branch callback in onCreate and stays null until link creation succeeds.
     */
    String tvLink;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_viewers);
        btnAdd = findViewById(R.id.btnAdd);
        btnInvite = findViewById(R.id.btnInvite);
        tvNoRecordFound = findViewById(R.id.tvNoRecordFound);
        skip = findViewById(R.id.skip);
        back = findViewById(R.id.back);
        inviteesList = findViewById(R.id.inviteesList);

        btnAdd.setOnClickListener(this);
        btnInvite.setOnClickListener(this);
        skip.setOnClickListener(this);
        back.setOnClickListener(this);
        inviteScreen = this;
        tvNoRecordFound.setVisibility(View.VISIBLE);
        inviteesList.setVisibility(View.GONE);
        adapter = new EmailAdapter(this, invitees);
        inviteesList.setAdapter(adapter);
        constants = new Constants(this);

        String deviceId = Settings.Secure.getString(getContentResolver(), "android_id");
        Log.e("deviceId", deviceId);
        String  user_id =  constants.getUserData(this).getUser_id();

        // The user id and device id go into the link's custom metadata under referral_id and
        // currentDeviceId, so they are carried with the generated link.
        BranchUniversalObject buo = new BranchUniversalObject()
                .setCanonicalIdentifier("content/12345")
                .setTitle("Joined stream from my link.")
                .setContentDescription("you and your friend can Joined stream of my")
                .setContentImageUrl("https://lorempixel.com/400/400")
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setContentMetadata(new ContentMetadata().addCustomMetadata("referral_id", user_id).addCustomMetadata("currentDeviceId", deviceId));

        LinkProperties lp = new LinkProperties()
                .setChannel("referral")
                .setFeature("Android");

        // generateShortUrl reports through the listener rather than returning the URL; on error
        // nothing is stored and tvLink keeps its previous value.
        buo.generateShortUrl(this, lp, new Branch.BranchLinkCreateListener() {
            @Override
            public void onLinkCreate(String url, BranchError error) {
                if (error == null) {
                    Log.i("BRANCH SDK", "got my Branch link to share: " + url);
                    Log.e("branchurl", url);
                    tvLink = url;

                }
            }
        });
    }



    @Override
    public void onClick(View v) {

        if (v == btnAdd) {
            // Copies this screen's extras onto the new intent, so data and stream_data reach
            // InviteViewers and its own skip button can forward them.
            startActivity(new Intent(this, InviteViewers.class).putExtras(getIntent()));
        } else if (v == btnInvite) {
            // If any of the four permissions is missing, the request is made and nothing else
            // happens on this tap, so the user must tap again to go on.
            if (!Utils.checkPermissions(InviteScreen.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA",
                    "android.permission.RECORD_AUDIO"})) {
                Utils.requestPermissions(InviteScreen.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA",
                        "android.permission.RECORD_AUDIO"});
            } else {
                // An empty list blocks the invite path with a toast, which leaves skip as the only
                // way on without viewers.
                if (invitees.size()==0){
                    Utils.popToast(this,"Add viewers or skip.");
                }else {
                    Intent i = new Intent(this, MainActivity.class);
                    // getExtras() must be non-null here, because the launching intent is expected
                    // to carry data and stream_data.
                    i.putExtra("data", getIntent().getExtras().getString("data"));
                    i.putExtra("stream_data", getIntent().getExtras().getString("stream_data"));
                    i.putExtra("invitees", invitees.toString().replace("[", "").replace("]", "").replace(" ", ""));
                    startActivity(i);
                }
            }
        } else if (v == skip) {
            if (!Utils.checkPermissions(InviteScreen.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA",
                    "android.permission.RECORD_AUDIO"})) {
                Utils.requestPermissions(InviteScreen.this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA",
                        "android.permission.RECORD_AUDIO"});
            } else {
                Intent i = new Intent(this, MainActivity.class);
                i.putExtra("data", getIntent().getExtras().getString("data"));
                i.putExtra("stream_data", getIntent().getExtras().getString("stream_data"));
                i.putExtra("invitees", "");
                startActivity(i);
            }
        } else if (v == back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check keeps a late onDestroy from an older instance from clearing the field
        // after a newer InviteScreen has replaced it.
        if (inviteScreen == this) inviteScreen = null;
    }


    @Override
    public void onStart() {
        super.onStart();
        Branch branch = Branch.getInstance();
        // Starts the Branch session each time the screen becomes visible, passing the current
        // intent's data URI; the outcome is only logged.
        branch.initSession(new Branch.BranchReferralInitListener() {
            @Override
            public void onInitFinished(JSONObject referringParams, BranchError error) {
                if (error == null) {
                    Log.i("BRANCH SDK", referringParams.toString());
                } else {
                    Log.i("BRANCH SDK", error.getMessage());
                }
            }
        }, getIntent().getData(), InviteScreen.this);

    }

    @Override
    public void onNewIntent(Intent intent) {
        // Replacing the stored intent makes later getIntent() calls, such as the extras read in
        // onClick and the URI passed in onStart, see the newest intent.
        this.setIntent(intent);
    }


    /**
     * The given list becomes the screen's list; no copy is made. An empty list shows the
     * placeholder instead of the list.
     */
    public void updateArray(ArrayList<String> array) {
        this.invitees = array;
        if (this.invitees.size()>0){
            tvNoRecordFound.setVisibility(View.GONE);
            inviteesList.setVisibility(View.VISIBLE);
        } else {
            tvNoRecordFound.setVisibility(View.VISIBLE);
            inviteesList.setVisibility(View.GONE);
        }
        // Must run after the field is reassigned, because it hands the new list to the adapter
        // that onCreate built with the previous list object.
        resetAdapter();
    }

    /**
     * Refreshes the rows from invitees and scrolls back to the top; visible rows are invalidated
     * both before and after notifyDataSetChanged so they rebind.
     */
    void resetAdapter() {
        adapter.updateData(invitees);
        inviteesList.invalidateViews();
        adapter.notifyDataSetChanged();
        inviteesList.invalidateViews();
        inviteesList.scrollTo(0, 0);
    }
}
