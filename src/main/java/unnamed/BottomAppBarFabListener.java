package unnamed;

import java.lang.reflect.Method;
import java.util.Arrays;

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
		float translationX = (float) call(bottomAppBar, "getFabTranslationX", offset);
		fab.setTranslationX(translationX);
		
		fab.show(new FloatingActionButton.OnVisibilityChangedListener() {
			@Override
			public void onShown(FloatingActionButton fab) {
				call(bottomAppBar, "dispatchAnimationEnd");
			}
		});
	}
	
	public final BottomAppBar bottomAppBar;
	public final int offset;
	
	/** The bar's own translation and end-of-mode-change dispatch are private in Material. */
	static Object call(BottomAppBar bar, String name, Object... modes) {
		Class<?>[] types = new Class<?>[modes.length];
		Arrays.fill(types, int.class);
		try {
			Method method = BottomAppBar.class.getDeclaredMethod(name, types);
			method.setAccessible(true);
			return method.invoke(bar, modes);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
