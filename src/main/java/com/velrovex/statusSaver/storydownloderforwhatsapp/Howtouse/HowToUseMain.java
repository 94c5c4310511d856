/*
 * Runs a three-page intro pager with dot indicators, a next/got-it button and left and right
 * arrows. Its state lives in the "mPrefs" shared preferences: "isFirstTime" is written whenever
 * the screen pauses, and a later creation with it set shows an interstitial through AdManager and
 * then opens Splash. On the last page the button either just finishes when "isFromMain" is set, or
 * records "isFirstTime" and opens MainActivity once the ad closes or fails.
 */
package com.velrovex.statusSaver.storydownloderforwhatsapp.Howtouse;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.velrovex.statusSaver.storydownloderforwhatsapp.R;
import com.velrovex.statusSaver.storydownloderforwhatsapp.Splash.Splash;
import com.velrovex.statusSaver.storydownloderforwhatsapp.Ui.MainActivity;

import unnamed.ActivityHost;
import unnamed.AdManager;
import unnamed.FragmentPagerBase;
import unnamed.PageTransformer;

public class HowToUseMain extends ActivityHost
{
    public ViewPager viewPager;
    public Button nextButton;
    public ImageView firstCircle;
    public ImageView secondCircle;
    public ImageView thirdCircle;
    public RelativeLayout rightArrow;
    public RelativeLayout leftArrow;
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    /**
     * Used for both exits from this screen; in each use its two callbacks do the same navigation,
     * so the next screen opens whether or not an ad was shown.
     */
    public AdManager interstitialHelper;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_how_to_use1);

        this.interstitialHelper = new AdManager(this);

        this.viewPager = findViewById(R.id.view_pager);
        this.firstCircle = findViewById(R.id.circle1);
        this.secondCircle = findViewById(R.id.circle2);
        this.thirdCircle = findViewById(R.id.circle3);
        this.rightArrow = findViewById(R.id.right_arrow);
        this.leftArrow = findViewById(R.id.left_arrow);
        this.nextButton = findViewById(R.id.next_btn);

        this.prefs = getSharedPreferences("mPrefs", MODE_PRIVATE);
        this.editor = this.prefs.edit();

        this.prefs.getBoolean("is_remove_ads", false);

        // The redirect happens only when an ad callback fires, so the pager setup below still runs
        // in the meantime.
        if (this.prefs.getBoolean("isFirstTime", false)) {
            this.interstitialHelper.show(new AdManager.AdCallback()
            {
                @Override
                public void onAdClosed()
                {
                    HowToUseMain.this.startActivity(new Intent(HowToUseMain.this, Splash.class));
                    HowToUseMain.this.finish();
                }

                @Override
                public void onAdFailed()
                {
                    HowToUseMain.this.startActivity(new Intent(HowToUseMain.this, Splash.class));
                    HowToUseMain.this.finish();
                }
            });
        }

        // The true argument makes the pager draw pages from last to first, so earlier pages sit
        // over later ones while PageTransformer changes them during a swipe.
        this.viewPager.setPageTransformer(true, new PageTransformer());
        // The adapter's count of 3 matches the three indicator dots and the 0, 1 and 2 index
        // checks in the listeners below.
        IntroPagerAdapter adapter = new IntroPagerAdapter(getSupportFragmentManager());
        this.viewPager.setAdapter(adapter);

        this.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            // Updates the button text and page indicator dots for the visible page
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
                // Position is the left-hand page of the current scroll, so when dragging from page
                // 1 toward page 2 it stays 1 until page 2 fully settles, and only then do the
                // label and dots switch.
                if (position == 0) {
                    HowToUseMain.this.nextButton.setText(HowToUseMain.this.getResources().getString(R.string.next));

                    HowToUseMain.this.firstCircle.setImageResource(R.drawable.circle_green);

                    HowToUseMain.this.secondCircle.setImageResource(R.drawable.circle_grey);
                } else if (position == 1) {
                    HowToUseMain.this.nextButton.setText(HowToUseMain.this.getResources().getString(R.string.next));

                    HowToUseMain.this.firstCircle.setImageResource(R.drawable.circle_grey);

                    HowToUseMain.this.secondCircle.setImageResource(R.drawable.circle_green);
                } else {
                    // Page 2 turns the third dot green and returns early so the shared greying
                    // step below is skipped; any other position changes nothing.
                    if (position == 2) {
                        HowToUseMain.this.nextButton.setText(HowToUseMain.this.getResources().getString(R.string.got_it));
                        HowToUseMain.this.firstCircle.setImageResource(R.drawable.circle_grey);

                        HowToUseMain.this.secondCircle.setImageResource(R.drawable.circle_grey);

                        HowToUseMain.this.thirdCircle.setImageResource(R.drawable.circle_green);
                    }
                    return;
                }

                // Reached only from positions 0 and 1, turning the third dot back to grey when the
                // user scrolls away from the last page.
                HowToUseMain.this.thirdCircle.setImageResource(R.drawable.circle_grey);
            }

            @Override
            public void onPageSelected(int position) {}

            @Override
            public void onPageScrollStateChanged(int position) {}
        });

        this.nextButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // Pages 0 and 1 just advance; on the 1 to 2 step the got-it label is set right
                // away instead of waiting for the scroll callback.
                if (HowToUseMain.this.viewPager.getCurrentItem() == 0) {
                    HowToUseMain.this.viewPager.setCurrentItem(1);
                } else if (HowToUseMain.this.viewPager.getCurrentItem() == 1) {
                    HowToUseMain.this.viewPager.setCurrentItem(2);
                    HowToUseMain.this.nextButton.setText(HowToUseMain.this.getResources().getString(R.string.got_it));
                } else {
                    // On page 2 with "isFromMain" set, the flag is cleared and the activity
                    // finishes with no ad and no MainActivity launch.
                    if (HowToUseMain.this.prefs.getBoolean("isFromMain", false)) {
                        HowToUseMain.this.editor.putBoolean("isFromMain", false).apply();
                        HowToUseMain.this.finish();
                        return;
                    }
                    // Stored before the ad is shown, so a later creation takes the redirect path
                    // at the top of onCreate.
                    HowToUseMain.this.editor.putBoolean("isFirstTime", true).apply();
                    HowToUseMain.this.interstitialHelper.show(new AdManager.AdCallback()
                    {
                        @Override
                        public void onAdClosed()
                        {
                            HowToUseMain.this.startActivity(new Intent(HowToUseMain.this, MainActivity.class));
                            HowToUseMain.this.finish();
                        }

                        @Override
                        public void onAdFailed()
                        {
                            HowToUseMain.this.startActivity(new Intent(HowToUseMain.this, MainActivity.class));
                            HowToUseMain.this.finish();
                        }
                    });
                }
            }
        });

        this.rightArrow.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // From page 2, setCurrentItem(3) is clamped by ViewPager to the last index, so the
                // tap only restates the got-it label; from pages 0 and 1 it moves ahead one page.
                int current = HowToUseMain.this.viewPager.getCurrentItem();
                if (current == 2) {
                    HowToUseMain.this.nextButton.setText(HowToUseMain.this.getResources().getString(R.string.got_it));
                }
                HowToUseMain.this.viewPager.setCurrentItem(current + 1);
            }
        });

        this.leftArrow.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                int current = HowToUseMain.this.viewPager.getCurrentItem();
                // A left move always lands on page 0 or 1, both of which show next; from page 2
                // the label is left for onPageScrolled to reset when page 1 settles. On page 0,
                // index -1 is clamped to 0.
                if (current != 2) { HowToUseMain.this.nextButton.setText(HowToUseMain.this.getResources().getString(R.string.next));
                }
                HowToUseMain.this.viewPager.setCurrentItem(current - 1);
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        // super is not called, so the default back action of finishing the activity is replaced by
        // the adapter's static handler.
        IntroPagerAdapter.handleBackPress();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Leaving the screen at any point, including midway through, counts as having seen the
        // intro; the "from main" mark is dropped only when the screen goes away for good.
        this.editor.putBoolean("isFirstTime", true).apply();
        if (isFinishing()) this.editor.putBoolean("isFromMain", false).apply();
    }

    /**
     * Nested adapter that fixes the page count at three; the pages themselves come from
     * FragmentPagerBase.
     */
    public class IntroPagerAdapter extends FragmentPagerBase {
        public IntroPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
