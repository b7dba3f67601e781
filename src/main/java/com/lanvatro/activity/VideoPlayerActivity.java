/*
 * Builds a MediaController anchored to the VideoView so its controls show over the video, takes
 * the file path from the launching intent and starts playback right away in onCreate.
 */
package com.lanvatro.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.VideoView;

import com.lanvatro.R;

/**
 * Plays the video file at the "path" extra, with the standard playback controls.
 */
public class VideoPlayerActivity extends AppCompatActivity {
    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        videoView = findViewById(R.id.videoView);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        // The path is read once here; a new intent delivered later does not change what plays.
        videoView.setVideoPath(getIntent().getStringExtra("path"));
        videoView.start();
    }
}
