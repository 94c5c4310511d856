// Stand-in for appcompat's ActionBarDrawerToggle, whose fields MainActivity reads are private:
// a drawer listener that turns the drawer's slide into the arrow's progress and the action bar's
// content description.
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.drawerlayout.widget.DrawerLayout;

public class BaseDrawerToggle implements DrawerLayout.DrawerListener {
    public final ActionBarDrawerToggle.Delegate activityDelegate;
    public final DrawerLayout drawerLayout;
    public final DrawerArrowDrawable slider;
    public final int openDrawerContentDescRes;
    public final int closeDrawerContentDescRes;
    public boolean drawerIndicatorEnabled = true;
    public boolean warnedForDisplayHomeAsUp;

    public BaseDrawerToggle(Activity activity, DrawerLayout drawerLayout, int openRes, int closeRes) {
        // An activity that is not an AppCompatActivity throws ClassCastException here, while
        // appcompat's toggle falls back to a framework delegate.
        this.activityDelegate = ((AppCompatActivity) activity).getDrawerToggleDelegate();
        this.drawerLayout = drawerLayout;
        this.slider = new DrawerArrowDrawable(activityDelegate.getActionBarThemedContext());
        this.openDrawerContentDescRes = openRes;
        this.closeDrawerContentDescRes = closeRes;
    }

    /** 0 draws the closed (menu) indicator, 1 the open (arrow) one. */
    public void setPosition(float position) {
        if (position == 1f) slider.setVerticalMirror(true);
        else if (position == 0f) slider.setVerticalMirror(false);
        slider.setProgress(position);
    }

    @Override
    public void onDrawerSlide(View drawerView, float offset) {
        // The arrow always follows the slide here, while appcompat's toggle holds it at 0 when its
        // slide animation is disabled.
        setPosition(Math.min(1f, Math.max(0f, offset)));
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        setPosition(1f);
        if (drawerIndicatorEnabled) activityDelegate.setActionBarDescription(closeDrawerContentDescRes);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0f);
        if (drawerIndicatorEnabled) activityDelegate.setActionBarDescription(openDrawerContentDescRes);
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
