package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velrovex.statusSaver.storydownloderforwhatsapp.R;

/** Pager of the intro's pages; each page is a layout shown by {@link IntroPage}. */
public abstract class FragmentPagerBase extends FragmentPagerAdapter {
    /**
     * Page count and order come from this array, and getItem indexes it directly.
     */
    public static final int[] PAGES = {R.layout.intro_page1, R.layout.intro_page2, R.layout.intro_page3};

    public FragmentPagerBase(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        Bundle args = new Bundle();
        // The layout id goes through the arguments, so a page the fragment manager recreates still
        // knows its layout.
        args.putInt("layout", PAGES[position]);
        Fragment page = new IntroPage();
        page.setArguments(args);
        return page;
    }

    /** The intro swallows the back key: it ends only through its button. */
    public static void handleBackPress() {
    }

    public static class IntroPage extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            // requireArguments throws if the page was built without arguments.
            return inflater.inflate(requireArguments().getInt("layout"), container, false);
        }
    }
}
