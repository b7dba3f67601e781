/*
 * Declares a one-method callback interface that receives a Uri.
 */
package com.lanvatro.interfaces;

import android.net.Uri;

public class HSCInterfaces {

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
