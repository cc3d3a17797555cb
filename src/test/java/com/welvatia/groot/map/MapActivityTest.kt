/*
 * Runs MapActivity with a shadow map fragment that records map calls in FakeMaps.calls. Tests then
 * assert on the route polyline and markers drawn as location fixes arrive. A second test ends the
 * day from the map for a premium user and follows the result chain from the today report to the
 * daily report.
 */
package com.welvatia.groot.map

import android.view.View
import android.widget.TextView
import app.base2.AppConstants
import app.driver.schedule.DriverProfile
import com.google.android.gms.maps.model.LatLng
import com.welvatia.groot.GrootController
import com.welvatia.groot.GrootController.ControllerStatus
import com.welvatia.groot.R
import com.welvatia.groot.report.DailyReportActivity
import com.welvatia.groot.today.TodayReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.Driving
import testsupport.FakeMaps
import testsupport.TestUsers

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB", shadows = [FakeMaps.MapFragment::class], instrumentedPackages = ["com.google.android.gms.maps"])
class MapActivityTest {
    private val a = LatLng(37.5665, 126.9780)
    private val b = LatLng(37.5710, 126.9780)
    /**
     * Three points fed in order as one route: north from a to b, then slightly north-east to c.
     */
    private val c = LatLng(37.5750, 126.9800)

    @Before
    fun setUp() {
        TestUsers.reset()
        Driving.reset()
        FakeMaps.calls.clear()
        TestUsers.signIn()
    }

    @Test
    fun aDayStartedOnTheMapDrawsItsRouteStartPinCarAndAddress() {
        Driving.gpsOn()
        val service = Driving.service()
        val map = Robolectric.buildActivity(MapActivity::class.java).setup().get()
        // Exactly one map style call happens while the screen is set up.
        assertEquals(1, FakeMaps.named("setMapStyle").size)

        map.requireViewById<View>(R.id.service_btn).performClick()
        Driving.startCommand(service)
        TestUsers.idle()
        assertEquals(ControllerStatus.RUNNING, GrootController.instance.currentStatus)
        // Calls made while starting the day are cleared, so the polyline and marker lists hold
        // only what the three fixes drew.
        FakeMaps.calls.clear()
        Driving.fix(service.get(), a.latitude to a.longitude, b.latitude to b.longitude, c.latitude to c.longitude)

        assertEquals(listOf(a, b, c), FakeMaps.polylines().last())
        val markers = FakeMaps.markers()
        assertTrue(markers.contains(a))
        // The start point a is among the markers, and the latest marker sits on c, the most recent
        // fix.
        assertEquals(c, markers.last())
        // The address line comes from the geocoder, which knows no places here: the line is hidden.
        assertEquals(View.GONE, map.requireViewById<TextView>(R.id.map_current_address).visibility)
    }

    @Test
    fun afterTheTodayReportAUserWithoutAdsGetsTheDailyReport() {
        // A premium user sees no ads, so after the today report the daily report opens directly.
        TestUsers.signIn(mapOf(DriverProfile.IS_PREMIUM to true))
        Driving.gpsOn()
        val service = Driving.service()
        val map = Robolectric.buildActivity(MapActivity::class.java).setup().get()
        map.requireViewById<View>(R.id.service_btn).performClick()
        Driving.startCommand(service)
        TestUsers.idle()
        // A second click on the service button asks to end the day; OK ends it and opens the today
        // report for a result.
        map.requireViewById<View>(R.id.service_btn).performClick()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.button_dialog_ok).performClick()
        TestUsers.idle()

        val report = shadowOf(map).nextStartedActivityForResult
        assertEquals(TodayReportActivity::class.java.name, report.intent.component!!.className)
        // An OK result from the today report makes the map start DailyReportActivity next.
        shadowOf(map).receiveResult(report.intent, AppConstants.TODAY_REPORT_RESULT_OK, null)
        assertEquals(DailyReportActivity::class.java.name, shadowOf(map).nextStartedActivity.component!!.className)
    }
}
