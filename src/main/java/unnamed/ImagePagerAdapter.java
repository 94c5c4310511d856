/*
 * Builds one ImageView per page when ViewPager asks, and lets the pager add and remove it. The
 * view itself is the page key, which isViewFromObject and destroyItem both rely on.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/** Pager of full-screen status images, one page per path. */
public class ImagePagerAdapter extends PagerAdapter {
    public final Context context;
    public final List<String> paths;

    public ImagePagerAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        // Reads the caller's list on every call, so the count follows it; a change still needs
        // notifyDataSetChanged.
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Each page fills the pager, and FIT_CENTER keeps the whole image visible, with bars where
        // the shapes differ.
        container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(context).load(paths.get(position)).into(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removing the view lets the pager drop pages far from the current one; a later visit
        // rebuilds the page and reloads its image.
        container.removeView((View) object);
    }
}
