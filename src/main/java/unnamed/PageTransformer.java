package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** The intro's page transformer: a page fades as it slides away. */
public class PageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // For example, position 0.25 gives alpha 0.75. Alpha is clamped at 0 beyond one page.
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
