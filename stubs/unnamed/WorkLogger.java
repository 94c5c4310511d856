package unnamed;

import android.util.Log;

/** Stands in for WorkManager's Logger: debug messages to logcat. */
public class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    public static WorkLogger get() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}
