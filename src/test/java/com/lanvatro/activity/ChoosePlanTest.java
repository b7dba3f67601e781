/*
 * Tests the plan screen for a signed-in user with no plan, against the replacement server. open
 * signs the user in and waits for the plan list. tap and confirm act on rows and dialogs. shown
 * reads the newest non-loader dialog, which lets each test see what came up after the server
 * answered. The payment outcome is switched with StripePaid, and unpaid resets it after every
 * test. saveCard, auth and LocalServer.send call the server directly, to set up or inspect state
 * that the screen does not show.
 */
package com.lanvatro.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanvatro.AppRun;
import com.lanvatro.Connection.ApiCallBack;
import com.lanvatro.Connection.LocalServer;
import com.lanvatro.Constants;
import com.lanvatro.Models.CreditCard;
import com.lanvatro.Models.UserData;
import com.lanvatro.R;
import com.stripe.android.StripePaid;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The plan screen as a signed-in user without a plan meets it, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ChoosePlanTest {
    @Rule
    public LocalServer local = new LocalServer();

    /**
     * Resetting the payment switch after every test keeps a successful charge in one test from
     * carrying into the next.
     */
    @After
    public void unpaid() {
        StripePaid.set(false);
    }

    @Test
    public void listsPlansAndSelectsOrClearsOne() throws Exception {
        ChoosePlan plan = open(LocalServer.newUser("ann@example.org", "secret1", null));
        TextView next = plan.findViewById(R.id.btnNext);
        assertEquals("FREE\nFree\n•\n3 streams a month\n•\nUp to 5 minutes a stream\n•\nInvite viewers by email\n", row(plan, 0));
        assertTrue(row(plan, 1).startsWith("BASIC\n$4.99\n•\n20 streams a month\n"));
        assertTrue(row(plan, 2).startsWith("PRO\n$49.99\n•\nUnlimited streams\n"));

        // Next with no row selected must open no dialog at all.
        next.performClick();
        AppRun.idleFor(100);
        assertNull(shown(0));

        tap(plan, 1);
        assertEquals("$4.99", next.getText().toString());
        tap(plan, 0);
        assertEquals("Free", next.getText().toString());
        // Tapping the selected row again clears the selection, and the button returns to its
        // default label.
        tap(plan, 0);
        assertEquals("Choose Plan", next.getText().toString());
        next.performClick();
        AppRun.idleFor(100);
        assertNull(shown(0));
    }

    @Test
    public void freePlanOpensTabsNowAndOnTheNextStart() throws Exception {
        ChoosePlan plan = open(LocalServer.newUser("ann@example.org", "secret1", null));
        tap(plan, 0);
        confirm(plan);
        // The free plan needs no card, so confirming goes straight to the tabs screen.
        assertTabs(AppRun.nextStarted());
        UserData stored = new Constants().getUserData(plan);
        assertTrue(stored.isIs_subscribed());
        assertFalse(stored.is_expired());

        // The stored user data marks the plan as subscribed, so a fresh start from the splash must
        // also go to the tabs.
        assertTabs(splashNext());
    }

    @Test
    public void paidPlanWithoutCardTakesTheCardForm() throws Exception {
        UserData user = LocalServer.newUser("ann@example.org", "secret1", null);
        ChoosePlan plan = open(user);
        tap(plan, 1);
        Dialog card = confirm(plan);
        card.findViewById(R.id.submitButton).performClick();
        // Submitting the empty card form is refused locally with a toast.
        assertEquals("Please fill in all the fields", ShadowToast.getTextOfLatestToast());

        // This number is refused as an invalid card.
        fill(card, "4242424242424241");
        AppRun.idleFor(200);
        assertEquals("Invalid Card.", ShadowToast.getTextOfLatestToast());

        // The form is opened again through a new Next and Yes, because the earlier one is not
        // reused.
        card = confirm(plan);
        fill(card, "4242424242424242");
        AppRun.idleFor(500);
        // With payments switched off, a valid card still leaves the user on this screen, and the
        // server holds no card.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("not charged"));
        assertNull(AppRun.nextStarted());
        assertFalse(plan.isFinishing());
        assertNull(LocalServer.send(ApiCallBack.checkCard(auth(user))).data);

        // With the charge succeeding, the same card now subscribes the user. The server's card
        // check returns a customer id.
        StripePaid.set(true);
        fill(confirm(plan), "4242424242424242");
        AppRun.idleFor(1500);
        assertTabs(AppRun.nextStarted());
        assertTrue(new Constants().getUserData(plan).isIs_subscribed());
        assertTrue(LocalServer.send(ApiCallBack.checkCard(auth(user))).data.contains("cus_"));
    }

    @Test
    public void paidPlanWithCardOnFileUsesItsCustomer() throws Exception {
        UserData user = LocalServer.newUser("ann@example.org", "secret1", null);
        // A saved card makes the screen subscribe straight away, so confirm finds no new dialog
        // after Yes.
        saveCard(user);
        ChoosePlan plan = open(user);
        tap(plan, 1);
        assertNull(confirm(plan));
        assertTabs(AppRun.nextStarted());
        String limits = LocalServer.send(ApiCallBack.checkStreamLimit(auth(new Constants().getUserData(plan)))).data;
        // The server's stream limits now name the Basic plan, which confirms the subscription was
        // made through the saved customer.
        assertTrue(limits, limits.contains("\"master_plans_name\":\"Basic\""));
    }

    @Test
    public void refusedPlanOffersAnotherCard() throws Exception {
        UserData user = LocalServer.newUser("ann@example.org", "secret1", null);
        // The user is subscribed on the server first, with plan id 2 and a saved card, so the
        // screen's later request for the same row is refused.
        Map<String, Object> take = auth(user);
        take.put("master_plans_id", "2");
        take.put("customer_id", saveCard(user));
        assertNotNull(LocalServer.send(ApiCallBack.subscribePlan(take)).data);

        ChoosePlan plan = open(user);
        tap(plan, 1);
        Dialog refused = confirm(plan);
        assertEquals("You are already subscribed to this plan", ShadowToast.getTextOfLatestToast());
        assertTrue(refused instanceof AlertDialog);
        ((AlertDialog) refused).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idleFor(100);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.cardNumber));
        assertNull(AppRun.nextStarted());
    }

    static ChoosePlan open(UserData user) throws InterruptedException {
        LocalServer.signIn(user);
        ChoosePlan plan = Robolectric.buildActivity(ChoosePlan.class).setup().get();
        // A full second of idling lets the plan list arrive from the server before rows are read.
        AppRun.idleFor(1000);
        return plan;
    }

    static RecyclerView.ViewHolder holder(ChoosePlan plan, int position) throws InterruptedException {
        RecyclerView list = plan.findViewById(R.id.rvPlan);
        // Scrolling first makes the RecyclerView bind the row. findViewHolderForAdapterPosition
        // returns null for a position that has no bound holder.
        list.scrollToPosition(position);
        AppRun.idleFor(50);
        return list.findViewHolderForAdapterPosition(position);
    }

    static String row(ChoosePlan plan, int position) throws InterruptedException {
        return AppRun.visibleText(holder(plan, position).itemView);
    }

    static void tap(ChoosePlan plan, int position) throws InterruptedException {
        holder(plan, position).itemView.performClick();
        AppRun.idleFor(50);
    }

    /** Next, then Yes; returns the dialog that shows after the server answers, if any new one does. */
    static Dialog confirm(ChoosePlan plan) throws InterruptedException {
        // The dialog count before pressing Next separates the confirmation dialog from earlier
        // ones and from what the server's answer brings up.
        int before = ShadowDialog.getShownDialogs().size();
        plan.findViewById(R.id.btnNext).performClick();
        AppRun.idleFor(50);
        AlertDialog ask = (AlertDialog) shown(before);
        assertEquals("Are you sure you want to subscribe this plan?", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.idleFor(1500);
        // Counting from before + 1 skips the confirmation itself. The result is null when nothing
        // but loaders showed after it.
        return shown(before + 1);
    }

    /** The last dialog shown since the first count ones, leaving out loaders. */
    static Dialog shown(int count) {
        Dialog last = null;
        // With count equal to the number of shown dialogs, the sublist is empty and null is
        // returned. ProgressDialog loaders never count as the result.
        for (Dialog d : ShadowDialog.getShownDialogs().subList(count, ShadowDialog.getShownDialogs().size()))
            if (!(d instanceof android.app.ProgressDialog)) last = d;
        return last;
    }

    static void fill(Dialog card, String number) {
        ((EditText) card.findViewById(R.id.nameOnCard)).setText("Ann Lee");
        ((EditText) card.findViewById(R.id.cardNumber)).setText(number);
        ((EditText) card.findViewById(R.id.month)).setText("12");
        ((EditText) card.findViewById(R.id.year)).setText("2099");
        ((EditText) card.findViewById(R.id.cvc)).setText("123");
        card.findViewById(R.id.submitButton).performClick();
    }

    /**
     * These are the credentials every plan and card call on the server needs.
     */
    static Map<String, Object> auth(UserData user) {
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", user.getUser_id());
        params.put("remember_token", user.getRemember_token());
        params.put("subscription_id", user.getSubscription_id());
        return params;
    }

    /** Saves a card on the server as the card form does; returns its customer id. */
    static String saveCard(UserData user) throws InterruptedException {
        Map<String, Object> params = auth(user);
        params.put("user_email", user.getUser_email());
        params.put("stripe_token", "tok_visa");
        // The server answers with an array of cards, and only the first one's customer id is used.
        return new Gson().fromJson(LocalServer.send(ApiCallBack.createCustomerStripe(params)).data, CreditCard[].class)[0].getCustomer_id();
    }

    static void assertTabs(Intent next) {
        assertNotNull(next);
        assertEquals(TabsActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Starts the app again, permissions granted, and returns what the splash opens. */
    static Intent splashNext() throws InterruptedException {
        // All four permissions are granted beforehand, so the splash moves on without asking for
        // any.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Robolectric.buildActivity(Splash.class).setup();
        Intent next = null;
        // Polls for up to 6 seconds of real time, idling the main looper 50 ms per turn, and
        // returns null if nothing starts.
        for (long end = System.currentTimeMillis() + 6000; next == null && System.currentTimeMillis() < end; AppRun.idleFor(50))
            next = AppRun.nextStarted();
        return next;
    }
}
