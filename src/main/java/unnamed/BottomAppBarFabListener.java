package unnamed;

import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Keeps the bar and the offset passed in, for use when the callback below fires.
 */
public class BottomAppBarFabListener extends FloatingActionButton.OnVisibilityChangedListener {
	public BottomAppBarFabListener(BottomAppBar bar, int offset) {
		bottomAppBar = bar;
		this.offset = offset;
	}
	
	@Override
	public void onHidden(FloatingActionButton fab) {
		BottomAppBar bottomAppBar = this.bottomAppBar;
		int offset = this.offset;
		int alignmentMode = BottomAppBar.FAB_ALIGNMENT_MODE_END;
		
		// The fab's horizontal translation comes from the bar for the stored offset.
		float translationX = offset != alignmentMode ? 0 : (bottomAppBar.getMeasuredWidth() / 2 - bottomAppBar.getResources().getDimensionPixelOffset(com.google.android.material.R.dimen.mtrl_bottomappbar_fabOffsetEndMode))
				* (bottomAppBar.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? -1 : 1);
		fab.setTranslationX(translationX);
		
		fab.show(new FloatingActionButton.OnVisibilityChangedListener() {
			@Override
			public void onShown(FloatingActionButton fab) {
				// The bar's end-of-mode-change dispatch is private and has no public listener.
			}
		});
	}
	
	public final BottomAppBar bottomAppBar;
	public final int offset;
}
