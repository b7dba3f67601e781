/*
 * Hands data-message intents straight to MyFirebaseMessagingService, as the system would. It then
 * reads the posted notifications from the shadow NotificationManager and the intents saved in
 * their PendingIntents. A STREAM_INVITATION must open PlayerActivity with the live_stream_id taken
 * from its stream_data, while another type opens Splash.
 */
package com.lanvatro.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.lanvatro.Connection.LocalServer;
import com.lanvatro.activity.Splash;
import com.lanvatro.iris.Live;
import com.lanvatro.iris.PlayerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job: an invitation push (MyFirebaseMessagingService) shows a notification that opens the stream. */
@RunWith(RobolectricTestRunner.class)
public class InvitationPushTest {
    @Rule
    public LocalServer local = new LocalServer();

    @Test
    public void anInvitationOpensTheStreamAndOtherMessagesTheApp() throws Exception {
        // The server's reply data for a stream inviting Bob becomes the stream_data extra, so the
        // notification's target is read from actual server output.
        String stream = Live.createStream(LocalServer.newUser("ann@example.org", "pw1234", "1"), "b-9", "bob@example.org");
        deliver(new Intent().putExtra("type", "STREAM_INVITATION").putExtra("title", "Invitation")
                .putExtra("message", "Ann Lee invites you to Talk").putExtra("stream_data", stream));
        deliver(new Intent().putExtra("type", "NEWS").putExtra("title", "News").putExtra("message", "Hello"));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(2, shown.size());
        // Notifications are told apart by title rather than by position, so the test does not
        // depend on which one was posted first.
        Notification invitation = shown.get(0).extras.getString(Notification.EXTRA_TITLE).equals("Invitation") ? shown.get(0) : shown.get(1);
        Notification news = invitation == shown.get(0) ? shown.get(1) : shown.get(0);
        assertEquals("Ann Lee invites you to Talk", invitation.extras.getString(Notification.EXTRA_TEXT));
        Intent opens = shadowOf(invitation.contentIntent).getSavedIntent();
        assertEquals(PlayerActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("b-9", opens.getStringExtra("live_stream_id"));
        assertEquals(Splash.class.getName(), shadowOf(news.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void eachInvitationOpensItsOwnStream() {
        // Here stream_data is written by hand and the message equals the stream id, so each
        // notification's text names the stream its tap must open. If both taps carried the same
        // extras, one check would fail.
        for (String id : new String[]{"b-1", "b-2"})
            deliver(new Intent().putExtra("type", "STREAM_INVITATION").putExtra("message", id)
                    .putExtra("stream_data", "{\"stream\":{\"live_stream_id\":\"" + id + "\"}}"));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification shown : shadowOf(manager).getAllNotifications())
            assertEquals(shown.extras.getString(Notification.EXTRA_TEXT), shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("live_stream_id"));
    }

    /** Android's part: hands a data message to the app's messaging service. */
    static void deliver(Intent message) {
        message.setClass(RuntimeEnvironment.getApplication(), MyFirebaseMessagingService.class);
        // create() and startCommand(0, 1) run onCreate and then onStartCommand with no flags and
        // start id 1.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }
}
