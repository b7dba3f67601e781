/*
 * Shows a help screen that loads a bundled HTML page from the app's assets into a WebView.
 * onCreate first inflates the layout through data binding, then wires the back control to close
 * the screen, and finally reads the hsc/hsc.html asset as UTF-8 text through StreamToString and
 * hands it to the WebView. readTxt is a second reader for the same asset that copies it byte by
 * byte and returns a fallback message when opening fails. setUpData builds an in-memory FAQ tree
 * instead of reading HTML: a list of titled FaqData sections, each holding question/answer entries
 * whose answers are ordered step strings. onCreate calls only StreamToString of these helpers.
 */
package com.lanvatro.activity;

import android.content.res.AssetManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.lanvatro.Models.FaqData;
import com.lanvatro.R;
import com.lanvatro.databinding.ActivityFaqBinding;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;

/**
 * Activity whose screen shows a single WebView filled from a packaged asset, plus a back control
 * that ends the activity.
 */
public class FAQ extends AppCompatActivity {

    /**
     * Assigned in onCreate and null before it; every view access in this class goes through it.
     */
    ActivityFaqBinding binding;  // data binding used to remove default $findViewByID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the activity's content view and returns the generated binding in one call, so this
        // must run before binding.back or binding.webView are touched, or those lines would
        // dereference a null binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_faq);
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends this activity so the user returns to whatever screen launched it.
                finish();
            }
        });

        // Assets are read-only files packaged with the app and are addressed by paths relative to
        // the assets folder, such as hsc/hsc.html.
        AssetManager mg = getBaseContext().getAssets();
        InputStream is = null;


        // Everything that needs the HTML sits inside the try, so a failed open or read skips the
        // WebView setup entirely and leaves the view empty.
        try {
            is = mg.open("hsc/hsc.html", AssetManager.ACCESS_BUFFER);
            // The whole page is decoded as UTF-8 into one string, so the asset must be UTF-8
            // encoded or non-ASCII characters will come out garbled.
            String html = StreamToString(is);

            // The stream is closed once its full contents are held in the string; nothing reads
            // from it after this point.
            is.close();
            // Without this setting, any script in the loaded page would not run.
            binding.webView.getSettings().setJavaScriptEnabled(true);
            // With a WebViewClient set, link taps inside the page load in this WebView instead of
            // being handed to an external browser app.
            binding.webView.setWebViewClient(new WebViewClient());
            // A WebChromeClient lets the page use browser UI features such as JavaScript alert
            // dialogs and progress reporting.
            binding.webView.setWebChromeClient(new WebChromeClient());
            // Passing null as the base URL makes the page load with about:blank as its origin, so
            // relative paths in the HTML have no asset folder to resolve against; the markup is
            // taken from the string, not fetched.
            binding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        } catch (IOException e) {
            // A failure is only logged; the activity stays open with the back control working and
            // an empty WebView.
            e.printStackTrace();
        }
    }


    /**
     * Reads a character stream to its end and returns it as one String, or an empty string for a
     * null stream; it leaves the stream open for the caller to close.
     */
    public static String StreamToString(InputStream inputStream) throws IOException
    {
        // A null stream yields "" instead of throwing, so callers get an empty page rather than a
        // crash.
        if (inputStream != null)
        {
            // StringWriter grows as needed, so the total size of the input is not limited by the
            // 1024 buffer below.
            Writer writer = new StringWriter();
            char[] buffer = new char[1024];
            // Bytes are decoded strictly as UTF-8; BufferedReader adds its own internal buffering
            // on top of the decoder.
            Reader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            int count;
            // Each read fills up to 1024 chars and returns how many it got, or -1 at end of
            // stream; for example a 2500-character page could arrive as 1024, 1024 and 452 before
            // -1 ends the loop.
            while ((count = reader.read(buffer)) != -1)
            {
                // Only the first count chars are written, because on a short read the tail of the
                // buffer still holds stale chars from the previous pass.
                writer.write(buffer, 0, count);
            }
            return writer.toString();
        }
        else
        {
            // Empty result for the null-stream case described above.
            return "";
        }
    }





    /**
     * Loads the hsc/hsc.html asset as raw bytes and converts them to a String, returning a fixed
     * message if the asset cannot be opened.
     */
    private String readTxt(){

        InputStream inputStream = null;
        try {
            // This reaches the same app asset manager as onCreate, through the resources object
            // instead of the base context.
            inputStream = getResources().getAssets().open("hsc/hsc.html");
            // Collects the bytes in memory; it grows as needed, so the file size is not known in
            // advance.
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            try {
                // Reads one byte per call, where -1 marks the end of the stream; the first read
                // happens before the loop so that an empty file skips it entirely.
                int i = inputStream.read();
                while (i != -1)
                {
                    // write(int) stores only the low eight bits, which is the byte value read.
                    outputStream.write(i);
                    i = inputStream.read();

                }
                // Closed only on the normal path; it runs after the last byte has been copied.
                inputStream.close();
            } catch (IOException e) {
                // If reading fails partway, the exception is logged and the bytes copied so far
                // are still returned below.
                e.printStackTrace();
            }

            // toString decodes with the platform default charset rather than an explicit one,
            // unlike StreamToString, which always uses UTF-8.
            return outputStream.toString();

        } catch (IOException e) {

        }
        // Reached only when open itself throws; that exception is swallowed without logging.
        return "Failed loading html.";
    }

    /**
     * Builds the FAQ content in code as eight sections in fixed order: INVITE VIEWERS with 4
     * entries, BROADCAST/STREAMS with 16, the snapshot section with 6, SLIDESHOWS with 4, EVENTS
     * with 2, and one each for VIDEO TUTORIAL, NOTIFICATIONS and WEBSITE, 36 entries in all. Every
     * section follows the same steps: create a FaqData, set its title, fill a QA list, attach it
     * and add the section to mainList.
     */
    ArrayList<FaqData> setUpData() {
        // The order in which sections are added here is the order callers receive them.
        ArrayList<FaqData> mainList = new ArrayList<>();

        //INVITE VIEWERS
        FaqData obj1 = new FaqData();
        // Collects this section's entries; it is attached to the section with setQa only after
        // every entry has been added.
        ArrayList<FaqData.QA> listObj1 = new ArrayList<>();
        obj1.setTitle("INVITE VIEWERS");

        FaqData.QA obj1_1 = new FaqData.QA();
        // Each answer list holds one string per step, in the order the steps should be followed.
        ArrayList<String> list1 = new ArrayList<>();
        obj1_1.setQuestion("HOW DO I “INVITE VIEWERS”");
        list1.add("TAP “Start Broadcast” ON HOME PAGE");
        list1.add("GO TO “Invite Viewers” PAGE");
        list1.add("SELECT “Add”");
        list1.add("ENTER EMAIL ADDRESS");
        list1.add("TAP “Add” and “Done”");
        list1.add("TAP “INVITE”");

        obj1_1.setAnswers(list1);
        listObj1.add(obj1_1);

        FaqData.QA obj1_2 = new FaqData.QA();
        ArrayList<String> list2 = new ArrayList<>();
        obj1_2.setQuestion("HOW DO I “INVITE REGISTERED USERS/VIEWERS”?");
        list2.add("TAP “Start Broadcast” ON HOME PAGE");
        list2.add("GO TO “Invite Viewers” PAGE");
        list2.add("SELECT “Add”");
        list2.add("ENTER EMAIL ADDRESS  (ADDRESS WILL APPEAR)");
        // This step ends in a newline character, unlike its neighbours, so anything that renders
        // it will show a line break after it.
        list2.add("TAP “CIRCLE” NEXT TO USER (CIRCLE WILL APPEAR IN RED ONCE SELECTED WITH “CHECKMARK”)\n");
        list2.add("TAP “Done”");
        list2.add("TAP “INVITE”");

        obj1_2.setAnswers(list2);
        listObj1.add(obj1_2);


        FaqData.QA obj1_3 = new FaqData.QA();
        ArrayList<String> list3 = new ArrayList<>();
        obj1_3.setQuestion("HOW DO I “INVITE VIEWERS USING TEXT MESSAGING”?");
        // A single-line answer: this entry has no steps yet, only a placeholder text.
        list3.add("Coming Soon");


        obj1_3.setAnswers(list3);
        listObj1.add(obj1_3);


        FaqData.QA obj1_4 = new FaqData.QA();
        ArrayList<String> list4 = new ArrayList<>();
        obj1_4.setQuestion("HOW MANY “VIEWERS CAN I SELECT/INVITE”");
        list4.add("NO LIMIT");

        obj1_4.setAnswers(list4);
        listObj1.add(obj1_4);

        // Hands the finished entry list to the first section.
        obj1.setQa(listObj1);

        // First section, index 0 of the returned list.
        mainList.add(obj1);


        //BROADCAST
        FaqData obj2 = new FaqData();
        // The second section is the largest, with sixteen entries, obj2_1 through obj2_16.
        ArrayList<FaqData.QA> listObj2 = new ArrayList<>();
        obj2.setTitle("BROADCAST/STREAMS");


        FaqData.QA obj2_1 = new FaqData.QA();
        ArrayList<String> list2_1 = new ArrayList<>();
        obj2_1.setQuestion("HOW DO I “START A BROADCAST”?");
        list2_1.add("SIGN-IN");
        list2_1.add("TAP GREEN PULSATING IMAGE LABLED “Start Broadcast”");

        obj2_1.setAnswers(list2_1);
        listObj2.add(obj2_1);


        FaqData.QA obj2_2 = new FaqData.QA();
        ArrayList<String> list2_2 = new ArrayList<>();
        obj2_2.setQuestion("HOW DO I “CREATE STREAM”");
        list2_2.add("TAP GREEN PULSATING IMAGE LABLED “Start Broadcast”");
        list2_2.add("FILL-IN INFORMATION ON “Create Stream” PAGE AND SELECT “DONE” or SKIP");
        list2_2.add("TAP “START LIVE VIDEO”");

        obj2_2.setAnswers(list2_2);
        listObj2.add(obj2_2);


        FaqData.QA obj2_3 = new FaqData.QA();
        ArrayList<String> list2_3 = new ArrayList<>();
        obj2_3.setQuestion("HOW DO I “STOP” THE STREAM?");
        list2_3.add("TAP “END” TOP LEFT CORNER OF SCREEN");

        obj2_3.setAnswers(list2_3);
        listObj2.add(obj2_3);


        FaqData.QA obj2_4 = new FaqData.QA();
        ArrayList<String> list2_4 = new ArrayList<>();
        obj2_4.setQuestion("HOW DO I KNOW IF MY “INVITED VIEWERS” ARE VIEWING?");
        list2_4.add("SEE “Viewers: 0” TOP RIGHT CORNER OF SCREEN");

        obj2_4.setAnswers(list2_4);
        listObj2.add(obj2_4);


        FaqData.QA obj2_5 = new FaqData.QA();
        ArrayList<String> list2_5 = new ArrayList<>();
        obj2_5.setQuestion("HOW DO I “REVERSE IMAGE” TO FACE ME DURING LIVE STREAM?");
        list2_5.add("TAP “CIRCULAR IMAGE WITH ARROWS” FOUND ON SCREEN UNDERNEATH “Viewers:0”.");

        obj2_5.setAnswers(list2_5);
        listObj2.add(obj2_5);


        FaqData.QA obj2_6 = new FaqData.QA();
        ArrayList<String> list2_6 = new ArrayList<>();
        obj2_6.setQuestion("HOW DO I TAKE “SNAPSHOTS DURING LIVE STREAM”?");
        list2_6.add("TAP “Snapshot” AT ANY POINT DURING THE LIVE STREAM");
        // The storage path here is display text only; nothing in this method creates or checks
        // that folder.
        list2_6.add("VIDEO SNAPSHOTS WILL AUTOMATICALLY SAVE TO storage/HSC/Slideshow/Snapshots");

        obj2_6.setAnswers(list2_6);
        listObj2.add(obj2_6);


        FaqData.QA obj2_7 = new FaqData.QA();
        ArrayList<String> list2_7 = new ArrayList<>();
        // The next three entries share their first four steps and differ only in the later ones.
        obj2_7.setQuestion("HOW DO I “TAKE SNAPSHOTS FROM EXISTING STREAMED VIDEO’S”?");
        list2_7.add("TAP “Streams” FROM MENU BAR");
        list2_7.add("TAP “View Streams”");
        list2_7.add("TAP “My Streams”");
        list2_7.add("SELECT THE STREAMED VIDEO YOU WOULD LIKE TO VIEW AND TAP “Download”");
        list2_7.add("TAP “PLAY”");
        list2_7.add("PLAY VIDEO AND TAKE “Snapshots” OF EXISTING FOOTAGE");

        obj2_7.setAnswers(list2_7);
        listObj2.add(obj2_7);


        FaqData.QA obj2_8 = new FaqData.QA();
        ArrayList<String> list2_8 = new ArrayList<>();
        obj2_8.setQuestion("HOW DO I “SHARE MY STREAMED VIDEO’S”?");
        list2_8.add("TAP “Streams” FROM MENU BAR");
        list2_8.add("TAP “View Streams”");
        list2_8.add("TAP “My Streams”");
        list2_8.add("SELECT THE STREAMED VIDEO YOU WOULD LIKE TO VIEW AND TAP “Download”");
        list2_8.add("TAP “PLAY”");
        list2_8.add("TAP “Share”");

        obj2_8.setAnswers(list2_8);
        listObj2.add(obj2_8);


        FaqData.QA obj2_9 = new FaqData.QA();
        ArrayList<String> list2_9 = new ArrayList<>();
        obj2_9.setQuestion("HOW DO I “EDIT/CREATE HIGHLIGHTS/ADD AUDIO COMMENTARY/ TO SAVED STREAMED VIDEO”?");
        list2_9.add("TAP “Streams” FROM MENU BAR");
        list2_9.add("TAP “View Streams”");
        list2_9.add("TAP “My Streams”");
        list2_9.add("SELECT THE STREAMED VIDEO YOU WOULD LIKE TO VIEW AND TAP “Download”");
        list2_9.add("TAP “Edit”");
        list2_9.add("TAP “Trim”");
        list2_9.add("TRIM VIDEO BY DRAGGIN  BLUE & YELLOW MARKERS");
        list2_9.add("TAP “Done”");
        list2_9.add("TAP MINI VIDEO SCREEN TO PLAYBACK");
        list2_9.add("TAP “CHECK MARK” TOP OF SCREEN TO ADD AUDIO COMMENTARY");


        obj2_9.setAnswers(list2_9);
        listObj2.add(obj2_9);


        FaqData.QA obj2_10 = new FaqData.QA();
        ArrayList<String> list2_10 = new ArrayList<>();
        obj2_10.setQuestion("HOW DO I “VIEW MY DOWNLOADED VIDEO’S”?");
        list2_10.add("TAP “Media”");
        list2_10.add("TAP  GREEN “Video Archive” DESIGN");
        list2_10.add("TAP ”Downloads”");
        list2_10.add("SELECT WHICH DOWNLOADED VIDEO YOU WOULD LIKE TO VIEW  AND TAP “PLAY”");

        obj2_10.setAnswers(list2_10);
        listObj2.add(obj2_10);


        FaqData.QA obj2_11 = new FaqData.QA();
        ArrayList<String> list2_11 = new ArrayList<>();
        obj2_11.setQuestion("HOW DO I “VIEW MY STREAMED” VIDEOS?");
        list2_11.add("TAP “Streams” FROM MENU BAR”");
        list2_11.add("TAP “View Streams”");
        list2_11.add("TAP “My Streams”");
        list2_11.add("SELECT THE STREAMED VIDEO YOU WOULD LIKE TO VIEW AND TAP “PLAY”");

        obj2_11.setAnswers(list2_11);
        listObj2.add(obj2_11);

        FaqData.QA obj2_12 = new FaqData.QA();
        ArrayList<String> list2_12 = new ArrayList<>();
        obj2_12.setQuestion("HOW DO I “SHARE MY DOWNLOADED VIDEO’S”?");
        list2_12.add("TAP “Media”");
        list2_12.add("TAP  GREEN “Video Archive” DESIGN");
        list2_12.add("TAP ”Downloads”");
        list2_12.add("SELECT WHICH DOWNLOADED VIDEO YOU WOULD LIKE TO VIEW  AND TAP “PLAY”");
        list2_12.add("TAP “Share” located at the TOP of screen");

        obj2_12.setAnswers(list2_12);
        listObj2.add(obj2_12);


        FaqData.QA obj2_13 = new FaqData.QA();
        ArrayList<String> list2_13 = new ArrayList<>();
        obj2_13.setQuestion("HOW DO I “DELETE STREAMED VIDEOS”?");
        list2_13.add("TAP “Streams” FROM MENU BAR”");
        list2_13.add("TAP “View Streams”");
        list2_13.add("TAP “My Streams”");
        list2_13.add("SELECT THE STREAMED VIDEO YOU WOULD LIKE TO DELETE AND TAP “Delete”");

        obj2_13.setAnswers(list2_13);
        listObj2.add(obj2_13);


        FaqData.QA obj2_14 = new FaqData.QA();
        ArrayList<String> list2_14 = new ArrayList<>();
        obj2_14.setQuestion("HOW DO I “NAME MY STREAM”?");
        list2_14.add("GO TO HOME PAGE “Streams”");
        list2_14.add("TAP GREEN PULSATING IMAGE LABLED “Start Broadcast”");
        list2_14.add("TYPE IN NAME “Enter Title”");
        list2_14.add("TAP “Done”");

        obj2_14.setAnswers(list2_14);
        listObj2.add(obj2_14);


        FaqData.QA obj2_15 = new FaqData.QA();
        ArrayList<String> list2_15 = new ArrayList<>();
        obj2_15.setQuestion("WHAT ARE THE “TAGS” USED FOR?");
        list2_15.add("TAGS ARE USED TO ORGANIZE YOUR STREAMS");

        obj2_15.setAnswers(list2_15);
        listObj2.add(obj2_15);


        FaqData.QA obj2_16 = new FaqData.QA();
        ArrayList<String> list2_16 = new ArrayList<>();
        obj2_16.setQuestion("HOW DO I “UPLOAD COVER IMAGE”?");
        list2_16.add("GO TO HOME PAGE “Streams”");
        list2_16.add("TAP GREEN PULSATING IMAGE LABLED “Start Broadcast”");
        list2_16.add("TAP “Upload Cover Image”");
        list2_16.add("Follow Options");

        obj2_16.setAnswers(list2_16);
        listObj2.add(obj2_16);


        // Attaches all sixteen broadcast entries at once after they have been built.
        obj2.setQa(listObj2);

        // Second section, index 1.
        mainList.add(obj2);


        //SNAPHOTS
        FaqData obj3 = new FaqData();
        // The third section covers viewing, merging, commenting, sharing and deleting snapshots.
        ArrayList<FaqData.QA> listObj3 = new ArrayList<>();
        obj3.setTitle("SNAPHOTS");


        FaqData.QA obj3_1 = new FaqData.QA();
        ArrayList<String> list3_1 = new ArrayList<>();
        obj3_1.setQuestion("HOW DO I “VIEW MY SNAPSHOTS”?");
        list3_1.add("TAP “Media”");
        list3_1.add("TAP “Slideshow” DESIGN");
        list3_1.add("TAP “Snapshots”");
        list3_1.add("SELECT WHICH SNAPSHOTS YOU WOULD LIKE TO VIEW  AND TAP “PLAY”");

        obj3_1.setAnswers(list3_1);
        listObj3.add(obj3_1);


        FaqData.QA obj3_2 = new FaqData.QA();
        ArrayList<String> list3_2 = new ArrayList<>();
        // This question and its four steps match obj4_1 in the slideshow section, so the same
        // entry appears under two titles.
        obj3_2.setQuestion("HOW DO I “CREATE A SLIDE SHOW” FROM MY SNAPSHOTS?");
        list3_2.add("SELECT WHICH SNAPSHOTS YOU WOULD LIKE TO VIEW  AND TAP “PLAY”");
        list3_2.add("TAP “SELECT”");
        list3_2.add("SELECT THE IMAGES");
        list3_2.add("ONCE IMAGES ARE SELECTED, TAP “MERGE”");

        obj3_2.setAnswers(list3_2);
        listObj3.add(obj3_2);


        FaqData.QA obj3_3 = new FaqData.QA();
        ArrayList<String> list3_3 = new ArrayList<>();
        // Step two here refers to selected images, but unlike obj3_4 there is no SELECT step
        // before it.
        obj3_3.setQuestion("HOW DO I ADD “AUDIO COMMENTARY” TO SNAPSHOTS?");
        list3_3.add("SELECT WHICH SNAPSHOTS YOU WOULD LIKE TO VIEW  AND TAP “PLAY”");
        list3_3.add("ONCE IMAGES ARE SELECTED, TAP “MERGE”");
        list3_3.add("TAP  “OK”");
        list3_3.add("TAP “Start Audio Commentary” BUTTON");
        list3_3.add("SELECT “Apply”");
        list3_3.add("AUDIO COMMENTARY IS PROGRAMED TO THE LENGTH OF YOUR VIDEO");

        obj3_3.setAnswers(list3_3);
        listObj3.add(obj3_3);


        FaqData.QA obj3_4 = new FaqData.QA();
        ArrayList<String> list3_4 = new ArrayList<>();
        obj3_4.setQuestion("WHAT IF I “DO NOT WANT TO ADD COMMENTARY” TO SNAPSHOTS?");
        list3_4.add("SELECT WHICH SNAPSHOTS YOU WOULD LIKE TO VIEW  AND TAP “PLAY”");
        list3_4.add("TAP “SELECT”");
        list3_4.add("SELECT THE IMAGES");
        list3_4.add("ONCE IMAGES ARE SELECTED, TAP “MERGE”");
        list3_4.add("TAP  “OK”");
        list3_4.add("TAP “SKIP”");

        obj3_4.setAnswers(list3_4);
        listObj3.add(obj3_4);


        FaqData.QA obj3_5 = new FaqData.QA();
        ArrayList<String> list3_5 = new ArrayList<>();
        obj3_5.setQuestion("HOW DO I “SHARE SNAPSHOTS”?");
        list3_5.add("TAP “Media”");
        list3_5.add("TAP BLUE Slideshow DESIGN");
        list3_5.add("TAP ”Snapshots”");
        list3_5.add("SELECT THE CREATED SNAPSHOT  YOU WOULD LIKE TO VIEW  AND TAP “PLAY”");
        list3_5.add("TAP THE PICTURE IMAGE");
        list3_5.add("TAP “Share” located at the BOTTOM of screen");

        obj3_5.setAnswers(list3_5);
        listObj3.add(obj3_5);


        FaqData.QA obj3_6 = new FaqData.QA();
        ArrayList<String> list3_6 = new ArrayList<>();
        obj3_6.setQuestion("HOW DO I “DELETE SNAPSHOTS”?");
        list3_6.add("TAP “Media”");
        list3_6.add("TAP BLUE Slideshow DESIGN");
        list3_6.add("SELECT THE CREATED SNAPSHOT  YOU WOULD LIKE TO VIEW  AND TAP “PLAY”");
        list3_6.add("TAP “SELECT”");
        list3_6.add("SELECT THE IMAGES YOU WOULD LIKE TO DELETE");
        list3_6.add("TAP ”DELETE”");

        obj3_6.setAnswers(list3_6);
        listObj3.add(obj3_6);


        obj3.setQa(listObj3);

        // Third section, index 2.
        mainList.add(obj3);


        //SLIDESHOWS
        FaqData obj4 = new FaqData();
        // The fourth section has four entries; the first repeats the snapshot slideshow question
        // shown in the previous section.
        ArrayList<FaqData.QA> listObj4 = new ArrayList<>();
        obj4.setTitle("SLIDESHOWS");


        FaqData.QA obj4_1 = new FaqData.QA();
        ArrayList<String> list4_1 = new ArrayList<>();
        obj4_1.setQuestion("HOW DO I “CREATE A SLIDE SHOW” FROM MY SNAPSHOTS?");
        list4_1.add("SELECT WHICH SNAPSHOTS YOU WOULD LIKE TO VIEW  AND TAP “PLAY”");
        list4_1.add("TAP “SELECT”");
        list4_1.add("SELECT THE IMAGES");
        list4_1.add("ONCE IMAGES ARE SELECTED, TAP “MERGE”");

        obj4_1.setAnswers(list4_1);
        listObj4.add(obj4_1);


        FaqData.QA obj4_2 = new FaqData.QA();
        ArrayList<String> list4_2 = new ArrayList<>();
        obj4_2.setQuestion("HOW DO I “VIEW SLIDESHOWS”?");
        list4_2.add("TAP “Media”");
        list4_2.add("TAP BLUE Slideshow DESIGN");
        list4_2.add("TAP “SLIDESHOWS”");
        list4_2.add("SELECT THE CREATED SNAPSHOT  YOU WOULD LIKE TO VIEW  AND TAP “PLAY”");

        obj4_2.setAnswers(list4_2);
        listObj4.add(obj4_2);


        FaqData.QA obj4_3 = new FaqData.QA();
        ArrayList<String> list4_3 = new ArrayList<>();
        obj4_3.setQuestion("HOW DO I “SHARE SLIDESHOWS”?");
        list4_3.add("TAP “Media”");
        list4_3.add("TAP BLUE Slideshow DESIGN");
        list4_3.add("TAP “SLIDESHOWS”");
        list4_3.add("SELECT THE CREATED SNAPSHOT  YOU WOULD LIKE TO VIEW  AND TAP “PLAY”");
        list4_3.add("TAP THE SLIDESHOW IMAGE");
        list4_3.add("TAP “Share” located at the TOP of screen");

        obj4_3.setAnswers(list4_3);
        listObj4.add(obj4_3);


        FaqData.QA obj4_4 = new FaqData.QA();
        ArrayList<String> list4_4 = new ArrayList<>();
        obj4_4.setQuestion("HOW DO I “DELETE SLIDESHOWS”?");
        list4_4.add("TAP “Media”");
        list4_4.add("TAP BLUE Slideshow DESIGN");
        list4_4.add("SELECT THE CREATED SLIDESHOW YOU WOULD LIKE TO VIEW  AND TAP “PLAY”");
        list4_4.add("TAP “SELECT”");
        list4_4.add("SELECT THE SLIDESHOWS YOU WOULD LIKE TO DELETE");
        list4_4.add("TAP “DELETE”");

        obj4_4.setAnswers(list4_4);
        listObj4.add(obj4_4);


        obj4.setQa(listObj4);

        // Fourth section, index 3.
        mainList.add(obj4);



        //EVENTS
        FaqData obj5 = new FaqData();
        // The fifth section has two entries, for adding and for deleting events.
        ArrayList<FaqData.QA> listObj5 = new ArrayList<>();
        obj5.setTitle("EVENTS");


        FaqData.QA obj5_1 = new FaqData.QA();
        ArrayList<String> list5_1 = new ArrayList<>();
        obj5_1.setQuestion("HOW DO I “ADD EVENTS/REMINDERS”?");
        list5_1.add("GO TO “Events” FROM MENU BAR");
        list5_1.add("TAP “Add”");
        list5_1.add("ENTER REQUESTED INFORMATION");
        list5_1.add("TAP “Done”");
        list5_1.add("FOLLOW PROMPTS AND TAP “Ok”");

        obj5_1.setAnswers(list5_1);
        listObj5.add(obj5_1);


        FaqData.QA obj5_2 = new FaqData.QA();
        ArrayList<String> list5_2 = new ArrayList<>();
        obj5_2.setQuestion("HOW DO I “DELETE EVENTS/REMIDERS”?");
        list5_2.add("GO TO “Events” FROM MENU BAR");
        list5_2.add("LOCATE EVENT THAT YOU WANT TO DELETE");
        list5_2.add("SLIDE EVENT TO THE LEFT");
        list5_2.add("TAP “Delete”");

        obj5_2.setAnswers(list5_2);
        listObj5.add(obj5_2);


        obj5.setQa(listObj5);

        // Fifth section, index 4.
        mainList.add(obj5);


        //VIDEO TUTORIAL
        FaqData obj6 = new FaqData();
        // The sixth section has a single entry.
        ArrayList<FaqData.QA> listObj6 = new ArrayList<>();
        obj6.setTitle("VIDEO TUTORIAL");


        FaqData.QA obj6_1 = new FaqData.QA();
        ArrayList<String> list6_1 = new ArrayList<>();
        obj6_1.setQuestion("HOW DO I RE-PLAY “VIDEO TUTORIAL”?");
        list6_1.add("GO TO “Setings” FROM MENU BAR");
        list6_1.add("UNDER HELP , TAP “Play Video Tutorial”");

        obj6_1.setAnswers(list6_1);
        listObj6.add(obj6_1);


        obj6.setQa(listObj6);

        // Sixth section, index 5.
        mainList.add(obj6);


        //NOTIFICATIONS
        FaqData obj7 = new FaqData();
        // The seventh section also has a single entry.
        ArrayList<FaqData.QA> listObj7 = new ArrayList<>();
        obj7.setTitle("NOTIFICATIONS");


        FaqData.QA obj7_1 = new FaqData.QA();
        ArrayList<String> list7_1 = new ArrayList<>();
        obj7_1.setQuestion("HOW DO I “ENABLE NOTIFICATIONS”?");
        list7_1.add("GO TO “Setings” FROM MENU BAR");
        list7_1.add("TAP OPTION TO “Enable Notification”");

        obj7_1.setAnswers(list7_1);
        listObj7.add(obj7_1);


        obj7.setQa(listObj7);

        // Seventh section, index 6.
        mainList.add(obj7);


        //WEBSITE
        FaqData obj8 = new FaqData();
        // The eighth and last section has one entry whose answer is markup rather than plain
        // steps.
        ArrayList<FaqData.QA> listObj8 = new ArrayList<>();
        obj8.setTitle("WEBSITE");


        FaqData.QA obj8_1 = new FaqData.QA();
        ArrayList<String> list8_1 = new ArrayList<>();
        obj8_1.setQuestion("HOW DO I ACCESS BRIGHT LENS LIVE “WEBSITE”?");
        // The answer string holds an HTML anchor element as literal text; it becomes a tappable
        // link only if whatever displays it renders HTML.
        list8_1.add("GO TO <a href=\"http://www.brightlenslive.example\">Bright Lens Live</a>");

        obj8_1.setAnswers(list8_1);
        listObj8.add(obj8_1);


        obj8.setQa(listObj8);

        // Eighth section, index 7.
        mainList.add(obj8);

        // Returns a newly built list on each call, so every caller receives its own set of section
        // and entry objects.
        return mainList;
    }
}
