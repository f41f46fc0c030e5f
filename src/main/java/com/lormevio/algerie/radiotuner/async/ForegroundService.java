package com.lormevio.algerie.radiotuner.async;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lormevio.algerie.radiotuner.MainActivity;
import com.lormevio.algerie.radiotuner.R;

import androidx.core.app.NotificationCompat;

/**
 * Foreground Service that shows a persistent notification.
 * <p>
 * The notification text is read from the intent extra {@value #EXTRA_INPUT}.
 */
public class ForegroundService extends Service {

    /** Intent extra key for the notification body text. */
    public static final String EXTRA_INPUT = "inputExtra";

    // ========== Lifecycle ==========

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    /**
     * Handles start commands.
     * The notification content text is read from the incoming intent extras.
     *
     * @param intent  the start intent containing {@link #EXTRA_INPUT}
     * @param flags   additional data about this start request
     * @param startId a unique token for this start request
     * @return {@link Service#START_NOT_STICKY}
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // getStringExtra returns null when the extra is absent, so the notification then has no
        // body text.
        String input = intent.getStringExtra(EXTRA_INPUT);
        NotificationChannel serviceChannel;

        // Create the notification channel (required for API 26+)
        serviceChannel = new NotificationChannel(
                "ForegroundServiceChannel",
                "Foreground Service Channel",
                NotificationManager.IMPORTANCE_DEFAULT);
        // Creating a channel whose ID already exists is allowed, so this runs on every start
        // command. The ID must match the one given to the builder below.
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(serviceChannel);

        // Build a tap action that opens the main activity
        Intent notificationIntent = new Intent(this, MainActivity.class);
        // FLAG_IMMUTABLE is required when targeting Android 12 or later. Request code 0 with the
        // same intent reuses one PendingIntent across starts.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
                this, "ForegroundServiceChannel");
        notificationBuilder.setContentTitle("Radio Tuner TV Algerie");
        notificationBuilder.setContentText(input);
        notificationBuilder.setSmallIcon(R.drawable.ic_launcher_foreground);
        notificationBuilder.setContentIntent(pendingIntent);

        Notification notification = notificationBuilder.build();

        // The notification ID must not be 0 or startForeground throws. Repeated start commands
        // reuse ID 1, so they replace the same notification.
        startForeground(1, notification);
        // If the process is killed, the system does not recreate the service.
        return START_NOT_STICKY;
    }

    /**
     * Binding is not supported; clients can only start the service.
     */
    @Override
    public final IBinder onBind(Intent intent) { return null; }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
