/*
 * Displays one saved image passed in by intent and lets the user share or delete it. onCreate
 * loads a banner ad, reads the image path from the "StringIneed" extra and hands it to Glide; the
 * share and delete buttons then act on that same path. Deleting goes through a confirmation dialog
 * whose YES and NO buttons are handled by separate listener objects.
 */
package com.velrovex.statusSaver.storydownloderforwhatsapp.Ui;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.velrovex.statusSaver.storydownloderforwhatsapp.R;

import unnamed.ActivityHost;
import unnamed.AdLoader;
import unnamed.DeleteConfirmListener;
import unnamed.LoadingDialog;
import unnamed.NoDeleteClickListener;
import unnamed.MediaUtils;
import unnamed.SavedAlbumFragment;

public class DownloadedImageViewer extends ActivityHost {

    public static final int DEFAULT_POSITION = 0;
    public ImageView backArrow, image, shareImage, deleteImage;
    public Bundle extras;

    /**
     * Null when the intent carries no extras; the share and delete buttons pass it on as it is.
     */
    public String imageUrl;
    public LoadingDialog loadingDialog;
    public SharedPreferences prefs;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloaded_image_viewer);

        RelativeLayout relativeLayout = findViewById(R.id.adView);
        // The banner goes into the layout's adView container before the image is read, whether or
        // not extras exist.
        AdLoader.loadBanner(this, relativeLayout);

        extras = getIntent().getExtras();

        image = findViewById(R.id.image);

        shareImage = findViewById(R.id.share_image);
        deleteImage = findViewById(R.id.delete_image);

        backArrow = findViewById(R.id.back_arrow);
        new SavedAlbumFragment();
        loadingDialog = new LoadingDialog(this);
        if (extras == null) {
            imageUrl = null;
        } else {
            int position = extras.getInt("StringInPos");

            imageUrl = extras.getString("StringIneed");
            Log.d("TeestingURL", "onCreate:   " + imageUrl);

            Glide.with(this).load(imageUrl).into(image);

        }

        prefs = getSharedPreferences("mPrefs", MODE_PRIVATE);
        prefs.edit();

        final boolean isRemoveAds = prefs.getBoolean("is_remove_ads", false);
        final boolean isDownloaded = prefs.getBoolean("is_downloaded", true);


        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MediaUtils.shareImage(imageUrl,DownloadedImageViewer.this);
            }
        });




        deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captured at click time so the confirm listener gets the path current when the
                // dialog opened.
                final String filePath = imageUrl;

                AlertDialog.Builder dialog = new AlertDialog.Builder(DownloadedImageViewer.this, R.style.MyCustomDialogTheme);

                // Button labels are HTML so Html.fromHtml can colour them; YES hands this activity
                // and the path to DeleteConfirmListener, while NO gets only the activity.
                dialog.setTitle(getResources().getString(R.string.alert))
                        .setMessage(getResources().getString(R.string.delete))
                        .setPositiveButton(Html.fromHtml("<font color='#ff141414'>YES</font>"), new DeleteConfirmListener(DownloadedImageViewer.this, filePath))
                        .setNegativeButton(Html.fromHtml("<font color='#ff141414'>NO</font>"), new NoDeleteClickListener(DownloadedImageViewer.this));
                AlertDialog alertDialog = dialog.create();
                alertDialog.show();
            }
        });

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    public DownloadedImageViewer() {
        getSupportFragmentManager();
    }

}
