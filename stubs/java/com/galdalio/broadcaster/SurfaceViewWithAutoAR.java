// Stand-in for the broadcasting SDK's SurfaceViewWithAutoAR: the SurfaceView the camera preview and the player draw on.
package com.galdalio.broadcaster;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewWithAutoAR extends SurfaceView {

    public SurfaceViewWithAutoAR(Context context) {
        super(context);
    }

    public SurfaceViewWithAutoAR(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SurfaceViewWithAutoAR(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
