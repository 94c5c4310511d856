package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.velrovex.statusSaver.storydownloderforwhatsapp.R;

/** Sets the accessibility text of the year/day selection toggle. */
public class YearPickerAccessibilityDelegate extends AccessibilityDelegateCompat {

  public final CalendarPicker picker;

  public YearPickerAccessibilityDelegate(CalendarPicker picker) {
    this.picker = picker;
  }

  /**
   * The original delegate fills in the node first. The role description is then replaced by a
   * string that names the selection the toggle switches to: the day while the year selector is
   * visible, the year otherwise.
   */
  @Override
  public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
    super.onInitializeAccessibilityNodeInfo(host, info);
    info.setRoleDescription(
        picker.yearSelector.getVisibility() == View.VISIBLE
            ? picker.getString(R.string.mtrl_picker_toggle_to_day_selection)
            : picker.getString(R.string.mtrl_picker_toggle_to_year_selection));
  }
}
