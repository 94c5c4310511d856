/*
 * Hosts the settings screen, where one onClick dispatches by view id over rows and check icons for
 * notifications, vibration, about, disclaimer, privacy, more, share and rate. Each toggle reads a
 * boolean from "mPrefs", writes its inverse and swaps the tick drawable, so the stored flag and
 * the icon stay paired. Turning notifications on or off also starts or stops
 * MyNotificationService. "isNotification" defaults to true and "isVibration" to false at every
 * read, so a fresh install shows notifications ticked and vibration unticked.
 */
package com.velrovex.statusSaver.storydownloderforwhatsapp.Settings;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.velrovex.statusSaver.storydownloderforwhatsapp.About.About;
import com.velrovex.statusSaver.storydownloderforwhatsapp.R;
import com.velrovex.statusSaver.storydownloderforwhatsapp.Service.MyNotificationService;

import java.io.File;

import unnamed.ActivityHost;
import unnamed.AdLoader;
import unnamed.DisclaimerOkListener;
import unnamed.MediaUtils;
import unnamed.SettingsBackListener;

/**
 * Registered as the click listener for ten views in onCreate; the back image uses its own listener
 * instead.
 */
public class AppSettings extends ActivityHost
        implements View.OnClickListener
{
    public static final int NO_FLAGS = 0;
    public Toolbar toolbar;
    public ActionBar actionBar;
    public ImageView backImage;
    public RelativeLayout notificationsLayout;
    public RelativeLayout vibLayout;
    public RelativeLayout aboutLayout;
    public RelativeLayout disclaimerLayout;
    public RelativeLayout privacyLayout;
    public TextView downloadLocationText;
    public TextView rateText;
    public TextView shareText;
    public TextView moreText;
    public ImageView notificationCheck;
    public ImageView vibrationCheck;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_settings);
        // AdLoader is given a view from the inflated layout, so this call has to follow
        // setContentView.
        AdLoader.load(this, findViewById(R.id.adView));


        this.prefs = getSharedPreferences("mPrefs", MODE_PRIVATE);
        this.editor = this.prefs.edit();
        this.toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(this.toolbar);

        // The toolbar's navigation icon is handled by SettingsBackListener, while the separate
        // img_back image below calls onBackPressed.
        this.toolbar.setNavigationOnClickListener(new SettingsBackListener(this));

        this.actionBar = getSupportActionBar();

        this.actionBar.setDisplayHomeAsUpEnabled(true);
        this.actionBar.setDisplayShowHomeEnabled(true);
        this.actionBar.setTitle("Settings");

        this.backImage = findViewById(R.id.img_back);
        this.backImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                AppSettings.this.onBackPressed();
            }
        });
        this.notificationsLayout = findViewById(R.id.rl_notifications);
        this.vibLayout = findViewById(R.id.rl_vib);
        this.aboutLayout = findViewById(R.id.rl_about);
        this.disclaimerLayout = findViewById(R.id.rl_disclaimer);
        this.privacyLayout = findViewById(R.id.rl_privacy_policy);
        this.moreText = findViewById(R.id.txt_more);
        this.shareText = findViewById(R.id.txt_share);
        this.rateText = findViewById(R.id.txt_rate);
        this.notificationCheck = findViewById(R.id.iv_check_unceck_notifi);
        this.vibrationCheck = findViewById(R.id.iv_check_unceck_vib);

        this.downloadLocationText = findViewById(R.id.download_location);

        // Rows and their check icons share this listener, and each notification or vibration pair
        // toggles the same preference from either view.
        this.notificationsLayout.setOnClickListener(this);
        this.vibLayout.setOnClickListener(this);
        this.aboutLayout.setOnClickListener(this);
        this.disclaimerLayout.setOnClickListener(this);
        this.privacyLayout.setOnClickListener(this);
        this.moreText.setOnClickListener(this);
        this.shareText.setOnClickListener(this);
        this.rateText.setOnClickListener(this);
        this.notificationCheck.setOnClickListener(this);
        this.vibrationCheck.setOnClickListener(this);

        this.prefs.getBoolean("is_remove_ads", false);
        this.prefs.getBoolean("is_downloaded", true);

        // java.io.File drops the trailing slash, so with a storage root of /storage/emulated/0 the
        // label reads /storage/emulated/0/Cst-Saver; the label is display only and the folder is
        // not created here.
        String fileLoc = Environment.getExternalStorageDirectory()
                .toString();
        File file = new File(fileLoc + "/Cst-Saver/");
        this.downloadLocationText.setText(file.getPath());
        Log.d("notifi", "onCreate: " + this.prefs.getBoolean("isNotification", true));
        // The default of true matches every other read of this key, so with no stored value
        // notifications show as on.
        if (this.prefs.getBoolean("isNotification", true)) {
            Log.d("notifi", "onCreate: if " + this.prefs.getBoolean("isNotification", true));
            this.notificationCheck.setImageResource(R.drawable.ticka);
        } else {
            Log.d("notifi", "onCreate:  else " + this.prefs.getBoolean("isNotification", true));
            this.notificationCheck.setImageResource(R.drawable.tickbg);
        }
        // Vibration defaults to off, so the unticked drawable shows until the user turns it on.
        if (this.prefs.getBoolean("isVibration", false)) {
            this.vibrationCheck.setImageResource(R.drawable.ticka);
        } else {
            this.vibrationCheck.setImageResource(R.drawable.tickbg);
        }
        String language = this.prefs.getString("Locale.Helper.Selected.Language", "en");
        // None of the listed language codes has any effect here.
        switch (language)
        {
            case "de":
                break;
            case "en":
                break;
            case "es":
                break;
            case "fr":
                break;
            case "hi":
                break;
            case "it":
                break;
            case "mr":
                break;
            case "ru":
                break;
            case "ta":
                break;
            case "te":
                break;
        }
    }

    @Override
    public void onClick(View view) { int sdkVersion = Build.VERSION.SDK_INT;
        switch (view.getId())
        {
            case R.id.rl_notifications:
                // The icon and flag change before the service is told to stop, so the stored value
                // is already false by the time the stop request goes out.
                if (this.prefs.getBoolean("isNotification", true)) {
                    this.notificationCheck.setImageResource(R.drawable.tickbg);
                    this.editor.putBoolean("isNotification", false).apply();
                    // Returning here skips the shared break; the effect is the same as the if/else
                    // used by the check-icon case below.
                    if (sdkVersion >= Build.VERSION_CODES.O){
                        // On Android O and later the service is asked to stop itself
                        Intent serviceIntent = new Intent(this, MyNotificationService.class)
                                .setAction("ORIO");
                        startService(serviceIntent);

                        return;
                    }
                    // Below Android O the service is stopped directly from here.
                    stopService(new Intent(this, MyNotificationService.class));
                }
                else
                {
                    this.notificationCheck.setImageResource(R.drawable.ticka);
                    this.editor.putBoolean("isNotification", true).apply();
                    // A failure to start the service is printed and swallowed, while the flag and
                    // icon already read as on.
                    try {
                        if (sdkVersion >= Build.VERSION_CODES.O) {
                            // startForegroundService obliges the service to call startForeground
                            // soon after, which MyNotificationService does in its onCreate on O
                            // and later.
                            startForegroundService(new Intent(this, MyNotificationService.class));
                        } else {
                            startService(new Intent(this, MyNotificationService.class));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.rl_vib:
                // Vibration only flips the stored flag and its icon; nothing in this class
                // vibrates.
                if (this.prefs.getBoolean("isVibration", false)) {
                    this.vibrationCheck.setImageResource(R.drawable.tickbg);
                    this.editor.putBoolean("isVibration", false).apply();
                } else {
                    this.vibrationCheck.setImageResource(R.drawable.ticka);
                    this.editor.putBoolean("isVibration", true).apply();
                }

                break;
            case R.id.rl_about:
                startActivity(new Intent(this, About.class));
                break;
            case R.id.rl_disclaimer:
                // Made non-cancelable, so back presses and outside taps leave it open, and closing
                // it is left to the listener on ok_txt, which is handed both the activity and the
                // dialog.
                final Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.disclaimer_dialog);
                dialog.setCancelable(false);
                TextView okText = dialog.findViewById(R.id.ok_txt);
                okText.setOnClickListener(new DisclaimerOkListener(this, dialog));

                dialog.show();
                break;
            case R.id.rl_privacy_policy:
                // A view intent with an https URI lets the platform choose which installed app
                // opens the policy page.
                startActivity(new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse("https://app-policy.example/privacy.html")));

                break;
            case R.id.iv_check_unceck_notifi:
                // Same toggle as the notifications row, written as an if/else with no early
                // return.
                if (this.prefs.getBoolean("isNotification", true)) {
                    this.notificationCheck.setImageResource(R.drawable.tickbg);
                    this.editor.putBoolean("isNotification", false).apply();

                    if (sdkVersion >= Build.VERSION_CODES.O) {
                        Intent serviceIntent = new Intent(this, MyNotificationService.class)
                                .setAction("ORIO");
                        startService(serviceIntent);
                    } else {
                        stopService(new Intent(this, MyNotificationService.class));
                    }
                } else {
                    this.notificationCheck.setImageResource(R.drawable.ticka);
                    this.editor.putBoolean("isNotification", true).apply();
                    try {
                        if (sdkVersion >= Build.VERSION_CODES.O) {
                            startForegroundService(new Intent(this, MyNotificationService.class));
                        } else {
                            startService(new Intent(this, MyNotificationService.class));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.iv_check_unceck_vib:
                if (this.prefs.getBoolean("isVibration", false)) {
                    this.vibrationCheck.setImageResource(R.drawable.tickbg);
                    this.editor.putBoolean("isVibration", false).apply();
                } else {
                    this.vibrationCheck.setImageResource(R.drawable.ticka);
                    this.editor.putBoolean("isVibration", true).apply();
                }

                break;
            case R.id.txt_more:
                // The more, share and rate entries are handed to MediaUtils with this activity as
                // context; rate also passes this app's package name.
                MediaUtils.openDeveloperPage(this);

                break;
            case R.id.txt_share:
                MediaUtils.shareApp(this);
                break;
            case R.id.txt_rate:
                MediaUtils.openPlayStoreListing(getPackageName(), this);
        }
    }
}
