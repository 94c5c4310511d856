/*
 * Turns files that appear in one watched folder into notifications. The constructor fixes which
 * events arrive. onEvent filters the name, decides between image and video from the extension, and
 * builds a tap intent for MainActivity. It then posts the notification under one fixed id, so a
 * newer status replaces the previous notification rather than stacking beside it.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.FileObserver;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import com.velrovex.statusSaver.storydownloderforwhatsapp.R;
import com.velrovex.statusSaver.storydownloderforwhatsapp.Ui.MainActivity;

/**
 * Watches the statuses folder; each new status posts a notification that opens the main screen
 * (its video tab for an .mp4) and vibrates when "isVibration" is on.
 */
public class MediaWatcher extends FileObserver {
    public final Context context;
    public final String folder;

    public MediaWatcher(Context context, String path, String folder) {
        // Only CREATE and MOVED_TO are requested, so files created in the folder or moved into it
        // fire, while deletions and edits do not.
        super(path, CREATE | MOVED_TO);
        this.context = context;
        this.folder = folder;
    }

    @Override
    public void onEvent(int event, String name) {
        // Some events carry no name and are skipped; the .nomedia marker is not a status either.
        if (name == null || name.equals(".nomedia")) return;
        boolean video = name.endsWith(".mp4");
        Intent intent = new Intent(context, MainActivity.class).putExtra("video", video)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Video uses request code 1 and images use 0, so the two pending intents stay separate.
        // FLAG_UPDATE_CURRENT then refreshes the extras of whichever one is reused.
        PendingIntent pending = PendingIntent.getActivity(context, video ? 1 : 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getPackageName())
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(folder + "/" + name)
                .setContentIntent(pending)
                .setAutoCancel(true);
        // Vibrates for 300 ms only when isVibration is true; a missing key counts as off. The
        // channel id is the package name.
        if (context.getSharedPreferences("mPrefs", Context.MODE_PRIVATE).getBoolean("isVibration", false)) {
            ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(300);
        }
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(4, builder.build());
    }
}
