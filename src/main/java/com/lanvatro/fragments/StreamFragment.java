/*
 * Hosts the stream screen: one button opens Stream_Step1, another opens CurrentStreams, and
 * showStreamTitleDialog asks for a stream title. The host activity must implement
 * HSCInterfaces.OnFragmentInteractionListener; onAttach enforces this, and onButtonPressed
 * forwards URIs to it until onDetach drops the reference. onCreateView also builds the Wowza
 * Retrofit API interface and the Constants helper that the title dialog reads user data from.
 */
package com.lanvatro.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.lanvatro.Connection.api.API;
import com.lanvatro.Connection.api.ApiClient;
import com.lanvatro.Constants;
import com.lanvatro.R;
import com.lanvatro.activity.CurrentStreams;
import com.lanvatro.activity.Stream_Step1;
import com.lanvatro.databinding.FragmentStreamNewBinding;
import com.lanvatro.interfaces.HSCInterfaces;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;

/**
 * A simple {@link Fragment} subclass.
 * Activities that create an instance of this fragment must
 * implement the {@link HSCInterfaces.OnFragmentInteractionListener} interface
 * to handle interaction events.
 * Use the {@link StreamFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class StreamFragment extends Fragment {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    FragmentStreamNewBinding streamBinding;
    /**
     * Client from ApiClient.getClientWowza; onCreateView creates restInterfaceWowza from it.
     */
    Retrofit retrofitWowza;
    API restInterfaceWowza;
    private String mParam1;
    private String mParam2;
    /**
     * Set in onAttach and cleared in onDetach, so the fragment holds no reference to the host once
     * detached.
     */
    private HSCInterfaces.OnFragmentInteractionListener mListener;
    Constants constants;

    public StreamFragment() {
        // Required empty public constructor
    }



    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment StreamFragment.
     */
    public static StreamFragment newInstance(String param1, String param2) {
        StreamFragment fragment = new StreamFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without newInstance there are no arguments, and both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Marks onCreateView as needing API 16 (Jelly Bean) for lint checks on its callers.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        /* Inflate the layout for this fragment*/


        streamBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),R.layout.fragment_stream_new, null, false);

        // showStreamTitleDialog reads user data through this field, so that dialog can only run
        // after onCreateView has set it.
        constants = new Constants(getActivity());
        retrofitWowza = ApiClient.getClientWowza();
        restInterfaceWowza = retrofitWowza.create(API.class);
        // The square's side is half the display width, e.g. a 720 px display gives 360 by 360
        // centred params.
        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        width = width / 2;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);


        layoutParams.addRule(RelativeLayout.END_OF);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        streamBinding.tvSendBroadcast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Each button only starts its activity, with no extras.
                Intent intent=new Intent(getActivity(), Stream_Step1.class);
                startActivity(intent);
            }
        });
        streamBinding.btncurrentStream.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent=new Intent(getActivity(), CurrentStreams.class);
                startActivity(intent);
            }
        });
        return streamBinding.getRoot();
    }



    /**
     * Builds the dialog from custom_dialog, with edit1 as the title field. On Done the dialog
     * closes and the trimmed title goes into a map beside the user id and remember token from
     * Constants; Cancel only closes the dialog.
     */
    public void showStreamTitleDialog() {


        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        final View dialogView = getActivity().getLayoutInflater().inflate(R.layout.custom_dialog, null);
        dialogBuilder.setView(dialogView);

        final EditText edt = dialogView.findViewById(R.id.edit1);

        dialogBuilder.setTitle("Stream title");
        dialogBuilder.setMessage("Enter title below");

        dialogBuilder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();


                Map<String, String> map = new HashMap<>();
                map.put("user_id", constants.getUserData(getActivity()).getUser_id());
                map.put("remember_token", constants.getUserData(getActivity()).getRemember_token());
                // Trimming drops leading and trailing spaces, so an all-space entry becomes an
                // empty title.
                map.put("title", edt.getText().toString().trim());


            }
        });
        dialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });

        AlertDialog b = dialogBuilder.create();
        b.show();
    }

    /**
     * Forwards only while a listener is attached; before onAttach or after onDetach the call does
     * nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the listener makes attaching throw at once rather than fail later on
        // first use.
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
