/*
 * Forwards each click to About's onBackPressed, so the toolbar's back icon does exactly what the
 * device back key does on that screen.
 */
package unnamed;

import android.view.View;

import com.velrovex.statusSaver.storydownloderforwhatsapp.About.About;

/** About's toolbar back. */
public class AboutBackListener implements View.OnClickListener {
    public final About activity;

    public AboutBackListener(About activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
