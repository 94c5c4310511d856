package unnamed;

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
	public void a(FloatingActionButton fab) {
		BottomAppBar bottomAppBar = this.bottomAppBar;
		int offset = this.offset;
		int alignmentMode = BottomAppBar.b0;
		
		// The fab's horizontal translation comes from the bar for the stored offset.
		float translationX = bottomAppBar.A(offset);
		fab.setTranslationX(translationX);
		
		fab.m(new FloatingActionButton.OnVisibilityChangedListener() {
			@Override
			public void b(FloatingActionButton fab) {
				BottomAppBar.v(bottomAppBar);
			}
		}, true);
	}
	
	public final BottomAppBar bottomAppBar;
	public final int offset;
}
