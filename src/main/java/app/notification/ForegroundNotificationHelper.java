/*
 * Keeps a playback service in the foreground with one ongoing notification and holds a Wi-Fi lock
 * while that notification is shown. The constructor clears any notification left under the
 * service's id and drops foreground state. startNotification promotes the service with the
 * notification the service builds, updateNotification reposts a fresh one under the same id, and
 * stopNotification releases the lock and removes everything. The started flag links them: updates
 * fall back to a full start until a start has succeeded, and a stop resets it.
 */
package app.notification;

import android.app.Notification;
import android.content.Context;
import android.net.wifi.WifiManager;

import androidx.core.app.NotificationManagerCompat;

import app.media.PackageUtils;
import logging.Logger;
import app.service.PlaybackService;

public class ForegroundNotificationHelper {

    NotificationManagerCompat notificationManager;

    private PlaybackService service;

    private boolean started = false;

    /**
     * Replaced in the constructor by the service's own id, so this starting value is never used
     * for posting.
     */
    private int notificationId = 412;

    private WifiManager wifiManager = null;
    private WifiManager.WifiLock wifiLock = null;

    public ForegroundNotificationHelper(PlaybackService service) {
        this.service = service;
        wifiManager = (WifiManager) service.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        this.notificationManager = NotificationManagerCompat.from(this.service);


        // 초기 생성시 기본 알림을 삭제함.
        notificationId = service.getNotificationId();
        try {
            notificationManager.cancel(notificationId);
            service.stopForeground(true);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public boolean isStarted() {
        return started;
    }

    public void startNotification() {
        boolean is_foreground_app = PackageUtils.isForegroundApp(service.getApplicationContext(), service.getPackageName());
        // Only reposts when already started and the app is in the foreground; otherwise it calls
        // startForeground again, even if already started.
        if(started && is_foreground_app) {
            updateNotification();
        } else {
                Notification notification = service.createNotification();
                if(notification != null){
                    // The lock is created and acquired once per start cycle; a non-null lock means
                    // it is held, which stopNotification undoes.
                    if(wifiLock == null) {
                        wifiLock = wifiManager.createWifiLock("AudioPlayerService_WifiLock");
                        wifiLock.setReferenceCounted(true);
                        wifiLock.acquire();
                    }
                    service.startForeground(notificationId, notification);
                    Logger.d("ThanosNotificationHelper :: startNotification");

                    started = true;
                }
                else{
                    Logger.d("ThanosNotificationHelper :: notification is Null");
                }
        }
    }

    public void stopNotification() {
        Logger.d("Thanos", "ThanosNotificationHelper :: stopNotification mStarted : %s ", started);
        started = false;
        if(wifiLock != null) {
            wifiLock.release();
            wifiLock = null;
        }
            service.stopForeground(true);
            notificationManager.cancel(notificationId);
    }

    public void updateNotification() {
        Logger.d("Thanos", "ThanosNotificationHelper :: updateNotification mStarted : %s ", started);
        if (started) {
                Notification notification = service.createNotification();
                if(notification != null){
                    notificationManager.notify(notificationId, notification);
                }
        } else {
            startNotification();
        }
    }

}
