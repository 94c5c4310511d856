/*
 * Recolours tab icons as TabLayout reports selection changes; a reselected tab needs nothing.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PorterDuff;

import com.google.android.material.tabs.TabLayout;
import com.velrovex.statusSaver.storydownloderforwhatsapp.Ui.MainActivity;

/** Tints the selected tab's icon green and clears the others. */
public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final MainActivity activity;

    public TabSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // SRC_IN keeps the icon's shape and replaces its colour with the fixed green.
        tab.getIcon().setColorFilter(Color.parseColor("#00b83d"), PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // Clearing the filter brings back the icon's own colours.
        tab.getIcon().clearColorFilter();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
