/*
 * Carries out one drawer choice for MainActivity and is built anew for each selection. The item id
 * picks an action. Most actions start another screen or app, either through the helper methods or
 * through the ad manager with a callback. Afterwards the drawer is closed and true is returned.
 * The MenuBuilder argument is never read, which is why the caller can pass null.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.velrovex.statusSaver.storydownloderforwhatsapp.R;

/**
 * Handles item selection in the navigation drawer menu.
 */
public class NavigationMenuCallback implements MenuBuilder.Callback {
    public final NavigationView navigationView;

    public final NavigationItemListener listener;

    public NavigationMenuCallback(NavigationView navigationView, NavigationItemListener listener) {
        this.navigationView = navigationView;
        this.listener = listener;
    }

    /**
     * A change of menu mode needs no response here.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // Without a listener there is no activity to act on: nothing happens, the drawer stays
        // open and false is returned.
        if (listener != null) {
            switch (item.getItemId()) {
                case R.id.nav_status:
                    // Opens the app when its package is installed; otherwise a long snackbar
                    // offers to install it.
                    if (MediaUtils.isPackageInstalled("com.whatsapp", listener.activity)
                    ) {
                        MediaUtils.openWhatsApp(listener.activity);
                    } else {
                        // Anchored to android.R.id.content, the activity's root content view, so
                        // it appears over whatever the screen shows.
                        Snackbar snackbar = Snackbar.make(listener.activity.findViewById(android.R.id.content),
                                listener.activity.getResources().getString(R.string.whtsap_not_instl),
                                Snackbar.LENGTH_LONG);
                        // The action gets the same listener, so its store intent is started from
                        // MainActivity.
                        snackbar.setAction(listener.activity.getResources().getString(R.string.install_now),
                                new InstallWhatsAppClickListener(listener));
                        snackbar.setActionTextColor(listener.activity.getResources().getColor(R.color.colorPrimary));
                        snackbar.show();
                    }
                    break;
                case R.id.nav_how_to_use:
                    // The callback opens the intro once the ad closes or fails, so the intro
                    // appears either way.
                    listener.activity.adManager.show(
                            new HowToUseAdCallback(listener));
                    // Both flags are written right after show is called, not in the callback, so
                    // they are already set before the intro opens.
                    listener.activity.editor.putBoolean("isFirstTime", false).apply();
                    listener.activity.editor.putBoolean("isFromMain", true).apply();
                    break;
                case R.id.nav_settings:
                    // Same pattern as How-to-use, but it opens AppSettings and writes no
                    // preferences.
                    listener.activity.adManager.show(
                            new SettingsAdCallback(listener));

                    break;
                case R.id.nav_share:
                    MediaUtils.shareApp(listener.activity);
                    break;
                case R.id.nav_privacypolicy:
                    // Opens a fixed web page in whichever app handles ACTION_VIEW for it.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://policy.example/privacy-policy.html"));
                    listener.activity.startActivity(intent);
                    break;
                case R.id.nav_rate_us:
                    // Passes the app's own package name, so the listing that opens is this app's.
                    MediaUtils.openPlayStoreListing(listener.activity.getPackageName(), listener.activity);
                    break;
                case R.id.nav_more_apps:
                    MediaUtils.openDeveloperPage(listener.activity);
                    break;

            }

            // Reached for every id, including ids with no case, so any selection closes the drawer
            // and is reported as handled.
            listener.activity.drawerLayout.closeDrawers();
            return true;
        }

        return false;
    }
}
