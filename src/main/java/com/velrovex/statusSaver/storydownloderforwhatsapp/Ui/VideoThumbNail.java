/*
 * Shows one video's thumbnail with save or delete, share and play controls. onCreate reads the
 * path from the "StringIneedVideo" extra and loads the thumbnail with Glide. It sets the download
 * button from two inputs: whether a file of the same name is already saved, and the
 * "isFromDownload" extra, which turns the button into delete. Saving and deleting both wait one
 * second behind a progress indicator before acting. PlayActivity shows an interstitial ad and
 * opens MainVideoPlayer with the same path once the ad closes or fails.
 */
package com.velrovex.statusSaver.storydownloderforwhatsapp.Ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.velrovex.statusSaver.storydownloderforwhatsapp.R;

import java.io.File;

import unnamed.ActivityHost;
import unnamed.AdLoader;
import unnamed.AdManager;
import unnamed.MediaUtils;
import unnamed.LoadingDialog;

public class VideoThumbNail extends ActivityHost {

    /**
     * Null when the activity starts without extras or without the path extra; only the save branch
     * of the download click checks it.
     */
    public String videoPath;
    public ImageView downloadButton;
    public ImageView shareButton;
    public Bundle extras;
    public ProgressBar progressBar;
    public AdManager adManager;
    /**
     * True when the "isFromDownload" extra is set; it switches the download button into a delete
     * button and picks the delete branch on click.
     */
    public boolean isFromDownload;
    public String fileName;
    public SharedPreferences prefs;

    public static final int DEFAULT_VALUE = 0;
    public LoadingDialog loadingDialog;
    public ImageView backButton;

    /**
     * Routes the press through the dispatcher so any registered back callbacks receive it; the
     * back arrow uses the same route.
     */
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }


    @SuppressLint("CheckResult")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_thumbnail);
        // adManager serves the interstitial in PlayActivity; the banner is loaded separately into
        // the adView frame.
        adManager = new AdManager(this);
        RelativeLayout adFrame = this.findViewById(R.id.adView);
        AdLoader.loadBanner(this, adFrame);

        ImageView thumbnail = findViewById(R.id.imageVideo);
        downloadButton = findViewById(R.id.download_image);
        shareButton = findViewById(R.id.share_image);
        backButton = findViewById(R.id.back_arrow);
        loadingDialog = new LoadingDialog(this);
        progressBar = findViewById(R.id.loading);
        prefs = getSharedPreferences("mPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        boolean isRemoveAds = prefs.getBoolean("is_remove_ads", false);
        boolean isDownloaded = prefs.getBoolean("is_downloaded", true);

        extras = getIntent().getExtras();
        if (extras != null) {
            int showBar = extras.getInt("ShowBar");
            isFromDownload = extras.getBoolean("isFromDownload");

        }
        if (extras == null) {
            videoPath = null;

        } else {
            videoPath = extras.getString("StringIneedVideo");
            if (videoPath != null) {
                // The file name is the part after the last slash, e.g. "/x/Statuses/a1.mp4" gives
                // "a1.mp4"; a path with no slash stays whole, since lastIndexOf returns -1 and
                // substring starts at 0.
                fileName = videoPath.substring(videoPath.lastIndexOf("/") + 1);
                // A saved file of that name disables the button with the done icon; otherwise a
                // button left disabled is re-enabled with the download icon.
                if (MediaUtils.isFileAlreadyDownloaded(fileName)) {
                    Log.d("urlll", "onCreate: imageNAme= " + fileName);

                    downloadButton.setImageResource(R.drawable.ic_done_white_30dp);
                    downloadButton.setEnabled(false);


                } else {
                    Log.d("urlll", "onCreate: imageNAme= Not EXIST " + fileName);

                    if (!downloadButton.isEnabled()) {
                        downloadButton.setImageResource(R.drawable.ic_file_download_white_24dp);
                        downloadButton.setEnabled(true);

                    }
                }
                Glide.with( this)
                        .load(videoPath)
                        .into(thumbnail);
            }
        }

        // Applied after the saved-file check so that it wins: the button is re-enabled for delete
        // even when the previous branch disabled it.
        if (isFromDownload) {
            downloadButton.setEnabled(true);
            downloadButton.setImageResource(R.drawable.ic_delete_white_24dp);
        }

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete branch: "yes" closes the confirmation and shows the loading dialog, while
                // "NO" only dismisses it.
                if (isFromDownload) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(VideoThumbNail.this, R.style.MyCustomDialogTheme);
                    builder.setTitle(getResources().getString(R.string.alert))
                            .setMessage(getResources().getString(R.string.delete))
                            .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    loadingDialog.dialog.show();
                                    dialog.dismiss();

                                    // The one-second delay keeps the loading dialog on screen
                                    // before the file is deleted; finish() runs whether or not the
                                    // delete succeeds, and a failed one shows the error toast.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadingDialog.dialog.dismiss();
                                            try {
                                                File file = new File(videoPath);
                                                if (!file.delete()) Toast.makeText(VideoThumbNail.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                                            } catch (Exception e) {
                                                Log.e("tag", e.getMessage());
                                            }

                                            finish();
                                        }
                                    }, 1000);

                                }
                            })
                            .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();


                } else if (videoPath != null) {
                    // Save branch: the button is swapped for the progress bar, and a second later
                    // the runnable swaps them back, marks the button done and disabled, and saves
                    // the file through MediaUtils.saveToStatusFolder. The visibility check lets
                    // the runnable act only while the progress bar is still showing. Without a
                    // path, a click only shows the error toast.
                    if (downloadButton.getVisibility() == View.VISIBLE) {
                        downloadButton.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (progressBar.getVisibility() == View.VISIBLE) {
                                downloadButton.setVisibility(View.VISIBLE);
                                downloadButton.setImageResource(R.drawable.ic_done_white_30dp);
                                downloadButton.setEnabled(false);
                                progressBar.setVisibility(View.GONE);
                                MediaUtils.saveToStatusFolder(videoPath, VideoThumbNail.this);
                            }
                        }
                    }, 1000);
                } else Toast.makeText(VideoThumbNail.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();

            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MediaUtils.shareImage(videoPath, VideoThumbNail.this);

            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getOnBackPressedDispatcher().onBackPressed();
            }
        });
    }


    public void PlayActivity(View view) {

        // Both ad callbacks start MainVideoPlayer with videoPath under "videoFull", so the player
        // opens whether the interstitial is closed or fails; the ad is the only step between the
        // call and playback.
        adManager.showInterstitial(new AdManager.AdCallback() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(VideoThumbNail.this, MainVideoPlayer.class).putExtra("videoFull", videoPath));
            }

            @Override
            public void onAdFailed() {

                startActivity(new Intent(VideoThumbNail.this, MainVideoPlayer.class).putExtra("videoFull", videoPath));
            }
        });


    }


}
