/*
 * Shows the images from WhatsApp's statuses folder as a swipeable pager and lets the user save or
 * share the one on screen. onCreate lists the folder, sorts the files, drops videos and the
 * .nomedia marker, and builds the pager from the remaining paths, starting at the intent's
 * "imagePos". The current path and file name live in fields that both onCreate and the page-change
 * listener refresh, and they drive the download button: a tick and disabled state when MediaUtils
 * reports the name as saved, the download icon otherwise. Saving runs after a one-second progress
 * display.
 */
package com.velrovex.statusSaver.storydownloderforwhatsapp.Ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.velrovex.statusSaver.storydownloderforwhatsapp.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.ActivityHost;
import unnamed.AdLoader;
import unnamed.DepthPageTransformer;
import unnamed.FileSortComparator;
import unnamed.MediaUtils;
import unnamed.ImagePagerAdapter;

public class ImageSliderMain extends ActivityHost {

    public static final int DEFAULT_POSITION = 0;
    public ViewPager viewPager;
    /**
     * Absolute image paths in sorted folder order; pager positions index into it. Stays null when
     * the folder is missing or the scan throws before the list is created.
     */
    public ArrayList<String> imagePaths;
    public ImageView downloadButton, shareButton;
    public ImageView backArrow;
    public ImagePagerAdapter imageAdapter;
    public SharedPreferences prefs;
    public int startPosition;
    public ProgressBar progressBar;
    public String currentPath;
    public String imageName;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Raw folder listing including videos and .nomedia; null when the folder is missing or cannot
     * be listed.
     */
    public File[] files;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_slider_main);

        RelativeLayout relativeLayout = findViewById(R.id.adView);
        AdLoader.loadBanner(this, relativeLayout);

        if (getIntent() != null) {
            // Defaults to 0. It indexes imagePaths below, so it must fall inside the filtered list.
            startPosition = getIntent().getIntExtra("imagePos", 0);
        }

        downloadButton = findViewById(R.id.download_image);
        shareButton = findViewById(R.id.share_image);
        backArrow = findViewById(R.id.back_arrow);
        progressBar = findViewById(R.id.loading);

        prefs = getSharedPreferences("mPrefs", MODE_PRIVATE);
        prefs.edit();

        final boolean isRemoveAds = prefs.getBoolean("is_remove_ads", false);
        final boolean isDownloaded = prefs.getBoolean("is_downloaded", true);

        StringBuilder mPath = new StringBuilder();
        mPath.append(Environment.getExternalStorageDirectory().toString()).append("/WhatsApp/Media/.Statuses");

        try {

            File directory = new File(mPath.toString());
            if (directory.isDirectory()) {
                files = directory.listFiles();

                if (files != null) {
                    // Order comes from FileSortComparator built on this activity; imagePaths keeps
                    // that order, so "imagePos" must refer to positions in the same sorted,
                    // filtered list.
                    Arrays.sort(files, new FileSortComparator(this));
                }

                imagePaths = new ArrayList<>();
                // An empty folder leaves the list empty.
                if (files != null && files.length > 0) {
                    for (File aFile : files) {
                        String path = aFile.getAbsolutePath();

                        // The folder name .Statuses itself holds a dot, so lastIndexOf always
                        // finds one: ".../.Statuses/IMG1.jpg" gives ".jpg" and is kept, "x.mp4"
                        // gives ".mp4" and is dropped, ".nomedia" is dropped, and a name with no
                        // dot gives ".Statuses/name" and is kept. The test is case-sensitive, so
                        // ".MP4" passes as an image.
                        int dotIndex = path.lastIndexOf(".");
                        String extension = path.substring(dotIndex);
                        if (!extension.equals(".mp4") && !extension.equals(".nomedia")) {
                            imagePaths.add(path);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception is only logged; imagePaths keeps whatever was added before it, or stays
            // null.
            e.printStackTrace();
        }

        viewPager = findViewById(R.id.view_pager);

        // With no image listed the pager gets no adapter and currentPath stays null.
        if (imagePaths != null && !imagePaths.isEmpty()) {
            imageAdapter = new ImagePagerAdapter(this, imagePaths);

            viewPager.setPageTransformer(true, new DepthPageTransformer());
            viewPager.setAdapter(imageAdapter);
            // The page-change listener is attached only later, so this jump fires no selection
            // callback and the button state for the first page is set by the code that follows.
            viewPager.setCurrentItem(startPosition);

            currentPath = imagePaths.get(startPosition);
            int index = currentPath.lastIndexOf("/");
            // Only the file name is checked, e.g. ".../.Statuses/abc.jpg" gives "abc.jpg".
            imageName = currentPath.substring(index + 1);
            if (MediaUtils.isFileAlreadyDownloaded(imageName)) {
                Log.d("urlll", "onCreate: imageNAme= " + imageName);
                downloadButton.setImageResource(R.drawable.ic_done_white_30dp);
                downloadButton.setEnabled(false);
            }else {
                Log.d("urlll", "onCreate: imageNAme= " + "Not EXIST " + imageName);
                // Re-enabling only when disabled restores the download icon after leaving a page
                // that was already saved; an enabled button already shows it.
                if (!downloadButton.isEnabled()){
                    downloadButton.setImageResource(R.drawable.ic_file_download_white_24dp);
                    downloadButton.setEnabled(true);
                }
            }

        }

        // Registered even when no adapter was set; with no pages, no selection arrives, so
        // imagePaths is not read while null.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                currentPath = imagePaths.get(position);

                if (currentPath != null) {
                    int index = currentPath.lastIndexOf("/");
                    imageName = currentPath.substring(index + 1);

                    Log.d("urlll", "onPageSelected: pos= " + position + " imageNAme= " + imageName);
                    if (MediaUtils.isFileAlreadyDownloaded(imageName)) {
                        Log.d("urlll", "onCreate: imageNAme= " + imageName);
                        downloadButton.setImageResource(R.drawable.ic_done_white_30dp);
                        downloadButton.setEnabled(false);
                    }else {
                        Log.d("urlll", "onCreate: imageNAme= " + "Not EXIST " + imageName);
                        if (!downloadButton.isEnabled()){
                            downloadButton.setImageResource(R.drawable.ic_file_download_white_24dp);
                            downloadButton.setEnabled(true);
                        }
                    }
                }else {
                    Toast.makeText(ImageSliderMain.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The button is disabled for images already saved, and disabled views get no clicks, so
        // this runs only for pages MediaUtils does not list as downloaded.
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (currentPath != null) {
                    // The button hides for 1000 ms while progress shows. The path is taken now,
                    // so swiping within that second still saves the chosen page, and the tick
                    // shows only if that page is still selected.
                    final String path = currentPath;
                    if (downloadButton.getVisibility() == View.VISIBLE) {
                        downloadButton.setVisibility(View.GONE);
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (progressBar.getVisibility() == View.VISIBLE) {
                                downloadButton.setVisibility(View.VISIBLE);
                                if (path.equals(currentPath)) {
                                    downloadButton.setImageResource(R.drawable.ic_done_white_30dp);
                                    downloadButton.setEnabled(false);
                                }
                                progressBar.setVisibility(View.GONE);

                                MediaUtils.saveToStatusFolder(path, ImageSliderMain.this);
                            }
                        }
                    }, 1000);
                } else {
                    Toast.makeText(ImageSliderMain.this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                }
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads the pager's current item directly instead of currentPath, which stays
                // null while no image is listed.
                if (currentPath != null) MediaUtils.shareImage(imagePaths.get(viewPager.getCurrentItem()),ImageSliderMain.this);
            }
        });

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

}
