/*
 * Shows a media menu with two buttons, one opening the slideshow screen and one opening the video
 * archive screen. Each tap starts its activity with a plain Intent and no extras. The fragment
 * also keeps the host as an interaction listener between onAttach and onDetach, and onAttach
 * throws if the host does not implement it.
 */
package com.lanvatro.fragments;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvatro.R;
import com.lanvatro.activity.MainArchiveActivity;
import com.lanvatro.activity.MainSSActivity;
import com.lanvatro.databinding.FragmentMediaNewBinding;
import com.lanvatro.interfaces.HSCInterfaces;

/**
 * The host context must implement OnFragmentInteractionListener or onAttach throws a
 * RuntimeException.
 */
public class MediaFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    FragmentMediaNewBinding binding;
    private String mParam1;
    private String mParam2;

    private HSCInterfaces.OnFragmentInteractionListener mListener;

    public MediaFragment() {
    }

    /**
     * Puts both strings into the arguments Bundle so onCreate can restore them after recreation.
     */
    public static MediaFragment newInstance(String param1, String param2) {
        MediaFragment fragment = new MediaFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the bare constructor was used, and both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with a null parent; the root is returned and attached by the fragment manager.
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_media_new, null, false);


        // Opens MainSSActivity on top of the current activity.
        binding.goToSlideShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MainSSActivity.class);
                startActivity(intent);
            }
        });


        // Opens MainArchiveActivity on top of the current activity.
        binding.goToVideoArchive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MainArchiveActivity.class);
                startActivity(intent);
            }
        });

        return binding.getRoot();
    }


    /**
     * Forwards the URI to the host; after onDetach the listener is null and the call is dropped.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        // Cleared so the fragment holds no reference to a detached host.
        mListener = null;
    }
}
