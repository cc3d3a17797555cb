/*
 * Robolectric tests for the daily report screen, backed by a fixed day of seeded data. Before each
 * test, two trips are stored in that day's document and one cash income and one card expense are
 * stored as finance records. The tests check the totals, rows, map drawing and the screens the
 * buttons open. They then remove a trip through the confirmation dialog and check that both the
 * trip list and the day's stat document are rewritten. FakeMaps stands in for the map fragment,
 * and its recorded calls are cleared in setUp.
 */
package com.welvatia.groot.report

import android.content.Intent
import android.view.View
import app.base2.AppConstants
import app.base2.DateUtils
import app.trip.model.DailyRecord
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.welvatia.groot.R
import com.welvatia.groot.finance.FinanceActivity
import com.welvatia.groot.statistic.StatisticActivity
import com.welvatia.groot.today.TodayReportActivity
import com.welvatia.groot.ui.GrootDialog
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.FakeMaps
import testsupport.TestUsers

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FakeMaps.MapFragment::class], instrumentedPackages = ["com.google.android.gms.maps"])
class DailyReportActivityTest {
    private val day = "20240305"
    private val haru = listOf(AppConstants.COLLECTION_AUTH, TestUsers.UID, AppConstants.COLLECTION_GROOT_HARU, day)
    private val stat = listOf(AppConstants.COLLECTION_AUTH, TestUsers.UID, AppConstants.COLLECTION_GROOT_STAT, day)
    /**
     * Both trips share this three-point encoded route, so each one draws a three-point polyline.
     */
    private val route = PolyUtil.encode(listOf(LatLng(37.50, 127.00), LatLng(37.51, 127.01), LatLng(37.52, 127.02)))
    /**
     * Start time is 09:00 on the fixed day: the day's midnight in milliseconds plus 9 * 3,600,000.
     */
    private val start = DateUtils.convertStringToCalendar(day).timeInMillis + 9 * 3600_000L

    /**
     * Builds one trip entry whose end time is derived from its duration; for example, 30 minutes
     * ends 1,800,000 ms after the start.
     */
    private fun trip(distance: Int, minutes: Int, from: Long) =
        mapOf("distance" to distance, "workingTime" to minutes, "startTime" to from, "endTime" to from + minutes * 60_000L, "location" to route)

    /**
     * Stores a finance record keyed by id, with the day stored as the integer 20240305.
     */
    private fun finance(id: String, type: Int, money: Int, moneyType: Int) =
        TestUsers.put(listOf(AppConstants.COLLECTION_AUTH, TestUsers.UID, AppConstants.COLLECTION_GROOT_FINANCE, id),
            mapOf("id" to id, "date" to day.toInt(), "financeType" to type, "moneyType" to moneyType, "money" to money, "desc" to "d"))

    @Before
    fun setUp() {
        TestUsers.reset()
        FakeMaps.calls.clear()
        TestUsers.signIn()
        // The trips are 1200 m / 30 min at 09:00 and 800 m / 20 min at 10:00.
        TestUsers.put(haru, mapOf("arrLocation" to listOf(trip(1200, 30, start), trip(800, 20, start + 3600_000L))))
        finance("f1", AppConstants.FINANCE_INPUT_INCOME, 30000, AppConstants.FINANCE_MONEY_CASH)
        finance("f2", AppConstants.FINANCE_INPUT_EXPENSE, 5000, AppConstants.FINANCE_MONEY_CARD)
    }

    private fun open(): DailyReportActivity {
        val intent = Intent(TestUsers.context, DailyReportActivity::class.java).putExtra("date", day)
        val activity = Robolectric.buildActivity(DailyReportActivity::class.java, intent).setup().get()
        TestUsers.idle()
        return activity
    }

    /**
     * Expected distance label: meters converted to miles, formatted to one decimal place, then
     * suffixed with "ml".
     */
    private fun distanceText(meters: Int) = "%.1f".format(DateUtils.metersToMiles(meters)) + "ml"

    @Test
    fun showsTheDaysTripsAndFinanceAndOpensTheLinkedScreens() {
        val activity = open()
        val b = activity.binding
        // Working time is 30 + 20 = 50 minutes, formatted by minuteToHour.
        assertEquals(DateUtils.minuteToHour(50), b.workingtime.text.toString())
        // Distance is 1200 + 800 = 2000 meters.
        assertEquals(distanceText(2000), b.distance.text.toString())
        assertEquals(2, b.recyclerDrivingView.adapter!!.itemCount)
        assertEquals(listOf(3, 3), FakeMaps.polylines().map { it.size })
        assertEquals(2, FakeMaps.markers().size)
        assertEquals(DateUtils.getMoneyLocaleValue(30000f), b.incomeCash.text.toString())
        assertEquals(DateUtils.getMoneyLocaleValue(5000f), b.expenseCard.text.toString())
        // Net income is the cash income minus the card expense: 30000 - 5000 = 25000.
        assertEquals(DateUtils.getMoneyLocaleValue(25000f), b.netIncome.text.toString())

        val shadow = shadowOf(activity)
        b.btnFinace.performClick()
        val finance = shadow.nextStartedActivity
        assertEquals(FinanceActivity::class.java.name, finance.component!!.className)
        assertEquals(day, finance.getStringExtra("date"))
        b.btnTodayReport.performClick()
        val today = shadow.nextStartedActivity
        assertEquals(TodayReportActivity::class.java.name, today.component!!.className)
        // The record handed to the today report carries the same net income of 25000.
        assertEquals(25000f, (today.getSerializableExtra("today") as DailyRecord).income)
        b.toolbar.rightButton.performClick()
        assertEquals(StatisticActivity::class.java.name, shadow.nextStartedActivity.component!!.className)
    }

    @Test
    fun removingATripAsksFirstThenDropsItAndLowersTheTotals() {
        val activity = open()
        val rows = activity.binding.recyclerDrivingView
        // Tapping remove on the first row opens a dialog; cancelling it leaves both trips stored.
        rows.getChildAt(0).findViewById<View>(R.id.btn_remove).performClick()
        (ShadowDialog.getLatestDialog() as GrootDialog).binding.buttonDialogCancel.performClick()
        TestUsers.idle()
        assertEquals(2, (TestUsers.get(haru)!!["arrLocation"] as List<*>).size)

        rows.getChildAt(0).findViewById<View>(R.id.btn_remove).performClick()
        (ShadowDialog.getLatestDialog() as GrootDialog).binding.buttonDialogOk.performClick()
        TestUsers.idle()
        assertEquals(1, (TestUsers.get(haru)!!["arrLocation"] as List<*>).size)
        val totals = TestUsers.get(stat)!!
        assertEquals(800L, totals["distance"])
        assertEquals(20L, totals["workingTime"])
        assertEquals(day.toLong(), totals["date"])
        assertEquals(1, rows.adapter!!.itemCount)
        // The on-screen distance is recomputed from the single remaining trip.
        assertEquals(distanceText(800), activity.binding.distance.text.toString())
    }
}
