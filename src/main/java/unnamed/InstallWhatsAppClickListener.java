/*
 * Reaches the activity through the drawer listener and starts a store view intent for the
 * com.whatsapp package.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** The not-installed snackbar's install action: opens WhatsApp's store page. */
public class InstallWhatsAppClickListener implements View.OnClickListener {
    public final NavigationItemListener listener;

    public InstallWhatsAppClickListener(NavigationItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Any failure, such as no app handling the market scheme, is caught and printed instead of
        // being thrown out of the click.
        try {
            listener.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
