/*
 * Sets up the app process at start. onCreate sets the log level and preference file name, creates
 * notification channels, initialises the Kakao and ads SDKs, schedules an alarm, deletes three old
 * data files once, wraps the default crash handler, then reads a key from one Firestore document.
 * updateFCMKey takes an optional listener, and its callback stores the key in GrootAuthManager
 * before notifying that listener. SafeUncaughtExceptionHandler swallows crashes of one exception
 * type and hands every other crash to the handler it wraps.
 */
package com.welvatia.groot

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import app.ads.AdsApplication
import app.ads.UpdateListener
import app.base2.AppConstants
import app.data.StoreDataManager as FirestoreHelper
import app.prefs.PrefsHelper
import app.push.AlarmScheduler
import com.welvatia.groot.auth.GrootAuthManager
import com.google.android.gms.ads.MobileAds
import com.kakao.sdk.common.KakaoSdk
import query.DocumentPath
import logging.Logger
import java.io.File

class GrootApplication : AdsApplication() {

    class SafeUncaughtExceptionHandler(
        private val uncaughtExceptionHandler: Thread.UncaughtExceptionHandler
    ) : Thread.UncaughtExceptionHandler {

        private fun isIgnorableException(e: Throwable): Boolean {
            // Matching uses the simple name only, so a class with this name from any package
            // counts. A class with no simple name gives null and is not ignored.
            val className = e::class.simpleName

            // 당장은 이것만 무시
            if (className == "CannotDeliverBroadcastException") {
                return true
            }

            return false
        }

        override fun uncaughtException(thread: Thread, exception: Throwable) {
            if (isIgnorableException(exception)) {
                // ⚠️ 앱 죽이지 않기 위해 삼킴
                // 필요하면 로그만 남길 수 있음
                return
            }

            // 나머지 크래시는 기존대로
            uncaughtExceptionHandler.uncaughtException(thread, exception)
        }
    }

    companion object {
        /**
         * Builds a one-element path list naming a collection and a document, then reads it. The
         * result is handled only through FcmKeyCallback.
         */
        fun updateFCMKey(listener: UpdateListener? = null) {
            val paths = mutableListOf<DocumentPath>()

            // Firestore 경로 추가 (컬렉션명, 문서ID)
            paths.add(DocumentPath(AppConstants.COLLECTION_GROOT_APP, AppConstants.COLLECTION_GROOT_INFO))

            FirestoreHelper.getInstance().getDocumentStoreData(paths, FcmKeyCallback(listener))
        }

        class FcmKeyCallback(val listener: UpdateListener?) : FirestoreHelper.DocumentListener {
            override fun onSuccessGetData(data: Map<String, Any>) {
                // If the document has no "fcmKey" entry, null.toString() stores the text "null".
                GrootAuthManager.getInstance().fcmKey = data["fcmKey"].toString()

                // The listener is told only after the key is stored; on failure it is told
                // without a key being stored.
                listener?.onUpdate()
            }

            override fun onFailGetData(e: Exception?) {
                listener?.onUpdate()
            }
        }
    }

    private fun clearLegacyFiles() {
        try {
            val prefs = getSharedPreferences("google_bug_154855417", Context.MODE_PRIVATE)
            // The flag makes this run once per install. If anything throws before putBoolean, the
            // flag stays unset and deletion is tried again on the next start.
            if (!prefs.contains("fixed")) {
                val zoomTables = File(filesDir, "ZoomTables.data")
                val clientParams = File(filesDir, "SavedClientParameters.data.cs")
                val serverParams = File(filesDir, "DATA_ServerControlledParametersManager.data.v1.$packageName")
                // delete() returns false for a missing file instead of throwing, so absent files
                // do not stop the flag from being written.
                zoomTables.delete()
                clientParams.delete()
                serverParams.delete()
                prefs.edit().putBoolean("fixed", true).apply()
            }
        } catch (e: Exception) {

        }
    }

    private fun initMobileAds() {
        MobileAds.initialize(this)
    }


    private fun createNotificationChannels() {
        // Channels exist only from API 26; below that, nothing is created here.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            var channel = NotificationChannel(AppConstants.GROOT_NOTIFICATION_CHANNEL_ID, resources.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT).also {
                it.enableLights(false)
                it.enableVibration(true)
                // Android reads this pattern as a 1000 ms wait followed by 1000 ms of vibration.
                it.vibrationPattern = longArrayOf(1000, 1000)

                var attrs = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .build()

                it.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), attrs)
                it.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            }

            nm.createNotificationChannel(channel)

            // The second channel has low importance and no sound, and reuses the app name as its
            // visible label.
            channel = NotificationChannel(AppConstants.GROOT_NOTIFICATION_SERVICE_CHANNEL_ID, resources.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW).also {
                it.enableLights(false)
                it.vibrationPattern = longArrayOf(0)
                it.enableVibration(true)
                it.setSound(null, null)
                it.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            }

            nm.createNotificationChannel(channel)
        }
    }

    override fun onCreate() {
        super.onCreate()

        Logger.setLogLevel(android.util.Log.WARN)

        PrefsHelper.setSharedFileName(AppConstants.GROOT_PROJECT_NAME)

        createNotificationChannels()

        val kakaoAppKey = getString(R.string.kakao_app_key)
        KakaoSdk.init(this, kakaoAppKey)

        initMobileAds()

        AlarmScheduler.getInstance().setAlarm(this)

        clearLegacyFiles()

        // Read before replacing, so every other crash still reaches the handler that was installed
        // up to now; with none installed, the JVM's default handling is left as it is.
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Because the handler is installed after the SDK and alarm setup, a crash thrown by an
        // earlier step in onCreate is not filtered.
        if (defaultHandler != null) Thread.setDefaultUncaughtExceptionHandler(SafeUncaughtExceptionHandler(defaultHandler))

        // Called without a listener, so only GrootAuthManager sees the result.
        updateFCMKey()
    }
}
