/*
 * Shows the signed-in user's name, avatar and notification setting, and sends taps on its rows to
 * the profile, tutorial, subscription, FAQ and change-password screens. onCreateView inflates the
 * binding and sets the fixed click listeners. onResume, through setData, reloads the shown values
 * from the stored user data each time the fragment comes back, and decides whether the
 * change-password row is active. A tap on the notification switch posts its new state to the
 * server: on success the value is saved into the stored user data, and on any failure the switch
 * is flipped back. The host activity must implement the interaction listener, or onAttach throws.
 */
package com.lanvatro.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvatro.BaseData;
import com.lanvatro.Connection.ApiCallBack;
import com.lanvatro.Connection.ApiConnection;
import com.lanvatro.Constants;
import com.lanvatro.Models.UserData;
import com.lanvatro.R;
import com.lanvatro.Utils;
import com.lanvatro.activity.ChangePassword;
import com.lanvatro.activity.FAQ;
import com.lanvatro.activity.Subscription;
import com.lanvatro.activity.Tutorial;
import com.lanvatro.activity.UserProfile;
import com.lanvatro.databinding.FragmentSettingNewBinding;
import com.lanvatro.interfaces.HSCInterfaces;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;

public class SettingsFragment extends Fragment {
    /**
     * Bundle keys under which newInstance stores the two strings that onCreate reads back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Host activity, set in onAttach and cleared in onDetach; onButtonPressed forwards only while
     * it is non-null.
     */
    private HSCInterfaces.OnFragmentInteractionListener mListener;
    FragmentSettingNewBinding settingBinding;
    /**
     * Created in onCreateView. setData, onResume and the switch callbacks all use it, so they
     * depend on onCreateView having run first, which the fragment lifecycle ensures before
     * onResume.
     */
    Constants constants;

    public SettingsFragment() {
        // Required empty public constructor
    }

    /**
     * Puts both strings into the argument bundle rather than constructor fields, so they come back
     * in onCreate when the system recreates the fragment through the empty constructor.
     */
    public static SettingsFragment newInstance(String param1, String param2) {
        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        settingBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_setting_new, null, false);
        constants = new Constants(getActivity());
        settingBinding.logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One listener serves both buttons, and only the positive button does anything, so
                // Cancel just dismisses the dialog.
                DialogInterface.OnClickListener dialog = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (i == DialogInterface.BUTTON_POSITIVE) {
                            // The stored user data is cleared before the restart is triggered.
                            Constants.clearUserData(getActivity());
                            Utils.restartApp(getActivity());
                        }
                    }
                };
                // Not cancelable, so a back press or a tap outside cannot dismiss it; the user has
                // to pick Logout or Cancel.
                new AlertDialog.Builder(getActivity())
                        .setMessage("Are you sure you want to logout?")
                        .setPositiveButton("Logout", dialog)
                        .setNegativeButton("Cancel", dialog)
                        .setCancelable(false)
                        .show();
            }
        });

        settingBinding.linearProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), UserProfile.class);
                startActivity(intent);
            }
        });


        settingBinding.playVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Tutorial.class);
                startActivity(intent);

            }
        });

        settingBinding.subscription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), Subscription.class);
                startActivity(intent);
            }
        });


        settingBinding.faq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FAQ.class);
                startActivity(intent);
            }
        });


        // The switch toggles itself before its click listener runs, so isChecked() here already
        // gives the state the user just chose.
        settingBinding.switchNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, Object> map = new HashMap<>();
                map.put("user_id", constants.getUserData(getActivity()).getUser_id());
                map.put("remember_token", constants.getUserData(getActivity()).getRemember_token());
                // Turning the switch on sends "ON"; setData later compares the stored value with
                // "on" ignoring case, so both spellings match.
                map.put("send_notification", settingBinding.switchNotification.isChecked() ? "ON" : "OFF");
                sendNotification(map);
            }
        });

        return settingBinding.getRoot();
    }

    /**
     * Fills the name as first name, a space, then last name. It reads the stored user data again
     * for each field instead of keeping one copy.
     */
    void setData() {
            settingBinding.name.setText(constants.getUserData(getActivity()).getUser_fname() + " " + constants.getUserData(getActivity()).getUser_lname());

            // With a null or empty image URL, nothing is loaded and the view keeps whatever it
            // showed before.
            if (constants.getUserData(getActivity()).getUser_image() != null && !constants.getUserData(getActivity()).getUser_image().equals(""))
                Picasso.with(getActivity())
                        .load(constants.getUserData(getActivity()).getUser_image())
                        .placeholder(R.drawable.ph_profile_small)
                        .error(R.drawable.ph_profile_small)
                        .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)

                        .into(settingBinding.profileImage);

            // setChecked from code does not fire the switch's click listener, so refreshing the
            // view here sends no request. Any stored value other than "on", in any letter case,
            // leaves the switch off.
            settingBinding.switchNotification.setChecked(constants.getUserData(getActivity()).getSend_notification().equalsIgnoreCase("on"));

    }

    /**
     * The request result reaches one of five callbacks: one for success and four failure paths
     * that each show a toast and undo the switch.
     */
    void sendNotification(Map<String, Object> map) {
        Log.d("ChangePassword", map.keySet().toString());
        ApiConnection.connectPost(getActivity(), "ChangePassword", true, null, ApiCallBack.sendNotification(map),
                new ApiConnection.ConnectListener() {
                    @Override
                    public void onResponseSuccess(String response, Headers headers, int code) {
                        // Reads the stored user, changes only the notification field and writes it
                        // back, so the next setData shows the saved state.
                        UserData data = constants.getUserData(getActivity());
                        data.setSend_notification(settingBinding.switchNotification.isChecked() ? "ON" : "OFF");
                        constants.setUserData(getActivity(), data);
                    }

                    @Override
                    public void onResponseFailure(BaseData data, Headers headers, int code) {
                        Utils.popToast(getActivity(), data.getMessage());
                        // The switch already shows the user's new choice, so inverting it restores
                        // the state it had before the tap. The three callbacks below do the same
                        // and differ only in their toast text.
                        settingBinding.switchNotification.setChecked(!settingBinding.switchNotification.isChecked());

                    }

                    @Override
                    public void onFailure(Headers call) {
                        Utils.popToast(getActivity(), getString(R.string.failureLogin));
                        settingBinding.switchNotification.setChecked(!settingBinding.switchNotification.isChecked());

                    }

                    @Override
                    public void onConnectionFailure() {
                        Utils.popToast(getActivity(), getString(R.string.errorCheckNet));
                        settingBinding.switchNotification.setChecked(!settingBinding.switchNotification.isChecked());

                    }

                    @Override
                    public void onException(Headers call, int code) {
                        Utils.popToast(getActivity(), getString(R.string.errorSomething));
                        settingBinding.switchNotification.setChecked(!settingBinding.switchNotification.isChecked());

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        setData();

        // Password change is only available for direct (login type "1") accounts
        if (constants.getUserData(getActivity()).getUser_login_type().equals("1")) {
            // Because onResume runs on every return, the row's colour and listener are set again
            // each time, following the current login type.
            settingBinding.changePassword.setTextColor(getResources().getColor(R.color.textcolor));
            settingBinding.changePassword.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), ChangePassword.class);
                    startActivity(intent);
                }
            });
        } else {
            settingBinding.changePassword.setTextColor(getResources().getColor(R.color.grey));
            // The listener is cleared explicitly because an earlier onResume, for another login
            // type, may have set one.
            settingBinding.changePassword.setOnClickListener(null);
        }
    }

    /**
     * Passes the URI to the host activity only while it is attached.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the listener fails here, when the fragment is attached,
        // not later when onButtonPressed is called.
        if (context instanceof HSCInterfaces.OnFragmentInteractionListener) {
            mListener = (HSCInterfaces.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

}
