/*
 * Keeps a MediaWatcher running on a media folder under external storage, as a long-lived started
 * service. onCreate posts a foreground notification on Android O and later, then opens the
 * "mPrefs" preferences and starts the watcher. onStartCommand and onDestroy record
 * "isServiceRunning" there, and an "ORIO" action makes the service stop itself. Removing the app's
 * task starts the service again, and START_STICKY asks the system to recreate it after it is
 * killed.
 */
package com.velrovex.statusSaver.storydownloderforwhatsapp.Service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.velrovex.statusSaver.storydownloderforwhatsapp.R;
import com.velrovex.statusSaver.storydownloderforwhatsapp.Ui.MainActivity;

import unnamed.MediaWatcher;

public class MyNotificationService extends Service {

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;
    /**
     * Created and started at the end of onCreate and stopped in onDestroy; the null check there
     * covers the case where it was never assigned.
     */
    public MediaWatcher mediaWatcher;

    public MyNotificationService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // editor is assigned in onCreate, which the platform runs before the first onStartCommand,
        // so it is set by this point.
        editor.putBoolean("isServiceRunning", true).apply();
        // A sticky restart delivers a null intent, so the intent is null-checked before its action
        // is read.
        if (intent != null && intent.getAction() != null) {
            // AppSettings sends this action on Android O and later when notifications are switched
            // off, and the service stops itself in response.
            if (intent.getAction().equals("ORIO")) {
                Log.d("MediaListenerService", "onStartCommand: STOPSELF");
                stopSelf();
            }
        }
        return START_STICKY;
    }


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    // Restarts the service when the app's task is removed
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Targets this same class inside this package, so the restart reaches this service again
        // after the task is swiped away.
        Intent restartServiceIntent = new Intent(getApplicationContext(), getClass());
        restartServiceIntent.setPackage(getPackageName());
        startService(restartServiceIntent);
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("MediaListenerService", "onDestroy: ");
        if (mediaWatcher != null) mediaWatcher.stopWatching();
        editor.putBoolean("isServiceRunning", false).apply();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // On O and later AppSettings starts the service with startForegroundService, and the
        // platform then requires startForeground to follow soon after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                Intent notificationIntent = new Intent(this, MainActivity.class);
                // The package name doubles as the channel id, so a repeated onCreate registers the
                // same channel again instead of adding a second one.
                String channelId = getApplicationContext().getPackageName();
                NotificationChannel channel = new NotificationChannel(channelId, "Status Saver ", NotificationManager.IMPORTANCE_HIGH);
                channel.setLightColor(Color.BLUE);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                    channel.setAllowBubbles(true);

                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(channel);
                NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
                notificationBuilder.setSmallIcon(R.drawable.logo);
                String title = getResources().getString(R.string.app_name);
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());
                stackBuilder.addNextIntent(notificationIntent);
                // Request code 0 with FLAG_UPDATE_CURRENT keeps a single pending intent that is
                // refreshed on each rebuild; FLAG_IMMUTABLE stops receivers from changing the
                // wrapped intent.
                PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                notificationBuilder.setContentIntent(resultPendingIntent);
                notificationBuilder.setContentTitle(title);
                notificationBuilder.setContentText("Notification service running...");
                notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
                notificationBuilder.setCategory(Notification.CATEGORY_EVENT);
                // Notification id 3 identifies this foreground notification; any exception in this
                // block is printed and setup goes on, so the watcher below still starts.
                startForeground(3, notificationBuilder.build());

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        prefs = getSharedPreferences("mPrefs", MODE_PRIVATE);
        editor = prefs.edit();
        // The path is the external storage root plus a fixed subfolder, for example
        // /storage/emulated/0 followed by that suffix, and the same string is passed to
        // MediaWatcher twice.
        String path = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/.Statuses";
        Log.d("MediaListenerService", "startWatching:  My Service Started and trying to watch ");
        mediaWatcher= new MediaWatcher(this, path, path);
        mediaWatcher.startWatching();
    }
}
