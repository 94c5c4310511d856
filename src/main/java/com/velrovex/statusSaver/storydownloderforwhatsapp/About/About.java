/*
 * Shows the about screen: a toolbar whose navigation clicks go to AboutBackListener, the installed
 * version name read from the package manager, and an email row. Tapping that row builds a
 * plain-text send intent with a fixed recipient and subject. If an installed activity that can
 * handle the intent passes a package-name or class-name test, the intent is pinned to that
 * activity; otherwise the platform resolves it.
 */
package com.velrovex.statusSaver.storydownloderforwhatsapp.About;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.velrovex.statusSaver.storydownloderforwhatsapp.R;

import java.util.List;

import unnamed.ActivityHost;
import unnamed.AboutBackListener;

public class About extends ActivityHost
{
    public static final int NO_FLAGS = 0;
    public Toolbar toolbar;
    public ActionBar actionBar;
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new AboutBackListener(this));
        actionBar = getSupportActionBar();
        // Shows the toolbar's navigation icon, whose clicks reach the listener set on the toolbar
        // above.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle("About");
        prefs = getSharedPreferences("mPrefs", NO_FLAGS);
        SharedPreferences.Editor editor = prefs.edit();
        prefs.getBoolean("is_remove_ads", false);
        TextView textView = findViewById(R.id.txt_version_no);
        String version = null;
        try {
            // The lookup is for this app's own package; if it throws, version stays null and
            // setText then shows empty text.
            version = getPackageManager().getPackageInfo(getPackageName(), NO_FLAGS).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        textView.setText(version);
        findViewById(R.id.rl_email_us).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] recipients = {"support@feedback.example"};
                Context context = About.this;
                // ACTION_SEND with type text/plain means every app that accepts shared text is a
                // candidate, not only mail apps, which is why the match list below is filtered.
                Intent email = new Intent(Intent.ACTION_SEND);
                email.putExtra(Intent.EXTRA_EMAIL, recipients);
                email.putExtra(Intent.EXTRA_SUBJECT, "StatusSaver FeedBack");
                email.setType("text/plain");
                email.putExtra(Intent.EXTRA_TEXT, " ");
                // Prefer a Gmail activity when one can handle the intent
                List<ResolveInfo> matches = context.getPackageManager().queryIntentActivities(email, 0);
                ResolveInfo best = null;
                // Every match is checked and a later match overwrites an earlier one, so when two
                // activities pass the test the one listed last is used.
                for (final ResolveInfo info : matches)
                    if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail"))
                        best = info;
                // Pinning by package and class name sends the intent straight to that activity;
                // with no match the intent stays unpinned.
                if (best != null)
                    email.setClassName(best.activityInfo.packageName, best.activityInfo.name);
                context.startActivity(email);
            }
        });
    }
}
