/*
 * Handles a click by checking whether the com.whatsapp package is installed; if it is, MediaUtils
 * opens it and nothing else happens. Otherwise a long snackbar appears on the activity's content
 * view, and its install action is an InstallWhatsAppClickListener built around a new
 * NavigationItemListener for the same activity.
 */
package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.velrovex.statusSaver.storydownloderforwhatsapp.R;
import com.velrovex.statusSaver.storydownloderforwhatsapp.Ui.MainActivity;

/** The toolbar's WhatsApp icon: opens WhatsApp, or offers to install it. */
public class WhatsAppClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public WhatsAppClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (MediaUtils.isPackageInstalled("com.whatsapp", activity)) {
            MediaUtils.openWhatsApp(activity);
            return;
        }
        // android.R.id.content anchors the snackbar to the activity's whole content area rather
        // than to the clicked view.
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content),
                activity.getString(R.string.whtsap_not_instl), Snackbar.LENGTH_LONG);
        snackbar.setAction(activity.getString(R.string.install_now),
                new InstallWhatsAppClickListener(new NavigationItemListener(activity)));
        snackbar.setActionTextColor(activity.getResources().getColor(R.color.colorPrimary));
        snackbar.show();
    }
}
