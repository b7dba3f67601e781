/*
 * Checks that the music service plays the raw audio resource on a loop, replaces its player when
 * started a second time, and ends the player on destroy. A create listener collects every
 * MediaPlayer the service makes, so the test always inspects the newest one.
 */
package com.lanvatro.activity.service;

import android.content.Intent;
import android.media.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {

    @Test
    public void playsTheAudioInALoopUntilStopped() {
        List<MediaPlayer> players = new ArrayList<>();
        // Giving every source a 1000 ms length lets the shadow player prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0)); // Android decodes raw/audio
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ServiceController<MusicService> service = Robolectric.buildService(MusicService.class, new Intent()).create().startCommand(0, 1);
        MediaPlayer player = players.get(players.size() - 1);
        assertEquals(com.lanvatro.R.raw.audio, shadowOf(player).getSourceResId());
        assertTrue(player.isPlaying());
        assertTrue(player.isLooping());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        service.startCommand(0, 2); // started again while playing
        // The first player reaches END, and the service makes a new one, so the newest list entry
        // is read again.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        player = players.get(players.size() - 1);
        assertTrue(player.isPlaying());
        service.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
