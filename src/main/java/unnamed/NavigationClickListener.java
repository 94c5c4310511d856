/*
 * Opens the drawer from the start edge, which is the left in left-to-right layouts and the right
 * in right-to-left ones.
 */
package unnamed;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.velrovex.statusSaver.storydownloderforwhatsapp.Ui.MainActivity;

/** The toolbar's navigation icon: opens the drawer. */
public class NavigationClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public NavigationClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.drawerLayout.openDrawer(GravityCompat.START);
    }
}
