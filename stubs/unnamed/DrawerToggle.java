// Stand-in (with BaseDrawerToggle) for the ActionBarDrawerToggle that MainActivity builds.
package unnamed;

import android.app.Activity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.velrovex.statusSaver.storydownloderforwhatsapp.Ui.MainActivity;

public class DrawerToggle extends BaseDrawerToggle {
    public final MainActivity mainActivity;

    public DrawerToggle(MainActivity mainActivity, Activity activity, DrawerLayout drawerLayout, int openRes, int closeRes) {
        super(activity, drawerLayout, openRes, closeRes);
        this.mainActivity = mainActivity;
    }
}
