package unnamed;

import java.lang.reflect.Method;
import java.util.Arrays;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Keeps the bar and the FAB alignment mode passed in, for use when the callback below fires.
 */
public class BottomAppBarFabListener extends FloatingActionButton.OnVisibilityChangedListener {
	public BottomAppBarFabListener(BottomAppBar bar, int fabAlignmentMode) {
		bottomAppBar = bar;
		this.fabAlignmentMode = fabAlignmentMode;
	}
	
	@Override
	public void onHidden(FloatingActionButton fab) {
		// The fab's horizontal translation comes from the bar for the stored alignment mode.
		float translationX = (float) call(bottomAppBar, "getFabTranslationX", fabAlignmentMode);
		fab.setTranslationX(translationX);
		
		fab.show(new FloatingActionButton.OnVisibilityChangedListener() {
			@Override
			public void onShown(FloatingActionButton fab) {
				call(bottomAppBar, "dispatchAnimationEnd");
			}
		});
	}
	
	public final BottomAppBar bottomAppBar;
	public final int fabAlignmentMode;
	
	/** The bar's own translation and end-of-mode-change dispatch are private in Material. */
	static Object call(BottomAppBar bar, String name, Object... args) {
		Class<?>[] types = new Class<?>[args.length];
		Arrays.fill(types, int.class);
		try {
			Method method = BottomAppBar.class.getDeclaredMethod(name, types);
			method.setAccessible(true);
			return method.invoke(bar, args);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
