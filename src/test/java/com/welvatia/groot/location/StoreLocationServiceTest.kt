/*
 * Drives StoreLocationService under Robolectric with location fixes and checks what it records in
 * GrootController, in its notification and in the stored day. Each test starts a day with
 * Driving.startDay and feeds fixes through Driving.fix. Where the service works off timers, the
 * test advances the main looper by thirty seconds so its scheduled checks run. TestUsers and
 * Driving are shared singletons, so setUp resets both and signs in again before every test.
 */
package com.welvatia.groot.location

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import app.base2.AppConstants
import app.base2.DateUtils
import app.prefs.PrefsHelper
import com.google.android.gms.maps.model.LatLng
import com.welvatia.groot.GrootController
import com.welvatia.groot.GrootController.ControllerStatus
import com.welvatia.groot.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.Driving
import testsupport.TestUsers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class StoreLocationServiceTest {
    /**
     * Points a and b share a longitude and differ by 0.0045 degrees of latitude, about 500 m
     * apart. Point jump lies about 5.4 km past b, well over the one-kilometre limit the jump test
     * relies on.
     */
    private val a = 37.5665 to 126.9780
    private val b = 37.5710 to 126.9780
    private val jump = 37.6200 to 126.9780

    /**
     * Computes the expected distance with DateUtils.getDistaceLocation and truncates it to whole
     * metres, so no assertion hard-codes a figure.
     */
    private fun meters(p: Pair<Double, Double>, q: Pair<Double, Double>) =
        DateUtils.getDistaceLocation(LatLng(p.first, p.second), LatLng(q.first, q.second)).toInt()

    /**
     * The notification's contentView is RemoteViews, which can't be read until applied, so it is
     * inflated into a throwaway FrameLayout and the distance TextView is read from that.
     */
    private fun notificationDistance(service: StoreLocationService): String {
        val nm = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(nm).getNotification(AppConstants.SERVICE_TODAY_START_REQUEST_ID)
        val views = notification.contentView.apply(service, FrameLayout(service))
        return views.requireViewById<TextView>(R.id.noti_distance).text.toString()
    }

    @Before
    fun setUp() {
        TestUsers.reset()
        Driving.reset()
        TestUsers.signIn()
    }

    @Test
    fun fixesBuildTheRouteAndDistanceAndRefreshTheNotification() {
        val (_, service) = Driving.startDay()

        Driving.fix(service.get(), a, b)
        // Thirty seconds of main-looper time lets any delayed work the service posted run before
        // the notification is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))

        val controller = GrootController.instance
        assertEquals(listOf(LatLng(a.first, a.second), LatLng(b.first, b.second)), controller.locationArrData)
        assertEquals(meters(a, b), controller.todayDistance)
        // With about 500 m, the expected text is "0.5km": metres divided by 1000, formatted to one
        // decimal, then the unit with no space.
        assertEquals(String.format("%.1f", meters(a, b) / 1000.0) + "km", notificationDistance(service.get()))
    }

    @Test
    fun aJumpOverAKilometreIsFlaggedAndAddsNothing() {
        val (_, service) = Driving.startDay()

        // The third fix is more than a kilometre from b, so the route keeps only a and b and the
        // distance stays at the a-to-b figure.
        Driving.fix(service.get(), a, b, jump)

        assertEquals(listOf(LatLng(a.first, a.second), LatLng(b.first, b.second)), GrootController.instance.locationArrData)
        assertEquals(meters(a, b), GrootController.instance.todayDistance)
    }

    @Test
    fun twoHoursUnderTwoKilometresStopsAndStoresTheDayUnlessAutoStopIsOff() {
        val (_, service) = Driving.startDay()
        Driving.fix(service.get(), a, b)
        // Auto-shutdown is turned off first, so the same state of over two hours and under two
        // kilometres must leave the day running.
        PrefsHelper.addBooleanValuePref(service.get(), PrefsHelper.sharedFileName, AppConstants.SHARED_KEY_AUTO_SHUTDOWN, false)
        // waitTime is set by reflection; 7,300,000 ms is two hours plus 100 seconds, just past the
        // two-hour limit.
        Driving.field("waitTime").setLong(service.get(), System.currentTimeMillis() - 7_300_000L)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(ControllerStatus.RUNNING, GrootController.instance.currentStatus)

        PrefsHelper.addBooleanValuePref(service.get(), PrefsHelper.sharedFileName, AppConstants.SHARED_KEY_AUTO_SHUTDOWN, true)
        // Set again before the second check, so that check also sees more than two hours elapsed.
        Driving.field("waitTime").setLong(service.get(), System.currentTimeMillis() - 7_300_000L)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))

        assertEquals(ControllerStatus.IDLE, GrootController.instance.currentStatus)
        // When the day stops, the service has stopped itself, posted a separate force-stop
        // notification and written the day's distance to today's stat document.
        assertTrue(shadowOf(service.get()).isStoppedBySelf)
        val nm = service.get().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(shadowOf(nm).getNotification(AppConstants.SERVICE_FORCE_STOP_REQUEST_ID))
        val today = DateUtils.convertDateToStoreData(System.currentTimeMillis())
        val day = TestUsers.get(listOf(AppConstants.COLLECTION_AUTH, TestUsers.UID, AppConstants.COLLECTION_GROOT_STAT, today))!!
        assertEquals(meters(a, b).toLong(), (day["distance"] as Number).toLong())
    }
}
