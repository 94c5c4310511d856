// Stands in for Material's calendar fragment, whose year selector view is private.
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

public class CalendarPicker extends Fragment {
  public View yearSelector;
}
