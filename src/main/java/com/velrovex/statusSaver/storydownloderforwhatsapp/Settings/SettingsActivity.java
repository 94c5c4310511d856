/*
 * Hosts the settings screen: the activity inflates its layout, adds a preference fragment into the
 * settings container and opens an editor on the private "mPrefs" store, which the fragment's
 * switch listeners reach through a static field. The fragment loads its entries from XML and wires
 * each one by key: about opens another activity, the privacy entry opens a web page, the
 * disclaimer entry shows a modal dialog, and the notification and vibration switches save flags
 * into "mPrefs". Turning notifications on or off also starts or stops a notification service, with
 * the call chosen by Android version.
 */
package com.velrovex.statusSaver.storydownloderforwhatsapp.Settings;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.velrovex.statusSaver.storydownloderforwhatsapp.About.About;
import com.velrovex.statusSaver.storydownloderforwhatsapp.R;
import com.velrovex.statusSaver.storydownloderforwhatsapp.Service.MyNotificationService;

import unnamed.ActivityHost;
import unnamed.DisclaimerOkListener;
import unnamed.MediaUtils;

public class SettingsActivity extends ActivityHost implements Preference.OnPreferenceClickListener {
    public ImageView backButton;

    /**
     * Static so the nested fragment's listeners can write without an activity reference; each
     * onCreate replaces it with a new editor on the same "mPrefs" file, and it must be set before
     * any switch is toggled or the listeners hit a null.
     */
    public static SharedPreferences.Editor prefsEditor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(R.id.settings,new SettingsFragment());
        // commit() is asynchronous, so the fragment builds its preferences after onCreate returns;
        // the editor assigned below is ready in time because switch changes need user input.
        transaction.commit();
        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        prefsEditor = this.getSharedPreferences("mPrefs",MODE_PRIVATE).edit();
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        String prefName = preference.getKey();

        if (prefName.equals("notifications")){
            Toast.makeText(this, "clicked", Toast.LENGTH_SHORT).show();
            return true;
        }
        if (prefName.equals("privacy_policy")){
            MediaUtils.openPrivacyPolicy(this);
            return true;
        }

        if (prefName.equals("disclaimer")){
            MediaUtils.openPrivacyPolicy(this);
        }

        return true;
    }

    public static class SettingsFragment extends PreferenceFragmentCompat{

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Every key looked up below must exist in root_preferences, since listeners are
            // attached to the results without null checks.
            setPreferencesFromResource(R.xml.root_preferences,rootKey);

            Preference about = findPreference("about");
            Preference privacyPolicy = findPreference("privacy_policy");
            Preference disclaimer = findPreference("disclaimer");

            final SwitchPreferenceCompat notificationPref = findPreference("notifications");
            final SwitchPreferenceCompat vibrationPref = findPreference("vibration");

            about.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent about = new Intent(getContext(), About.class);
                    startActivity(about);
                    return true;
                }
            });
            privacyPolicy.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // Hands the policy address to whatever app handles ACTION_VIEW for it.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/policy.html"));
                    startActivity(browserIntent);
                    return true;
                }
            });
            disclaimer.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    AlertDialog.Builder disclaimerDialog = new AlertDialog.Builder(getContext(), R.style.MyCustomDialogTheme);
                    // With cancel disabled, back presses and outside taps leave the dialog open,
                    // so the OK button's listener is the only way to close it.
                    disclaimerDialog.setCancelable(false);
                    String disclaimer = getResources().getString(R.string.disclaimer_text);

                    disclaimerDialog.setTitle("Disclaimer")
                            .setMessage(disclaimer)
                            .setPositiveButton("OK", new DisclaimerOkListener(SettingsFragment.this));

                    AlertDialog alertDialog = disclaimerDialog.create();
                    alertDialog.show();
                    return true;
                }
            });
            notificationPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {

                    int sdkVersion = Build.VERSION.SDK_INT;

                    // newValue is the switch's Boolean, so equals(true) matches only when it is
                    // turned on; the flag is stored before the service call.
                    if (newValue.equals(true)){
                        prefsEditor.putBoolean("isNotification",true).apply();
                        // Start Service Here
                        if (sdkVersion >= Build.VERSION_CODES.O) {
                            // From API 26 (O) a service started from the app must use
                            // startForegroundService, which obliges it to go foreground soon after
                            // starting.
                            getContext().startForegroundService(new Intent(getContext(), MyNotificationService.class));
                        }else {
                            getContext().startService(new Intent(getContext(), MyNotificationService.class));
                        }
                    }else {
                        prefsEditor.putBoolean("isNotification",false).apply();

                        // Stop the service; on Android O and above it is told to stop itself via the "ORIO" action
                        try {
                            if (sdkVersion >= Build.VERSION_CODES.O) {
                                getContext().startService(new Intent(getContext(), MyNotificationService.class).setAction("ORIO"));
                            } else {
                                getContext().stopService(new Intent(getContext(), MyNotificationService.class));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    // Returning true accepts the change, so the switch also persists its own state
                    // under its key besides the "isNotification" copy.
                    return true;
                }
            });

            vibrationPref.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {

                    // Mirrors the switch into "isVibration"; returning true lets the switch keep
                    // its new state.
                    if (newValue.equals(true)){
                        prefsEditor.putBoolean("isVibration",true).apply();
                    }else {
                        prefsEditor.putBoolean("isVibration",false).apply();
                    }

                    return true;
                }
            });
        }
    }
}
