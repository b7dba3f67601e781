/*
 * Drives the audio-commentary screen that turns snapshot pictures into a slideshow video, with
 * Robolectric. Each test opens the screen the way the snapshot grid's Merge does. It then takes
 * one of three paths: Skip, recording from the microphone, or choosing a sound from
 * SelectSoundActivity. slideshowPlayed then waits for the player intent and confirms the result.
 * It checks that the database holds exactly one type-2 media row for the album's live id, that its
 * path is what the player was given, and that the named working files are gone. MediaFiles.streams
 * reports which tracks the video has, so each test can tell a silent result from one with sound.
 */
package com.lanvatro.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.lanvatro.AppRun;
import com.lanvatro.R;
import com.lanvatro.storm.DatabaseHelper;
import com.lanvatro.storm.TB_Album;
import com.lanvatro.storm.TB_Media;

import org.junit.Before;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AudioRecordActivityTest {
    /**
     * Rebuilt before every test. Its live_id is what slideshowPlayed looks up in the database.
     */
    TB_Album album;

    @Before
    public void setUp() throws Exception {
        MediaFiles.ready();
        album = new TB_Album();
        // slideshowPlayed queries getAllMedia with this same id, so the two must stay equal.
        album.live_id = "live-3";
        album.title = "Final";
        album.creator_name = "Ann";
        album.thumbnail_url = "";
    }

    /** Opens the screen as the snapshot grid's Merge does, with pictures kept outside HSC/ (it does not exist yet), named with a space. */
    AudioRecordActivity open(int pictures) throws Exception {
        ArrayList<String> images = new ArrayList<>();
        // Pictures alternate by index: even indexes are red, odd are blue. For example, open(3)
        // makes p 0 red, p 1 blue and p 2 red. Every name contains a space.
        for (int i = 0; i < pictures; i++)
            images.add(MediaFiles.picture("DCIM/p " + i + ".jpg", i % 2 == 0 ? "red" : "blue").getPath());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioRecordActivity.class)
                .putExtra("data", album).putExtra("from", "snapshot").putExtra("images", images);
        // setup() runs the full lifecycle, so the screen is resumed and its first dialog is
        // already up when the helper answers it.
        AudioRecordActivity screen = Robolectric.buildActivity(AudioRecordActivity.class, intent).setup().get();
        MediaFiles.answer(DialogInterface.BUTTON_POSITIVE); // "Use record button ..." Ok
        return screen;
    }

    /** Waits for the slideshow: stored as type 2 for the stream and played; returns its file. */
    File slideshowPlayed() throws Exception {
        // Allows up to 60 seconds for the slideshow to be built and the next activity to start.
        Intent play = MediaFiles.next(60000);
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // Exactly one type-2 row must exist for the album, so a second run of the merge would fail
        // here.
        List<TB_Media> stored = new DatabaseHelper(RuntimeEnvironment.getApplication()).getAllMedia("live-3", 2);
        assertEquals(1, stored.size());
        assertEquals(play.getStringExtra("path"), stored.get(0).path);
        // The merge's list file must have been removed by the time the player starts.
        assertFalse(MediaFiles.es("HSC/merge/bodyPart.txt").exists());
        // Opening the player from the intent and reading its VideoView path proves that the stored
        // file is what plays.
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup().get();
        assertEquals(stored.get(0).path, shadowOf(player.videoView).getVideoPath());
        return new File(stored.get(0).path);
    }

    @Test
    public void skipMakesASilentSlideshowThatTheSlideshowListShows() throws Exception {
        // The slideshow list screen is opened first, with its Slideshow tab selected, so the test
        // can later check that it picks up the new video without being reopened.
        MainSSActivity lists = Robolectric.setupActivity(MainSSActivity.class);
        lists.binding.tvSlideshow.performClick();
        AudioRecordActivity screen = open(2);
        screen.findViewById(R.id.skip).performClick();
        File video = slideshowPlayed();
        // Only a video track, so Skip produces a slideshow without sound.
        assertEquals("video", MediaFiles.streams(video));
        assertTrue(screen.isFinishing());

        // Lets posted work run so the list screen can refresh after the new media row.
        AppRun.idleFor(100);
        RecyclerView list = lists.findViewById(R.id.content_frame).findViewById(R.id.recyclerView);
        assertEquals(1, list.getChildCount());
        assertTrue(AppRun.visibleText(list).contains("Final"));
    }

    @Test
    public void recordedCommentaryStopsOnItsOwnAndGoesUnderSixPictures() throws Exception {
        AudioRecordActivity screen = open(6);
        screen.findViewById(R.id.ivStartRecord).performClick();
        // The first recorder is read by reflection before the second click replaces it.
        MediaRecorder first = ReflectionHelpers.getField(screen, "mRecorder");
        screen.findViewById(R.id.ivStartRecord).performClick(); // starts the take again
        // Starting again must release the earlier recorder rather than leave it open.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(first).getState());
        MediaFiles.sound(MediaFiles.es("HSC/merge/temp.mp3"), 12); // the microphone's part
        // Allows up to 20 seconds for the Apply dialog, which shows after the recording has
        // stopped by itself.
        MediaFiles.waitForDialog("Apply", 20000);
        for (Dialog shown : ShadowDialog.getShownDialogs())
            assertFalse(shown instanceof ProgressDialog && shown.isShowing()); // "Processing..." is gone
        MediaFiles.answer(DialogInterface.BUTTON_POSITIVE);
        File video = slideshowPlayed();
        // The video now carries an audio track beside the picture track.
        assertEquals("video\naudio", MediaFiles.streams(video));
        // The intermediate silent video must not be left behind.
        assertFalse(MediaFiles.es("HSC/merge/simplevideo.mp4").exists());
    }

    @Test
    public void chosenSoundIsUsedAndNoChoiceIsRefused() throws Exception {
        AudioRecordActivity screen = open(1);
        screen.findViewById(R.id.mSelectSound).performClick();
        // The sound picker's start intent is captured so that its result can be handed back to
        // this screen at the end.
        Intent choose = AppRun.nextStarted();
        Activity sounds = Robolectric.buildActivity(SelectSoundActivity.class, choose).setup().get();
        ListView list = ((StickyListHeadersListView) sounds.findViewById(R.id.listView1)).getWrappedList();
        // Pressing Done with nothing selected must be refused with a toast and must not finish.
        sounds.findViewById(R.id.txt_done).performClick();
        assertEquals("Please select song", ShadowToast.getTextOfLatestToast());
        ((StickyListHeadersListView) sounds.findViewById(R.id.listView1)).setSelection(18);
        AppRun.idleFor(100);
        String shown = AppRun.visibleText(sounds.findViewById(R.id.listView1));
        assertTrue(shown, shown.contains("Fun Sounds")); // not under "Family Sounds"
        ((StickyListHeadersListView) sounds.findViewById(R.id.listView1)).setSelection(0);
        AppRun.idleFor(100);
        // Every MediaPlayer the picker creates is collected, so each preview can be checked on its
        // own.
        List<MediaPlayer> played = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0)); // Android decodes the sounds
        ShadowMediaPlayer.setCreateListener((player, shadow) -> played.add(player));
        // The first press on row 4's play button must start a playing preview.
        list.getChildAt(4).findViewById(R.id.playIMage).performClick();
        assertTrue(played.get(played.size() - 1).isPlaying());
        list.getChildAt(4).findViewById(R.id.playIMage).performClick(); // the preview again
        // A second press ends the first player and starts a new one, so no two previews play
        // together.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(played.get(0)).getState());
        assertTrue(played.get(1).isPlaying());
        list.getChildAt(4).findViewById(R.id.singlesSelection).performClick();
        sounds.findViewById(R.id.txt_done).performClick();
        assertTrue(sounds.isFinishing());
        // Row 4's selection comes back as the result extra.
        assertEquals("cow_moo", shadowOf(sounds).getResultIntent().getStringExtra("result"));
        // The picker's result is delivered to the recording screen as an OK activity result for
        // the same intent.
        shadowOf(screen).receiveResult(choose, Activity.RESULT_OK, shadowOf(sounds).getResultIntent());

        screen.findViewById(R.id.ivStartRecord).performClick(); // nothing said into the microphone
        MediaFiles.waitForDialog("Apply", 20000);
        MediaFiles.answer(DialogInterface.BUTTON_POSITIVE);
        // With no voice recorded, the chosen sound alone still gives the slideshow an audio track.
        assertEquals("video\naudio", MediaFiles.streams(slideshowPlayed()));
    }
}
