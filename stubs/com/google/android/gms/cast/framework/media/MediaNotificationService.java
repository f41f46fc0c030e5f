// Stand-in for the Cast framework's MediaNotificationService: a Service holding its notification.
package com.google.android.gms.cast.framework.media;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MediaNotificationService extends Service {
    public Notification notification;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
