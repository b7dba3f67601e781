/*
 * Robolectric tests for inviting viewers to a stream. A signed-in Ann opens InviteScreen with JSON
 * extras, searches and types emails in InviteViewers, and then starts MainActivity. The tests
 * check that the invite is refused while no viewer is chosen. They check that ticked rows survive
 * view reuse and that the skip buttons ask for permissions before passing an empty invitee list.
 * Every started screen is read back through AppRun, and lists are laid out with layout before
 * their rows are read.
 */
package com.lanvatro.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lanvatro.AppRun;
import com.lanvatro.Connection.LocalServer;
import com.lanvatro.R;
import com.lanvatro.iris.Live;
import com.lanvatro.iris.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job: invite viewers (InviteScreen, InviteViewers), then on to the broadcaster. */
@RunWith(RobolectricTestRunner.class)
public class InviteViewersTest {
    /**
     * These are the JSON extras that InviteScreen receives. The tests compare them as whole
     * strings with what reaches MainActivity, so they must arrive unchanged.
     */
    static final String DATA = "{\"cat_id\":\"6\",\"stream_title\":\"Gig\"}", PLAN = "{\"stream_max_duration\":\"5\"}";
    @Rule
    public LocalServer local = new LocalServer();
    InviteScreen invite;

    @Before
    public void openInviteScreen() throws Exception {
        // Bob exists only to be found by the search. newUser returns the user that signIn takes,
        // which makes Ann the signed-in broadcaster.
        LocalServer.newUser("bob@example.org", "pw1234", "1");
        LocalServer.signIn(LocalServer.newUser("ann@example.org", "pw1234", "1"));
        // The screen reads these extras while it is being created, so they go into the intent
        // given to buildActivity rather than being set afterwards.
        Intent fromSetUp = new Intent(RuntimeEnvironment.getApplication(), InviteScreen.class).putExtra("data", DATA).putExtra("stream_data", PLAN);
        invite = Robolectric.buildActivity(InviteScreen.class, fromSetUp).setup().get();
    }

    @Test
    public void inviteFoundAndTypedEmails() throws Exception {
        // Permissions are granted first, so the refusal below can only come from the empty invitee
        // list and not from a permission request.
        Live.grantAll();
        invite.btnInvite.performClick();
        assertEquals("Add viewers or skip.", ShadowToast.getTextOfLatestToast());
        assertNull(AppRun.nextStarted());

        // Add starts InviteViewers; startNext builds that started activity so the test can drive
        // it.
        invite.btnAdd.performClick();
        InviteViewers search = (InviteViewers) AppRun.startNext(2000);
        search.inviteViewersBinding.edtEmail.setText("example");
        // The search follows the typed text, so the test idles before reading the rows.
        AppRun.idleFor(1000);
        ListView found = search.inviteViewersBinding.inviteesList;
        assertEquals("bob@example.org\n", AppRun.visibleText(layout(found))); // everyone but Ann herself
        found.getChildAt(0).findViewById(R.id.cbSearch).performClick();
        search.inviteViewersBinding.edtEmail.setText(""); // an empty search keeps the list
        AppRun.idleFor(300);
        assertEquals("bob@example.org\n", AppRun.visibleText(layout(found)));

        // A local part with no domain is refused by Add with the invalidEmail error. The corrected
        // address is then added as a typed invitee beside the ticked Bob.
        search.inviteViewersBinding.edtEmail.setText("carl@");
        search.inviteViewersBinding.add.performClick();
        assertEquals(search.getString(R.string.invalidEmail), search.inviteViewersBinding.edtEmail.getError().toString());
        search.inviteViewersBinding.edtEmail.setText("carl@example.org");
        search.inviteViewersBinding.add.performClick();
        search.findViewById(R.id.btnNext).performClick();
        assertTrue(search.isFinishing());

        // Back on InviteScreen, the chosen list holds the ticked email first and then the typed
        // one.
        ListView chosen = invite.inviteesList;
        assertEquals("bob@example.org\ncarl@example.org\n", AppRun.visibleText(layout(chosen)));
        // Removing the second row, Carl's, leaves only Bob.
        chosen.getChildAt(1).findViewById(R.id.remove).performClick();
        assertEquals("bob@example.org\n", AppRun.visibleText(layout(chosen)));

        // With Bob chosen, the invite starts MainActivity. The invitees extra holds his address,
        // and data and stream_data are passed on as received.
        invite.btnInvite.performClick();
        Intent live = AppRun.nextStarted();
        assertEquals(MainActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("bob@example.org", live.getStringExtra("invitees"));
        assertEquals(DATA, live.getStringExtra("data"));
        assertEquals(PLAN, live.getStringExtra("stream_data"));
    }

    @Test
    public void aRowScrolledAwayAndBackKeepsItsEmailOnce() throws Exception {
        // Fourteen more accounts, u10 to u23, make the results long enough that scrolling moves
        // rows out of view.
        for (int i = 10; i < 24; i++) LocalServer.newUser("u" + i + "@example.org", "pw1234", null);
        invite.btnAdd.performClick();
        InviteViewers search = (InviteViewers) AppRun.startNext(2000);
        search.inviteViewersBinding.edtEmail.setText("example");
        AppRun.idleFor(1000);
        ListView found = layout(search.inviteViewersBinding.inviteesList);
        found.getChildAt(0).findViewById(R.id.cbSearch).performClick();
        // Each scroll step is one row's height in pixels.
        int row = found.getChildAt(0).getHeight();
        // The loop scrolls down for i from -5 to -1 and back up for i from 0 to 4. Five steps each
        // way net to zero, so the first row is visible again.
        for (int i = -5; i < 5; i++) found.scrollListBy(i < 0 ? row : -row); // its row is shown in one used for others
        assertEquals(0, found.getFirstVisiblePosition());
        found.getChildAt(0).findViewById(R.id.cbSearch).performClick();
        assertEquals("[]", search.adapter.selectedInvitees.toString()); // ticked once, unticked once
    }

    @Test
    public void skipAsksForPermissionsThenOpensTheBroadcasterWithoutInvitees() throws Exception {
        invite.skip.performClick();
        // Without granted permissions, skip starts only Android's permission request. The null
        // that follows shows MainActivity was not opened.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", AppRun.nextStarted().getAction()); // Android asks, nothing else starts
        assertNull(AppRun.nextStarted());

        // Once permissions are granted, skip opens the broadcaster with an invitees extra that is
        // an empty string rather than missing.
        Live.grantAll();
        invite.skip.performClick();
        Intent live = AppRun.nextStarted();
        assertEquals("", live.getStringExtra("invitees"));
        assertEquals(DATA, live.getStringExtra("data"));

        // InviteViewers has its own skip. It also opens MainActivity with no invitees and the
        // original extras, and the permissions granted above still hold.
        invite.btnAdd.performClick();
        InviteViewers search = (InviteViewers) AppRun.startNext(2000);
        search.findViewById(R.id.skip).performClick();
        live = AppRun.nextStarted();
        assertEquals(MainActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("", live.getStringExtra("invitees"));
        assertEquals(DATA, live.getStringExtra("data"));
        assertEquals(PLAN, live.getStringExtra("stream_data"));
    }

    /**
     * Measures and lays out the list at exactly 320 by 400 pixels so its visible rows exist as
     * children before getChildAt or visibleText reads them. It returns the same list so the call
     * can be used inline.
     */
    static ListView layout(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 400);
        return list;
    }
}
