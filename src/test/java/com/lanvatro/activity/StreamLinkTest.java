package com.lanvatro.activity;

import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.lanvatro.AppRun;
import com.lanvatro.Connection.LocalServer;
import com.lanvatro.Models.IrisStream;
import com.lanvatro.Models.UserData;
import com.lanvatro.iris.Live;
import com.lanvatro.iris.PlayerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Job: open a stream link http://livestream/host/<stream id> (Splash, TestingActivity). */
@RunWith(RobolectricTestRunner.class)
public class StreamLinkTest {
    @Rule
    public LocalServer local = new LocalServer();

    @Test
    public void aStreamLinkOpensThatStreamsPlayer() throws Exception {
        UserData ann = LocalServer.newUser("ann@example.org", "pw1234", "1");
        IrisStream stream = new Gson().fromJson(Live.createStream(ann, "b-7", "bob@example.org"), IrisStream.class);
        LocalServer.signIn(LocalServer.newUser("bob@example.org", "pw1234", "1"));
        Live.grantAll();
        // The link carries the server's stream id, while the player is expected to receive b-7 as
        // live_stream_id.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://livestream/host/" + stream.getStream_id()));

        Robolectric.buildActivity(Splash.class, link).setup();
        assertPlayerOf("b-7", 6000); // the splash waits 3 s first
        Robolectric.buildActivity(TestingActivity.class, link).setup();
        assertPlayerOf("b-7", 3000);
    }

    static void assertPlayerOf(String liveStreamId, long millis) throws Exception {
        Intent next = null;
        // Between checks, Live.runFor advances the live side by 100 ms; the loop ends on the first
        // started activity or after millis.
        for (long end = System.currentTimeMillis() + millis; next == null && System.currentTimeMillis() < end; ) {
            Live.runFor(100);
            next = AppRun.nextStarted();
        }
        assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(liveStreamId, next.getStringExtra("live_stream_id"));
    }
}
