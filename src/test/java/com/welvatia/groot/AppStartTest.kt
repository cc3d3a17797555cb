/*
 * Checks what application start leaves in place under Robolectric: the shared preferences file
 * name, two notification channels with default and low importance, and a pending alarm. The second
 * test stores fcmKey in the app info document and expects updateFCMKey to copy it into the auth
 * manager.
 */
package com.welvatia.groot

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import app.base2.AppConstants
import app.prefs.PrefsHelper
import com.welvatia.groot.auth.GrootAuthManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestUsers

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Before
    fun setUp() = TestUsers.reset()

    @Test
    fun applicationStartSetsUpChannelsPrefsAndStartAlarm() {
        val app = TestUsers.context
        assertEquals(AppConstants.GROOT_PROJECT_NAME, PrefsHelper.sharedFileName)
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // getNotificationChannel returns null for an unknown id, so a missing channel fails here
        // with a NullPointerException.
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, nm.getNotificationChannel(AppConstants.GROOT_NOTIFICATION_CHANNEL_ID).importance)
        assertEquals(NotificationManager.IMPORTANCE_LOW, nm.getNotificationChannel(AppConstants.GROOT_NOTIFICATION_SERVICE_CHANNEL_ID).importance)
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // Only asserts that some alarm is scheduled, not its time or intent.
        assertNotNull(alarms.nextScheduledAlarm)
    }

    @Test
    fun fcmKeyIsReadFromTheAppInfoDocument() {
        TestUsers.put(listOf(AppConstants.COLLECTION_GROOT_APP, AppConstants.COLLECTION_GROOT_INFO), mapOf("fcmKey" to "key-1"))
        GrootApplication.updateFCMKey()
        TestUsers.idle()
        assertEquals("key-1", GrootAuthManager.instance.fcmKey)
    }
}
