package app.service;

import android.app.Notification;
import android.app.Service;

import app.notification.ForegroundNotificationHelper;

/** A service that runs in the foreground under the notification its subclass builds. */
public abstract class PlaybackService extends Service {

    protected ForegroundNotificationHelper notificationHelper;

    public abstract Notification createNotification();

    public abstract int getNotificationId();

    @Override
    public void onCreate() {
        super.onCreate();
        notificationHelper = new ForegroundNotificationHelper(this);
    }

    /** Drops the foreground notification and, when stopService is set, stops the service. */
    public void stopForegroundService(boolean stopService) {
        notificationHelper.stopNotification();
        if (stopService) stopSelf();
    }
}
