package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

/**
 * The app's base activity: every screen extends it.
 */
public class ActivityHost extends AppCompatActivity {

    /** Checks a runtime permission request code before requestPermissions is called with it. */
    public void prepareForPermissionRequest(int requestCode) {
        // Lets the base class reject a code it can't route back before requestPermissions gets it.
        validateRequestPermissionsRequestCode(requestCode);
    }

    /**
     * Starts the AppCompat action mode, not the framework one.
     */
    public ActionMode startActionMode(ActionMode.Callback callback) {
        return startSupportActionMode(callback);
    }
}
