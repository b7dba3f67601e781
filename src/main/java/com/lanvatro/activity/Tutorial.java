/*
 * Plays a video bundled in the app's raw resources full-screen with standard media controls, and
 * closes on back press.
 */
package com.lanvatro.activity;

import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;

import com.lanvatro.R;
import com.lanvatro.databinding.ActivityTutorialBinding;

public class Tutorial extends AppCompatActivity {
    ActivityTutorialBinding binding;
    MediaController mediaController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Title removal and full-screen flags come before setContentView, because window features
        // must be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutorial);
        mediaController = new MediaController(Tutorial.this);
        mediaController.setAnchorView(binding.videoView);
        // The android.resource URI addresses the raw resource by package name and resource id.
        String VideoURL = "android.resource://" + getPackageName() + "/" + R.raw.video_2;
        binding.videoView.setVideoURI(Uri.parse(VideoURL));
        binding.videoView.setMediaController(mediaController);
        binding.videoView.start();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

}
