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
public class NavigationItemListener2 implements MenuBuilder.Callback {
    public final NavigationView navigationView;

    public final NavigationItemListener listener;

    public NavigationItemListener2(NavigationView navigationView, NavigationItemListener listener) {
        this.navigationView = navigationView;
        this.listener = listener;
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu) {
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        NavigationView.OnNavigationItemSelectedListener listener = this.listener;

        if (listener != null) {
            NavigationItemListener listener1 =(NavigationItemListener) listener;
            switch (item.getItemId()) {
                case R.id.nav_status:
                    if (MediaUtils.isPackageInstalled("com.whatsapp", listener1.activity)
                    ) {
                        MediaUtils.openWhatsApp(listener1.activity);
                    } else {
                        Snackbar snackbar = Snackbar.make(listener1.activity.findViewById(android.R.id.content),
                                listener1.activity.getResources().getString(R.string.whtsap_not_instl),
                                Snackbar.LENGTH_LONG);
                        snackbar.setAction(listener1.activity.getResources().getString(R.string.install_now),
                                new NavigationItemListener1(listener1));
                        snackbar.setActionTextColor(listener1.activity.getResources().getColor(R.color.colorPrimary));
                        snackbar.show();
                    }
                    break;
                case R.id.nav_how_to_use:
                    listener1.activity.adManager.show(
                            new InterstialListener3(listener1));
                    listener1.activity.editor.putBoolean("isFirstTime", false).apply();
                    listener1.activity.editor.putBoolean("isFromMain", true).apply();
                    break;
                case R.id.nav_settings:
                    listener1.activity.adManager.show(
                            new InterstialListener1(listener1));

                    break;
                case R.id.nav_share:
                    MediaUtils.shareApp(listener1.activity);
                    break;
                case R.id.nav_privacypolicy:
                    Intent intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setData(Uri.parse("https://policy.example/privacy-policy.html"));
                    listener1.activity.startActivity(intent2);
                    break;
                case R.id.nav_rate_us:
                    MediaUtils.openPlayStoreListing(listener1.activity.getPackageName(), listener1.activity);
                    break;
                case R.id.nav_more_apps:
                    MediaUtils.openDeveloperPage(listener1.activity);
                    break;

            }

            listener1.activity.drawerLayout.closeDrawers();
            return true;
        }

        return false;
    }
}
