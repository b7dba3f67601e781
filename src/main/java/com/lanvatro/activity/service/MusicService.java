package com.lanvatro.activity.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

/**
 * Plays the raw "audio" resource in a loop for as long as the service is started.
 */
public class MusicService extends Service {
    MediaPlayer mediaPlayer;
    public MusicService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startid) {
        try {
            // A start while already playing replaces the player, so the old one is released first.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            // If the resource is missing or cannot be played, create returns null, the next call
            // throws, and the catch leaves mediaPlayer null.
            mediaPlayer = MediaPlayer.create(this,getResources().getIdentifier("audio", "raw", getPackageName()));
            mediaPlayer.setLooping(true);
            mediaPlayer.start();
        }catch (Exception e){

        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // the player is null when the raw "audio" resource could not be loaded
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }
}
