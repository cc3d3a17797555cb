/*
 * Robolectric test for the push messaging service. It checks that a new token is written to the
 * signed-in user's profile document. It also checks that incoming data messages post a
 * notification whose tap target depends on the data key: admin pushes open AdminMainActivity and
 * user pushes open SplashActivity.
 */
package com.welvatia.groot.push

import android.app.NotificationManager
import android.content.Context
import app.base2.AppConstants
import app.driver.schedule.DriverProfile
import com.google.firebase.messaging.RemoteMessage
import com.welvatia.groot.R
import com.welvatia.groot.SplashActivity
import com.welvatia.groot.admin.AdminMainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestUsers

@RunWith(RobolectricTestRunner::class)
class GrootMessingServiceTest {

    @Before
    fun setUp() = TestUsers.reset()

    /**
     * Delivers a RemoteMessage built from the given data pairs. It then returns the class name
     * targeted by the notification posted under id 2000. Every message reuses id 2000, so each
     * call sees the latest one.
     */
    private fun opened(service: GrootMessingService, vararg data: Pair<String, String>): String? {
        service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf(*data)).build())
        val nm = shadowOf(TestUsers.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        return shadowOf(nm.getNotification(2000).contentIntent).savedIntent.component?.className
    }

    @Test
    fun newTokenIsStoredAndMessagesOpenAdminOrSplash() {
        TestUsers.signIn()
        val service = Robolectric.setupService(GrootMessingService::class.java)
        // The token is saved asynchronously, so the store is idled before reading the profile's
        // PUSH_TOKEN field.
        service.onNewToken("token-1")
        TestUsers.idle()
        assertEquals("token-1", TestUsers.get(listOf(AppConstants.COLLECTION_AUTH, TestUsers.UID))!![DriverProfile.PUSH_TOKEN])

        assertEquals(AdminMainActivity::class.java.name, opened(service, "toAdmin" to AppConstants.PUSH_QUESTION_CODE))
        assertEquals(SplashActivity::class.java.name, opened(service, "toUser" to AppConstants.PUSH_UPDATE))
        val nm = shadowOf(TestUsers.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The last message was a user update push, so the notification now under id 2000 carries
        // the update title.
        assertEquals(TestUsers.context.getString(R.string.admin_push_update_title), nm.getNotification(2000).extras.getString("android.title"))
    }
}
