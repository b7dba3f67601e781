/*
 * Offers a list of bundled sound effects, plays one as a preview when the adapter reports a tap,
 * and returns the chosen one to the caller. The six category arrays are flattened into 53
 * "Category+name" strings for a SingleSelectSongAdapter. The adapter calls back through playSound,
 * and Done reads the adapter's selection and returns it under the "result" extra.
 */
package com.lanvatro.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvatro.R;
import com.lanvatro.adapter.SingleSelectSongAdapter;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class SelectSoundActivity extends AppCompatActivity implements SingleSelectSongAdapter.Playlisterner {


    /**
     * Only one preview player is held at a time; each new preview replaces it, and onDestroy
     * releases it.
     */
    private MediaPlayer mp;
    StickyListHeadersListView mainList;
    SingleSelectSongAdapter singleSelectSongAdapter;
    private ArrayList<String> arrayList = new ArrayList<>();
    TextView txt_done;


    /**
     * Each name is looked up as a res/raw resource by playSong, so it has to match a raw file name
     * exactly.
     */
    private final String[] animal = {"bear", "cat_meow", "clucking_hen_in_countryside", "countryside_summer_afternoon", "cow_moo", "coyote", "dogs_barking", "jungle_animal", "lion_roar", "pig", "rat_squeak", "rooster_crowing", "wolf_howl_one"};
    private final String[] business = {"casino_slots", "grandfather_clock_ticking"};
    private final String[] family = {"alarm_clock", "noisy_creaks", "plate_glass_throw"};
    private final String[] fun = {"applause_strong", "cartoon_disappoint_fanfares", "cartoon_hi_there", "cartoon_kid_laughter", "cartoon_male_crying", "cartoon_mocking_sounds", "cartoon_tuba_comedy_theme", "cartoon_ungly_eating", "cartoon_voice_male_uh_oh", "cartoon_voice_please_no_male", "evil_laugh", "fart", "fireworks_show_looping"};
    private final String[] misc = {"aircraft_carrier_deck_alarm", "alarm_clock_ticking", "angelic_stingers", "balloon_animal_twist_shape", "balloon_release_air_fart", "bubbles_magic_popping", "church_bell_multiple", "city_night_crickets_cars", "drum_pipe_parade", "falling_person", "gargle", "huge_distorted_explosion", "magic_bouncing_harp_spell", "male_peeing_session", "nyc_street_traffic", "ocean_beach", "toilet_flush"};
    private final String[] sport = {"basketball_bounce", "chanting_concert_applause", "crowd_distant_screamy_applause", "crowd_sporting_event_cheer_noise", "football_applause"};


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_sound);
        mp = new MediaPlayer();
        mainList = findViewById(R.id.listView1);
        txt_done = findViewById(R.id.txt_done);

        for (int i = 0; i < animal.length; i++) {
            // Entries join a category label and a resource name with a plus sign; animal[0] gives
            // "Animal+bear". Labels are used exactly as written here.
            arrayList.add("Animal+" + animal[i]);
        }
        for (int i = 0; i < business.length; i++) {
            arrayList.add("Busniess+" + business[i]);
        }
        for (int i = 0; i < family.length; i++) {
            arrayList.add("Family+" + family[i]);
        }
        for (int i = 0; i < fun.length; i++) {
            arrayList.add("Fun+" + fun[i]);
        }
        for (int i = 0; i < misc.length; i++) {
            arrayList.add("Misc+" + misc[i]);
        }
        for (int i = 0; i < sport.length; i++) {
            arrayList.add("Sport+" + sport[i]);
        }

        // The activity is passed twice, once as the context and once as the Playlisterner that
        // receives play requests.
        singleSelectSongAdapter = new SingleSelectSongAdapter(arrayList, this, this);
        mainList.setAdapter(singleSelectSongAdapter);


        txt_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (singleSelectSongAdapter != null) {
                    String selectedSong = singleSelectSongAdapter.getSelectedSong();
                    // An empty selection shows a toast and keeps the screen open; otherwise the
                    // name goes back with RESULT_OK.
                    if (selectedSong.length() > 0) {
                        Intent intent = new Intent();
                        intent.putExtra("result", selectedSong);
                        setResult(RESULT_OK, intent);
                        finish();

                    } else {
                        Toast.makeText(SelectSoundActivity.this, "Please select song", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


    }

    /**
     * Releases the current player before creating the next, so previews never overlap. The
     * resource id comes from looking up the name among the raw resources of this package.
     */
    public void playSong(int pos, String songName) {
        mp.release();
        try {
            mp = MediaPlayer.create(getApplicationContext(), getResources().getIdentifier(songName, "raw", getPackageName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mp.start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mp.release();
    }

    @Override
    public void playSound(int pos, String songName) {
        playSong(pos, songName);
    }


}
