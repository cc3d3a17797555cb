/*
 * Robolectric tests for the today report. Two tests drive a working day through the main screen
 * and the driving service using the Driving helpers. They stop the day via stopAndReport and check
 * what was stored: the day document, its trips, the stat document and the last-stored-date
 * preference. A third test passes a stored DailyRecord to the report directly and checks its
 * texts, its map animation and its close result. A GB English locale fixes the distance unit to
 * km.
 */
package com.welvatia.groot.today

import android.content.Intent
import android.os.Looper
import android.view.View
import app.base2.AppConstants
import app.base2.DateUtils
import app.prefs.PrefsHelper
import app.trip.model.DailyRecord
import app.trip.model.TripSegment
import com.google.android.gms.maps.model.LatLng
import com.welvatia.groot.GrootController
import com.welvatia.groot.GrootController.ControllerStatus
import com.welvatia.groot.R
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB", shadows = [FakeMaps.MapFragment::class], instrumentedPackages = ["com.google.android.gms.maps"])
class TodayReportActivityTest {
    private val today = DateUtils.convertDateToStoreData(System.currentTimeMillis())
    private val haru = listOf(AppConstants.COLLECTION_AUTH, TestUsers.UID, AppConstants.COLLECTION_GROOT_HARU, today)
    private val a = LatLng(37.5665, 126.9780)
    private val b = LatLng(37.5710, 126.9780)
    private val c = LatLng(37.5750, 126.9800)

    /**
     * Rounds to five decimal places, the precision of encoded polylines, so decoded points can be
     * compared with the originals.
     */
    private fun round(points: List<LatLng>) = points.map { LatLng(Math.round(it.latitude * 1e5) / 1e5, Math.round(it.longitude * 1e5) / 1e5) }

    @Before
    fun setUp() {
        TestUsers.reset()
        Driving.reset()
        FakeMaps.calls.clear()
        TestUsers.signIn()
    }

    /** Stops the running day from the main screen's bar and opens the report it asks for. */
    private fun stopAndReport(main: com.welvatia.groot.main.MainActivity): TodayReportActivity {
        main.requireViewById<View>(R.id.service_btn).performClick()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.button_dialog_ok).performClick()
        TestUsers.idle()
        val report = shadowOf(main).nextStartedActivity
        assertEquals(TodayReportActivity::class.java.name, report.component!!.className)
        // The stop path opens the report with no record extra, unlike the stored-day case below.
        assertTrue(report.extras == null || report.extras!!.isEmpty)
        val activity = Robolectric.buildActivity(TodayReportActivity::class.java, report).setup().get()
        TestUsers.idle()
        return activity
    }

    @Test
    fun stoppingOpensTheReportWhichStoresTheDay() {
        TestUsers.put(listOf(AppConstants.COLLECTION_AUTH, TestUsers.UID, AppConstants.COLLECTION_GROOT_FINANCE, "1"),
            mapOf("id" to "1", "date" to today.toInt(), "financeType" to AppConstants.FINANCE_INPUT_INCOME, "moneyType" to AppConstants.FINANCE_MONEY_CASH, "money" to 45000))
        // Income of 45000 is seeded first, so the report's income line can be checked.
        val (main, service) = Driving.startDay()
        Driving.fix(service.get(), a.latitude to a.longitude, b.latitude to b.longitude, c.latitude to c.longitude)
        // The controller's distance is captured before stopping, to compare with the stored value.
        val distance = GrootController.instance.todayDistance

        val report = stopAndReport(main)

        assertEquals(report.getString(R.string.today_report_report_msg_income, DateUtils.getMoneyLocaleValue(45000f)), report.binding.todayReportMsgIncome.text.toString())

        assertEquals(ControllerStatus.IDLE, GrootController.instance.currentStatus)
        val day = TestUsers.get(haru)!!
        assertEquals(distance.toLong(), (day["distance"] as Number).toLong())
        assertTrue((day["startTime"] as Number).toLong() > 0)
        val trip = (day["arrLocation"] as List<*>).single() as Map<*, *>
        // The single stored trip decodes back to a, b and c.
        assertEquals(listOf(a, b, c), round(DateUtils.decodePath(trip["location"] as String)))
        val stat = TestUsers.get(listOf(AppConstants.COLLECTION_AUTH, TestUsers.UID, AppConstants.COLLECTION_GROOT_STAT, today))!!
        assertEquals(today.toLong(), (stat["date"] as Number).toLong())
        // The last stored date preference is set to today as an integer.
        assertEquals(today.toInt(), PrefsHelper.getIntValuePref(main, PrefsHelper.sharedFileName, AppConstants.SHARED_KEY_LAST_STORED_DATE))
    }

    @Test
    fun resumingTodayAddsTheNewTripToTheStoredDay() {
        // An existing day with 1000 m, 30 min, start time 1234 and one trip.
        TestUsers.put(haru, mapOf("distance" to 1000L, "workingTime" to 30L, "startTime" to 1234L,
            "arrLocation" to listOf(mapOf("distance" to 1000L, "workingTime" to 30L))))
        // Marks today as already stored, so starting again continues the same day.
        PrefsHelper.addIntValuePref(TestUsers.context, PrefsHelper.sharedFileName, AppConstants.SHARED_KEY_LAST_STORED_DATE, today.toInt())
        Driving.gpsOn()
        val service = Driving.service()
        val main = Robolectric.buildActivity(com.welvatia.groot.main.MainActivity::class.java).setup().get()
        TestUsers.idle()
        main.requireViewById<View>(R.id.service_btn).performClick()
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.button_dialog_ok).performClick()
        // The start button and its confirmation come first, then the service receives its start
        // command.
        Driving.startCommand(service)
        TestUsers.idle()
        assertEquals(ControllerStatus.RUNNING, GrootController.instance.currentStatus)
        Driving.fix(service.get(), a.latitude to a.longitude, b.latitude to b.longitude)
        val added = GrootController.instance.todayDistance

        stopAndReport(main)

        val day = TestUsers.get(haru)!!
        // The new trip's distance is added to the stored 1000 m, the original start time is kept,
        // and the trip list grows to two.
        assertEquals(1000L + added, (day["distance"] as Number).toLong())
        assertEquals(1234L, (day["startTime"] as Number).toLong())
        assertEquals(2, (day["arrLocation"] as List<*>).size)
    }

    @Test
    fun aStoredDayShowsItsTotalsAndAnimatesEachTrip() {
        val record = DailyRecord().apply {
            // 135 minutes shows as 2 h 15 m; 12345 m shows as 12.3 km.
            this.today = System.currentTimeMillis(); workingTime = 135; distance = 12345; income = 50000f
            arrLocationData = arrayListOf(
                TripSegment().apply { location = DateUtils.encodePath(listOf(a, b)) },
                TripSegment().apply { location = DateUtils.encodePath(listOf(b, c)) })
        }
        val intent = Intent(TestUsers.context, TodayReportActivity::class.java).putExtra("today", record)
        val report = Robolectric.buildActivity(TodayReportActivity::class.java, intent).setup().get()

        FakeMaps.loaded()
        // Ten seconds of looper time lets the trip animation run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))

        assertEquals(report.getString(R.string.today_report_report_msg_workingtime, "2", "15"), report.binding.todayReportMsgWorkingtime.text.toString())
        assertEquals(report.getString(R.string.today_report_report_msg_distance, "12.3", "km"), report.binding.todayReportMsgDistance.text.toString())
        assertEquals(report.getString(R.string.today_report_report_msg_income, DateUtils.getMoneyLocaleValue(50000f)), report.binding.todayReportMsgIncome.text.toString())
        // The shown position reached 2, one for each of the two trips.
        assertEquals(2, report.showCurrentPosition)
        // Each trip drew a polyline holding only its first point: a for the first trip and b for
        // the second.
        assertEquals(listOf(listOf(a), listOf(b)), FakeMaps.polylines().map { round(it) })
        // Showing a passed-in record writes nothing to today's day document.
        assertEquals(null, TestUsers.get(haru))
        report.requireViewById<View>(R.id.close_btn).performClick()
        assertTrue(report.isFinishing)
        // Closing the report finishes it with TODAY_REPORT_RESULT_OK.
        assertEquals(AppConstants.TODAY_REPORT_RESULT_OK, shadowOf(report).resultCode)
    }
}
