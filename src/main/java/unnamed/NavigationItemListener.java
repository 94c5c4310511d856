/*
 * Bridges NavigationView's selection callback to NavigationMenuCallback, passing itself along so
 * the callback can reach the activity.
 */
package unnamed;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationView;
import com.velrovex.statusSaver.storydownloderforwhatsapp.R;
import com.velrovex.statusSaver.storydownloderforwhatsapp.Ui.MainActivity;

/** The drawer's item listener; NavigationMenuCallback holds what each item does. */
public class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        NavigationView view = activity.findViewById(R.id.nav_view);
        // Builds a fresh callback for each selection and gives it a null menu, which it never
        // reads. Its true result makes NavigationView show the item as selected.
        return new NavigationMenuCallback(view, this).onMenuItemSelected(null, item);
    }
}
