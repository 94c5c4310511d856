/*
 * Hosts the main screen: a three-tab pager of status images, videos and saved items under a
 * toolbar with a navigation drawer and a banner ad. onCreate sets up the pager and tabs, then
 * reads the "mPrefs" preferences to decide whether to start the notification service and which
 * locale to apply. It then builds the drawer toggle and asks for storage read and write access
 * with request code 20. onRequestPermissionsResult answers that code by creating the save folder,
 * or by finishing the activity on denial. Back presses close the drawer first, then show an exit
 * sheet, and finish the activity on the next press.
 */
package com.velrovex.statusSaver.storydownloderforwhatsapp.Ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.velrovex.statusSaver.storydownloderforwhatsapp.R;
import com.velrovex.statusSaver.storydownloderforwhatsapp.Service.MyNotificationService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityHost;
import unnamed.AdLoader;
import unnamed.AdManager;
import unnamed.BaseDrawerToggle;
import unnamed.ExitClickListener;
import unnamed.ExitDialog;
import unnamed.ExitDismissListener;
import unnamed.MediaUtils;
import unnamed.MenuClickListener;
import unnamed.NavigationClickListener;
import unnamed.NavigationItemListener;
import unnamed.PermissionRequestTask;
import unnamed.SavedAlbumFragment;
import unnamed.StatusImagesFragment;
import unnamed.TabSelectedListener;
import unnamed.VideoListFragment;
import unnamed.WhatsAppClickListener;
import unnamed.DrawerToggle;

public class MainActivity extends ActivityHost {
    public View bottomSheetView;
    public BottomSheetBehavior bottomSheetBehavior;
    public ViewPager viewPager;
    /**
     * Icons by tab position; the order must match the fragments added to the adapter in onCreate:
     * images, videos, saved.
     */
    public int[] tabIcons = {R.drawable.ic_imagealbum, R.drawable.ic_videoalbum, R.drawable.ic_savealbum};
    public DrawerLayout drawerLayout;
    public ExitDialog exitDialog;

    public ImageView menuIcon;
    public ImageView whatsAppIcon;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    public AdManager adManager;
    /**
     * Set by the back press that opens the exit sheet; while it is true the next back press
     * finishes the activity, and that branch sets it false again.
     */
    public boolean backPressedOnce = false;
    public Toolbar toolbar;
    public ActionBar actionBar;

    @Override
    public void onBackPressed() {
        Log.d("mainAct", "onBackPressed: ");
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawers();
        } else {
            if (backPressedOnce) {
                this.finish();
                backPressedOnce = false;
            } else {
                backPressedOnce = true;
                showBottomSheetDialog();
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void showBottomSheetDialog() {
        Log.d("mainAct", "showBottomSheetDialog: ");
        // An expanded in-layout sheet is collapsed before the exit dialog covers it.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            Log.d("mainAct", "showBottomSheetDialog: collasped");
        }
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet, null);
        RelativeLayout adFrame = view.findViewById(R.id.ad_frame);
        AdLoader.loadBanner(this, adFrame);
        View textView = view.findViewById(R.id.txt_exit);
        textView.setOnClickListener(new ExitClickListener(this));

        exitDialog = new ExitDialog(this);
        exitDialog.setContentView(view);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            exitDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        exitDialog.show();

        exitDialog.setOnDismissListener(new ExitDismissListener(this));
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;

        setContentView(R.layout.drawer_menu_main);
        adManager = new AdManager(this);
        RelativeLayout adFrame = this.findViewById(R.id.banner_main);
        AdLoader.loadBanner(this, adFrame);

        menuIcon = findViewById(R.id.img_menu);
        whatsAppIcon = findViewById(R.id.img_wp);
        viewPager = findViewById(R.id.view_pager);
        // Fragments and titles are added in pairs because getItem and getPageTitle index both
        // lists with the same position; the empty titles leave each tab to its icon.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.fragments.add(new StatusImagesFragment());
        adapter.titles.add("");
        adapter.fragments.add(new VideoListFragment());
        adapter.titles.add("");
        adapter.fragments.add(new SavedAlbumFragment());
        adapter.titles.add("");
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = this.findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(viewPager);

        // setupWithViewPager creates the tabs from the adapter, so icons can only be attached
        // after it, and getTabAt(0) to getTabAt(2) rely on exactly three pages.
        tabLayout.getTabAt(0).setIcon(tabIcons[0]);
        tabLayout.getTabAt(1).setIcon(tabIcons[1]);
        tabLayout.getTabAt(2).setIcon(tabIcons[2]);
        // Only the first tab, the one selected at start, gets the green tint here.
        tabLayout.getTabAt(0).getIcon().setColorFilter(Color.parseColor("#00b83d"), PorterDuff.Mode.SRC_IN);

        tabLayout.setOnTabSelectedListener(new TabSelectedListener(this));


        prefs = getSharedPreferences("mPrefs", Context.MODE_PRIVATE);
        editor = prefs.edit();

        bottomSheetView = findViewById(R.id.bottom_sheet);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);

        // A launch intent whose boolean extra "video" is true opens on the video tab at index 1; a
        // missing extra defaults to false and leaves tab 0.
        Intent intent = getIntent();
        if (intent != null && intent.getBooleanExtra("video", false))
            viewPager.setCurrentItem(1);
        // With "isNotification" on, the running services are scanned for MyNotificationService by
        // class name, and the service is started only when no match is found; from Android O
        // startForegroundService is used, and any start failure is only printed.
        if (prefs.getBoolean("isNotification", false)) {
            boolean isServiceRunning = false;
            ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (MyNotificationService.class.getName().equals(service.service.getClassName())) {

                    isServiceRunning = true;
                }

            }
            if (!isServiceRunning) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(new Intent(this, MyNotificationService.class));
                    } else {
                        startService(new Intent(this, MyNotificationService.class));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else Log.d("mainAct", "initSettings:  RUNNING");
        } else Log.d("mainAct", "initSettings: NO NOTIFICATION ");

        // The language preference defaults to "en"; of the listed codes only "te" calls
        // MediaUtils.setAppLocale, so every other value, listed or not, leaves the locale as it
        // is.
        String langPref = "Locale.Helper.Selected.Language";
        String language = prefs.getString(langPref, "en");
        if (language != null) {
            switch (language) {
                case "en":
                    break;
                case "de":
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
                    MediaUtils.setAppLocale(this, "te");
                    break;

            }
        }
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.sidebaricon);
        setSupportActionBar(toolbar);
        actionBar=getSupportActionBar();
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        actionBar.setTitle(getString(R.string.app_name));
        NavigationView navigationView= findViewById(R.id.nav_view);
        drawerLayout=findViewById(R.id.drawer_layout);
        // The toggle is registered as drawer listener, and the block below brings its indicator in
        // line with the drawer's current state: position 1.0 with the open description when open,
        // 0.0 with the close description when closed. The missing-navigation-icon warning is
        // logged at most once because warnedForDisplayHomeAsUp is set after it.
        BaseDrawerToggle toggle=new DrawerToggle(this,this,drawerLayout,R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(toggle);
        // Sync the drawer indicator with the current drawer state
        toggle.setPosition(toggle.drawerLayout.isDrawerOpen(GravityCompat.START) ? 1.0F : 0.0F);
        if (toggle.drawerIndicatorEnabled) {
            DrawerArrowDrawable slider = toggle.slider;
            int contentDescRes = toggle.drawerLayout.isDrawerOpen(GravityCompat.START)
                    ? toggle.openDrawerContentDescRes : toggle.closeDrawerContentDescRes;
            if (!toggle.warnedForDisplayHomeAsUp && !toggle.activityDelegate.isNavigationVisible()) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                toggle.warnedForDisplayHomeAsUp = true;
            }
            toggle.activityDelegate.setActionBarUpIndicator(slider, contentDescRes);
        }
        navigationView.setNavigationItemSelectedListener(new NavigationItemListener(this));
        menuIcon.setOnClickListener(new MenuClickListener(this));
        whatsAppIcon.setOnClickListener(new WhatsAppClickListener(this));
        // Access is requested when either storage permission is missing; from Android M
        // requestPermissions runs right after prepareForPermissionRequest(20), while older
        // versions post a PermissionRequestTask to the main looper. Code 20 is the value
        // onRequestPermissionsResult matches.
        int readPermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int writePermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (readPermissionCheck != PackageManager.PERMISSION_GRANTED || writePermissionCheck != PackageManager.PERMISSION_GRANTED) {

            String[] allPermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (currentapiVersion >= Build.VERSION_CODES.M) {
                prepareForPermissionRequest(20);
                requestPermissions(allPermissions, 20);

            } else {
                new Handler(Looper.getMainLooper()).post(new PermissionRequestTask(allPermissions, this, 20));
            }

        }

    }


    /**
     * Returning true lets the inflated menu be shown.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search_setting, menu);

        return true;
    }

    /**
     * The home item finishes the activity; every other item opens WhatsApp when "com.whatsapp" is
     * installed, or else shows a long snackbar whose action opens the store page through a market
     * link, printing the exception if no app takes it. The item then goes to the superclass in
     * every case.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) this.finish();
        else if (MediaUtils.isPackageInstalled("com.whatsapp", this))
            MediaUtils.openWhatsApp(this);
        else {
            Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), getResources().getString(R.string.whtsap_not_instl), Snackbar.LENGTH_LONG);
            snackbar.setAction(getResources().getString(R.string.install_now), new View.OnClickListener() {
                public void onClick(View view) {
                    try {
                        MainActivity.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            snackbar.setActionTextColor(getResources().getColor(R.color.colorPrimary));
            snackbar.show();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only grantResults[0], the read permission, is checked; a denial finishes the activity. An
        // interrupted request brings empty arrays and is passed on like any other code.
        if (requestCode == 20 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The save folder sits under external storage; its parent is created first with
                // mkdirs, then the folder itself. Failures are caught and only printed, so the
                // activity carries on without the folder.
                String folderFullName = Environment.getExternalStorageDirectory() + "/Cst-Saver/";
                File folder = new File(folderFullName);
                try {
                    if (!folder.getParentFile().exists()) {
                        Log.d("mainAct", "onRequestPermissionsResult: getparent file");
                        folder.getParentFile().mkdirs();
                    }
                    if (!folder.exists()) {
                        Log.d("mainAct", "onRequestPermissionsResult: create new file");

                        folder.mkdir();
                        folder.createNewFile();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else finish();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * Serves pages from two parallel public lists; getCount follows fragments, so a fragment added
     * without a matching title makes getPageTitle throw IndexOutOfBoundsException at that
     * position.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }


        @Override
        public CharSequence getPageTitle(int i) {
            return this.titles.get(i);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
