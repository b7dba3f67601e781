/*
 * Landing screen with three buttons: sign in, sign up and watch the tutorial. Sign in and sign up
 * both call changeIntroduction with false before opening their screens; the tutorial button does
 * not, so watching it leaves that setting unchanged. No button finishes this activity, so back
 * returns here.
 */
package com.lanvatro.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.lanvatro.Constants;
import com.lanvatro.R;
import com.lanvatro.databinding.ActivityIntroductionBinding;

public class Introduction extends AppCompatActivity {
    ActivityIntroductionBinding introductionBinding;
    SharedPreferences sp;
    SharedPreferences.Editor editor;
    Constants constants;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sp = PreferenceManager.getDefaultSharedPreferences(this);
        editor = sp.edit();
        constants = new Constants(this);
        introductionBinding = DataBindingUtil.setContentView(this, R.layout.activity_introduction);
        introductionBinding.btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                constants.changeIntroduction(Introduction.this,false);
                Intent intent = new Intent(Introduction.this, Login.class);
                // setFlags replaces any flags already on the intent, and NO_ANIMATION turns off
                // the transition into the next screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });
        introductionBinding.btnSignUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                constants.changeIntroduction(Introduction.this,false);
                Intent intent = new Intent(Introduction.this, SignUp.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });
        introductionBinding.playTutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Introduction.this, Tutorial.class);
                intent.putExtra("showShare", true);
                startActivity(intent);
            }
        });
    }
}
