// Stand-in for ActivityCompat's pre-23 permission path: there is no runtime request, so the
// permissions' granted state is reported straight to onRequestPermissionsResult.
package unnamed;

import android.app.Activity;
import android.content.pm.PackageManager;

public class PermissionRequestTask implements Runnable {
    public final String[] permissions;
    public final Activity activity;
    public final int requestCode;

    public PermissionRequestTask(String[] permissions, Activity activity, int requestCode) {
        this.permissions = permissions;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        int[] results = new int[permissions.length];
        PackageManager pm = activity.getPackageManager();
        for (int i = 0; i < permissions.length; i++) {
            results[i] = pm.checkPermission(permissions[i], activity.getPackageName());
        }
        // ActivityCompat calls only activities implementing OnRequestPermissionsResultCallback;
        // this calls any.
        activity.onRequestPermissionsResult(requestCode, permissions, results);
    }
}
