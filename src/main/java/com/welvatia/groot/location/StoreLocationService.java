/*
 * Runs as a started, bindable service that collects device locations through the Google location
 * API and hands each one to GrootController, while a self-rescheduling handler refreshes the
 * ongoing notification every 30 seconds. onStartCommand builds and connects the API client, and
 * onConnected (when a location permission is granted and the GPS provider is on) fetches the last
 * location and requests periodic updates. Bound clients talk through a Messenger: a start message
 * runs startTracking and a stop message runs stopTracking, and replies are status codes sent back
 * to the client's replyTo messenger. The timer also ends the day's work automatically when too
 * little distance is covered over a two-hour window.
 */
package com.welvatia.groot.location;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;
import com.welvatia.groot.GrootController;
import com.welvatia.groot.R;
import com.welvatia.groot.main.MainActivity;
import com.welvatia.groot.report.DailyReportActivity;

import app.base2.AppConstants;
import app.base2.DateUtils;
import app.prefs.PrefsHelper;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Locale;

import logging.Logger;

import app.service.PlaybackService;

/**
 * 위치 업데이트를 받아 차량 위치를 수집하고 이동한 거리를 측정하는 서비스
 */
public class StoreLocationService extends PlaybackService implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {


    /**
     * Created in onCreate and returned by onBind; its handler routes client requests to
     * startTracking or stopTracking.
     */
    private Messenger messenger;
    /**
     * The replyTo messenger of the last start request; sendMessage does nothing while it is null.
     */
    private Messenger clientMessenger;
    private LocationManager locationManager;

    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;
    /**
     * Only assigned in onConnected, so it stays null until the API client has connected with
     * permission and GPS available.
     */
    private FusedLocationProviderClient fusedLocationClient;
    /**
     * Each batch may hold several locations; every one is forwarded in order to GrootController,
     * which accumulates the day's data.
     */
    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            for (Location location : locationResult.getLocations()) {
                Logger.d("StoreLocationService :: requestLocationUpdates :: " + location.getLongitude());
                GrootController.getInstance().addCurrentLocationData(location);
            }
        }
    };
    /**
     * Baseline for the auto-stop check: today's distance in meters at the start of the current
     * two-hour window.
     */
    private double waitComputeLength = 0;
    /**
     * Start time in milliseconds of the current two-hour window, reset together with
     * waitComputeLength.
     */
    private long waitTime = 0;
    /**
     * Handles message 0 only; each tick reposts itself 30 seconds later via
     * scheduleNotificationUpdate, forming a loop that lasts until the messages are removed or
     * forceStop runs.
     */
    private Handler timeHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            if (msg.what == 0){

                long mWaitTime = Calendar.getInstance().getTimeInMillis() - waitTime;

                Logger.d(" checkWaitTime :: WAIT_DELAY_MINUTE_TIME ::mWaitTime=" + mWaitTime);

                // 2시간 동안 2km 미만 이동했고 자동 종료가 켜져 있으면 강제 종료
                if (mWaitTime > 1000 * 60*60*2) {
                    double currentLength = GrootController.getInstance().getTodayDistance();
                    double waitLength = currentLength - waitComputeLength;
                    Logger.d(" checkWaitTime :: WAIT_DELAY_MINUTE_TIME ::mWaitTime="+mWaitTime + " currentLength="+currentLength + " mWaitComputeLength="+waitComputeLength);
                    boolean isAutoStop = PrefsHelper.INSTANCE.getBooleanValuePref(StoreLocationService.this, PrefsHelper.INSTANCE.getSharedFileName(), AppConstants.INSTANCE.getSHARED_KEY_AUTO_SHUTDOWN(), true);
                    if (waitLength < 2000&& isAutoStop) {
                        forceStop();
                        // Returning here skips scheduleNotificationUpdate, so no further tick is
                        // posted after the stop.
                        return false;
                    } else {
                        waitTime = Calendar.getInstance().getTimeInMillis();
                        waitComputeLength = currentLength;
                    }
                }
                scheduleNotificationUpdate();

            }
            return false;
        }
    });

    /**
     * Rebuilt on every start command; onConnected passes whichever request exists at that moment
     * to requestLocationUpdates.
     */
    private void createLocationRequest() {
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(20*1000);
        locationRequest.setFastestInterval(20*1000);
        // Updates are delivered at most every 20 seconds and only after the device has moved at
        // least 30 meters.
        locationRequest.setSmallestDisplacement(30f);
    }

    /**
     * 이동거리가 적어서 모니터링 강제 중단
     */
    private void forceStop(){
        Logger.d(" onForceStop");
        showForceStopNotification();
        removeLocationUpdates();
        googleApiClient.disconnect();
        sendMessage(AppConstants.INSTANCE.getFORCE_STOP());
        timeHandler.removeMessages(0);
        GrootController.getInstance().completeTodayWork(this);
        stopForegroundService(true);
    }


    /**
     * Api Client 시작
     */
    private void startTracking(Messenger UIMessanger) {
        clientMessenger = UIMessanger;
        if (!googleApiClient.isConnected()) {
            googleApiClient.connect();
        } else if (fusedLocationClient != null) {
            // Already connected with updates requested: onConnected will not run again, so the
            // new client is told here.
            sendMessage(AppConstants.INSTANCE.getRUNNING());
        }
        waitComputeLength = GrootController.getInstance().getTodayDistance();
        waitTime = Calendar.getInstance().getTimeInMillis();
        timeHandler.sendEmptyMessage(0);
    }

    /**
     * UI Thread 로 상태 메시지 전송
     * @param what 전송할 상태 값
     */
    private void sendMessage(int what){

        if (clientMessenger != null) {
            Message msg = Message.obtain(null, what, 0, 0);
            try {
                clientMessenger.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    private void removeLocationUpdates() {
        // Guarded because the fused client is null if onConnected never reached the point of
        // requesting updates.
        if (fusedLocationClient != null) fusedLocationClient.removeLocationUpdates(locationCallback);
    }

    /**
     * Like forceStop but without the force-stop notification or completing the day's work, and it
     * reports STOP rather than FORCE_STOP.
     */
    private void stopTracking() {
        removeLocationUpdates();
        googleApiClient.disconnect();
        sendMessage(AppConstants.INSTANCE.getSTOP());
        stopForegroundService(true);
        timeHandler.removeMessages(0);
    }

    private void scheduleNotificationUpdate(){
        // The timer can fire whenever a tick is pending, so the helper is checked before use.
        if (notificationHelper != null) {
            notificationHelper.updateNotification();
        }
        timeHandler.sendEmptyMessageDelayed(0, 30*1000);
    }

    @Override
    public Notification createNotification() {
        RemoteViews mRemoteViews = new RemoteViews(getPackageName(), R.layout.layout_notifiaction_service);
        mRemoteViews.setTextViewText(R.id.noti_time ,  DateUtils.INSTANCE.minuteToHour(GrootController.getInstance().getTodayWorkingTime()));
        double todayMeter = GrootController.getInstance().getTodayDistance();
        // US locale shows miles with an "ml" suffix; elsewhere meters are divided by 1000, e.g.
        // 12,345 m shows as "12.3" followed by the map unit string.
        if (Locale.getDefault().getCountry().equals("US")) {
            mRemoteViews.setTextViewText(R.id.noti_distance, String.format("%.1f",DateUtils.INSTANCE.metersToMiles(todayMeter))+"ml");
        }else {
            mRemoteViews.setTextViewText(R.id.noti_distance, String.format("%.1f",todayMeter/1000)+getString(R.string.map_unit));
        }

        final NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, AppConstants.INSTANCE.getGROOT_NOTIFICATION_SERVICE_CHANNEL_ID());
        notificationBuilder.setSmallIcon(R.drawable.ic_stat_logo_appicon_wh)
                        .setOngoing(true)
                        .setColor(ContextCompat.getColor(getApplicationContext(), R.color.groot_color3))
                        .setCustomContentView(mRemoteViews)
                        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .build();

        final Intent activityIntent = new Intent(getApplicationContext(), MainActivity.class);
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // From Android 12 on, a PendingIntent must declare mutability; older versions get the flag
        // without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            notificationBuilder.setContentIntent(PendingIntent.getActivity(getApplicationContext(), AppConstants.INSTANCE.getSERVICE_TODAY_START_REQUEST_ID(), activityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE));
        }else {
            notificationBuilder.setContentIntent(PendingIntent.getActivity(getApplicationContext(), AppConstants.INSTANCE.getSERVICE_TODAY_START_REQUEST_ID(), activityIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        }

        return notificationBuilder.build();
    }

    @Override
    public int getNotificationId() {
        // The same id is used as the content intent's request code in createNotification.
        return (AppConstants.INSTANCE.getSERVICE_TODAY_START_REQUEST_ID());
    }



    public boolean isGPSProvider(){
        // Checked in onConnected: with the GPS provider off, no updates are requested and no
        // RUNNING status is sent.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }


    /**
     * Google Location Api client 생성
     */
    protected synchronized void buildGoogleApiClient() {
        googleApiClient =  new GoogleApiClient.Builder(this)
                .addOnConnectionFailedListener(this)
                .addConnectionCallbacks(this)
                .addApi(LocationServices.API)
                .build();
    }

    /**
     * A separate, auto-cancelling alert with sound and vibration on the general channel; tapping
     * it opens DailyReportActivity.
     */
    protected void showForceStopNotification() {

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, AppConstants.INSTANCE.getGROOT_NOTIFICATION_CHANNEL_ID())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentTitle(getString(R.string.alarm_taxi_today_force_stop_title))
                .setSound(soundUri) //This sets the sound to play
                .setVibrate(new long[] { 1000, 1000, 1000 })
                .setAutoCancel(true)
                .setContentText(getString(R.string.alarm_taxi_today_force_stop_msg))
                .setStyle(new NotificationCompat.BigTextStyle()
                .bigText(getString(R.string.alarm_taxi_today_force_stop_msg)));
        /*
         * Click notification to open DailyReportActivity.
         */
        final Intent activityIntent = new Intent(getApplicationContext(), DailyReportActivity.class);
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            notificationBuilder.setContentIntent(PendingIntent.getActivity(getApplicationContext(), AppConstants.INSTANCE.getSERVICE_FORCE_STOP_REQUEST_ID(), activityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }else {
            notificationBuilder.setContentIntent(PendingIntent.getActivity(getApplicationContext(), AppConstants.INSTANCE.getSERVICE_FORCE_STOP_REQUEST_ID(), activityIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        }

        final NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Posted under the force-stop request id, so it does not replace the ongoing service
        // notification.
        notificationManager.notify(AppConstants.INSTANCE.getSERVICE_FORCE_STOP_REQUEST_ID(), notificationBuilder.build());
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }


    @Override
    public void onConnected(@Nullable Bundle bundle) {
        Logger.d( "onConnected");
        // Either fine or coarse permission is enough to proceed; with neither, nothing is
        // requested and the client gets no reply.
        if ((ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) ||
        (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            Logger.d("onConnected :: getLocationAvailability mGoogleApiClient.isConnected()="+googleApiClient.isConnected());
            if(isGPSProvider() && googleApiClient.isConnected()){
                try {
                    fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
                    // The last known location seeds GrootController's current location; a null
                    // result, possible when no fix exists yet, is ignored.
                    fusedLocationClient.getLastLocation()
                            .addOnSuccessListener(new OnSuccessListener<Location>() {
                                @Override
                                public void onSuccess(Location location) {
                                    // Got last known location. In some rare situations this can be null.
                                    if (location != null) {
                                        GrootController.getInstance().startCurrentLocation(StoreLocationService.this, location);
                                    }
                                }
                            });
                    // A null looper means callbacks run on the calling thread's looper, here the
                    // main thread that delivers onConnected.
                    fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
                    sendMessage(AppConstants.INSTANCE.getRUNNING());

                } catch (SecurityException sce) {
                    sce.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Logger.d("StoreLocationService :: onConnectionFailed " + connectionResult.getErrorMessage());
    }

    @Override
    public void onConnectionSuspended(int i) {
        Logger.d("StoreLocationService :: onConnectionSuspended");
        if (googleApiClient != null) {
            // Reconnecting leads back to onConnected, which requests updates again.
            googleApiClient.connect();
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d("StoreLocationService::onCreate");
        // The handler keeps only a weak reference so a queued message does not keep a destroyed
        // service alive.
        messenger = new Messenger(new IncomingHandler(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer loop, location updates and API client callbacks are all released so none
        // outlives the service.
        timeHandler.removeMessages(0);
        removeLocationUpdates();
        if(googleApiClient != null){
            googleApiClient.disconnect();
            googleApiClient.unregisterConnectionCallbacks(this);
            googleApiClient.unregisterConnectionFailedListener(this);
        }
        Logger.d("StoreLocationService :: onDestroy - Estou sendo destruido ");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d( "onStartCommand");
        // The client is built on the first start command and reused by later ones.
        if (googleApiClient == null) {
            buildGoogleApiClient();
        }
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        createLocationRequest();
        notificationHelper.startNotification();
        Logger.d("onConnected mGoogleApiClient.isConnected = "+googleApiClient.isConnected());
        if(!googleApiClient.isConnected() ){
            googleApiClient.connect();
        }
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onStartCommand again and reconnects.
        return START_STICKY;
    }





    // 메시지 수신 핸들러
    public static class IncomingHandler extends Handler {
        private final WeakReference<StoreLocationService> serviceRef;

        IncomingHandler(StoreLocationService service) {
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages arriving after the service has been collected are dropped.
            StoreLocationService service = serviceRef.get();
            if (service == null) {
                return;
            }
            // Only the start and stop codes are handled; any other what value is ignored.
            if(msg.what == AppConstants.INSTANCE.getSERVICE_START_GET_LOCATION()){
                service.startTracking(msg.replyTo);
            } else if (msg.what == AppConstants.INSTANCE.getSERVICE_STOP_GET_LOCATION()) {
                service.stopTracking();
            }

        }
    }


}
