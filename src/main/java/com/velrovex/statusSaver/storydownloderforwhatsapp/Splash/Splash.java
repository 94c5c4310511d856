/*
 * Shows the splash layout and branches on the "isFirstTime" flag in "mPrefs": when set, it waits
 * 2000 ms and then asks the ad manager to show an ad, passing a navigator built on this activity;
 * otherwise it opens the how-to-use screen at once and finishes itself.
 */
package com.velrovex.statusSaver.storydownloderforwhatsapp.Splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.velrovex.statusSaver.storydownloderforwhatsapp.Howtouse.HowToUseMain;
import com.velrovex.statusSaver.storydownloderforwhatsapp.R;

import unnamed.ActivityHost;
import unnamed.AdManager;
import unnamed.SplashNavigator;

public class Splash extends ActivityHost {

    public SharedPreferences prefs;
    public AdManager adManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        adManager = new AdManager(this);

        prefs = getSharedPreferences("mPrefs", MODE_PRIVATE);
        prefs.edit();

        ImageView logoImage = findViewById(R.id.img_logo);



         // The flag defaults to false, so with no stored value the how-to-use screen opens.
         if (prefs.getBoolean("isFirstTime",false)){
             new Handler().postDelayed(new Runnable() {
                 @Override
                 public void run() {

                     adManager.showAd(new SplashNavigator(Splash.this));
                 }
             },2000);
        }else {
             Intent home = new Intent(this, HowToUseMain.class);
             startActivity(home);
             finish();
         }
    }
}
