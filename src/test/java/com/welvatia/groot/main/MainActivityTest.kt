/*
 * Opens MainActivity against data seeded through TestUsers and checks the dashboard, the
 * navigation buttons, activity results, leaving the app and starting the location service. Data is
 * written into the user's store paths before the screen opens, and open() then lets the pending
 * loads finish. The service tests prepare a service controller through Driving and deliver its
 * start command by hand, then check that GrootController moves through IDLE, READY and RUNNING.
 */
package com.welvatia.groot.main

import android.app.Activity
import android.view.View
import android.widget.ImageView
import app.base2.AppConstants
import app.base2.DateUtils
import app.prefs.PrefsHelper
import com.welvatia.groot.GrootController
import com.welvatia.groot.GrootController.ControllerStatus
import com.welvatia.groot.R
import com.welvatia.groot.auth.AuthActivity
import com.welvatia.groot.auth.GrootAuthManager
import com.welvatia.groot.calendar.CalendarActivity
import com.welvatia.groot.car.CarActivity
import com.welvatia.groot.finance.FinanceActivity
import com.welvatia.groot.location.StoreLocationService
import com.welvatia.groot.map.MapActivity
import com.welvatia.groot.profile.ProfileActivity
import com.welvatia.groot.report.DailyReportActivity
import com.welvatia.groot.statistic.StatisticActivity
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
import testsupport.TestUsers

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "en-rGB")
class MainActivityTest {
    /**
     * Today's key in the store date format, used as the document id for the stat and workday
     * entries.
     */
    private val today = DateUtils.convertDateToStoreData(System.currentTimeMillis())

    /**
     * Builds a store path under the signed-in user's document. For example,
     * user(COLLECTION_GROOT_STAT, today) gives the auth collection, then UID, then the stat
     * collection, then today.
     */
    private fun user(vararg path: String) = listOf(AppConstants.COLLECTION_AUTH, TestUsers.UID) + path

    /**
     * Builds the activity through onResume, lets TestUsers finish pending store loads, then clears
     * intents started during startup. Later nextStartedActivity checks then see only what the
     * test's own clicks launch.
     */
    private fun open(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestUsers.idle()
        shadowOf(main).clearNextStartedActivities()
        return main
    }

    @Before
    fun setUp() {
        TestUsers.reset()
        Driving.reset()
        TestUsers.signIn()
    }

    @Test
    fun openingShowsTheMonthTodayAndCarsAndTheButtonsOpenTheirScreens() {
        // The test expects the notice date in this app-info document to be copied into prefs when
        // the screen opens.
        TestUsers.put(listOf(AppConstants.COLLECTION_GROOT_APP, AppConstants.COLLECTION_GROOT_INFO), mapOf("versionCode" to 0L, "noticeUpdate" to 20240101L))
        // 12500 m and 135 minutes are expected to show as "12.5 km" and as 2 hours 15 minutes.
        TestUsers.put(user(AppConstants.COLLECTION_GROOT_STAT, today), mapOf("date" to today.toLong(), "distance" to 12500L, "workingTime" to 135L))
        // One cash income of 100 and one card expense of 30 give the net income of 70 checked
        // below.
        TestUsers.put(user(AppConstants.COLLECTION_GROOT_FINANCE, "1"), mapOf("id" to "1", "financeType" to AppConstants.FINANCE_INPUT_INCOME.toLong(),
            "moneyType" to AppConstants.FINANCE_MONEY_CASH.toLong(), "money" to 100L, "desc" to "", "date" to today.toLong()))
        TestUsers.put(user(AppConstants.COLLECTION_GROOT_FINANCE, "2"), mapOf("id" to "2", "financeType" to AppConstants.FINANCE_INPUT_EXPENSE.toLong(),
            "moneyType" to AppConstants.FINANCE_MONEY_CARD.toLong(), "money" to 30L, "desc" to "", "date" to today.toLong()))
        TestUsers.put(user(AppConstants.COLLECTION_GROOT_WORKDAY, today, AppConstants.COLLECTION_GROOT_MEMO, "1"), mapOf("id" to 1L, "title" to "Tyres", "content" to "check"))
        // nextDate is today, so this car item falls in this month's car list.
        TestUsers.put(user(AppConstants.COLLECTION_GROOT_CAR, "1"), mapOf("id" to 1L, "type" to AppConstants.TODO_TYPE_ENGINE_OIL.toLong(), "content" to "Engine oil",
            "date" to today.toLong(), "memo" to "", "pay" to 0L, "nextDate" to today.toLong()))

        val main = open()

        assertEquals("12.5 km", main.binding.distance.text.toString())
        assertEquals(main.getString(R.string.main_record_workingtime, "2", "15"), main.binding.workingtime.text.toString())
        assertEquals(DateUtils.getMoneyLocaleValue(70f), main.binding.netIncome.text.toString())
        assertEquals(20240101, PrefsHelper.getIntValuePref(main, PrefsHelper.sharedFileName, AppConstants.SHARED_KEY_NEW_NOTICE_DATE))
        assertEquals(1, main.binding.listviewCalendarMemo.adapter.count)
        assertEquals(View.GONE, main.binding.txtMemoEmpty.visibility)
        assertEquals(1, main.binding.listviewCarThisMonth.adapter.count)
        assertEquals(View.GONE, main.binding.txtCarThisMonthEmpty.visibility)

        // Each button is clicked in turn and its intent is popped with nextStartedActivity, so
        // each check sees only that click's launch.
        val screens = mapOf(R.id.calendar to CalendarActivity::class, R.id.map to MapActivity::class, R.id.finance to FinanceActivity::class,
            R.id.report to DailyReportActivity::class, R.id.graph to StatisticActivity::class, R.id.manage to CarActivity::class,
            R.id.btn_more to ProfileActivity::class)
        for ((button, screen) in screens) {
            main.requireViewById<View>(button).performClick()
            assertEquals(screen.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun anEmptyAccountShowsTheEmptyViews() {
        val main = open()

        // With no stat document, the working time uses the minutes-only string with 0.
        assertEquals(main.getString(R.string.main_record_workingtime_minute, "0"), main.binding.workingtime.text.toString())
        assertEquals(View.VISIBLE, main.binding.txtMemoEmpty.visibility)
        assertEquals(View.VISIBLE, main.binding.txtCarThisMonthEmpty.visibility)
        assertEquals(View.GONE, main.binding.dumpBtnLayout.visibility)
    }

    @Test
    fun resultsReloadTheirSectionLogoutLeavesAndBackAsksFirst() {
        val main = open()
        // The memo is written after the screen opened, so only a reload caused by the calendar's
        // CHANGED result can put it in the list.
        TestUsers.put(user(AppConstants.COLLECTION_GROOT_WORKDAY, today, AppConstants.COLLECTION_GROOT_MEMO, "1"), mapOf("id" to 1L, "title" to "New", "content" to ""))
        main.requireViewById<View>(R.id.calendar).performClick()
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivity, AppConstants.CALENDAR_RESULT_CHANGED, null)
        TestUsers.idle()
        assertEquals(1, main.binding.listviewCalendarMemo.adapter.count)

        // Back does not leave at once: it shows a MessageDialog, and only its OK button finishes
        // the activity.
        main.onBackPressed()
        val exit = ShadowDialog.getLatestDialog()
        assertTrue(exit is com.welvatia.groot.ui.MessageDialog)
        exit.requireViewById<View>(R.id.button_dialog_ok).performClick()
        assertTrue(main.isFinishing)

        // A fresh activity is opened because the first one is already finishing.
        val other = open()
        other.requireViewById<View>(R.id.btn_more).performClick()
        // A logout result from the profile screen finishes main, opens AuthActivity and leaves
        // GrootAuthManager logged out.
        shadowOf(other).receiveResult(shadowOf(other).nextStartedActivity, AppConstants.SETTING_RESULT_LOGOUT, null)
        assertTrue(other.isFinishing)
        assertEquals(AuthActivity::class.java.name, shadowOf(other).nextStartedActivity.component!!.className)
        assertEquals(false, GrootAuthManager.instance.isLogin)
    }

    @Test
    fun theServiceBarStartsAndBindsTheServiceAndShowsRunning() {
        Driving.gpsOn()
        val service = Driving.service()
        val main = open()

        main.requireViewById<View>(R.id.service_btn).performClick()
        assertEquals(ControllerStatus.READY, GrootController.instance.currentStatus)
        assertEquals(StoreLocationService::class.java.name, shadowOf(main).nextStartedService.component!!.className)
        // Robolectric only records the startService call, so the command is delivered to the
        // service controller by hand before RUNNING is checked.
        Driving.startCommand(service)
        TestUsers.idle()

        assertEquals(ControllerStatus.RUNNING, GrootController.instance.currentStatus)
        assertTrue(GrootController.instance.isServiceBound)
        val button = main.requireViewById<ImageView>(R.id.service_btn)
        // The ic_finish drawable on the service button marks the running state.
        assertEquals(R.drawable.ic_finish, shadowOf(button.drawable).createdFromResId)
        assertTrue(shadowOf(service.get()).lastForegroundNotification != null)
    }

    @Test
    fun withinTwoHoursOfAnEarlierDayItAsksAndDecliningStartsANewDay() {
        Driving.gpsOn()
        Driving.service()
        // The last stored date is one day back (86,400,000 ms) and the stored time is one hour ago
        // (3,600,000 ms), which is inside the two-hour window.
        val yesterday = DateUtils.convertDateToStoreData(System.currentTimeMillis() - 86_400_000L).toInt()
        PrefsHelper.addIntValuePref(TestUsers.context, PrefsHelper.sharedFileName, AppConstants.SHARED_KEY_LAST_STORED_DATE, yesterday)
        PrefsHelper.addLongValuePref(TestUsers.context, PrefsHelper.sharedFileName, AppConstants.SHARED_KEY_LAST_STORED_TIME, System.currentTimeMillis() - 3_600_000L)
        val main = open()

        main.requireViewById<View>(R.id.service_btn).performClick()
        // While the question dialog shows, the status stays IDLE. Declining with cancel moves it
        // to READY for a new day.
        assertEquals(ControllerStatus.IDLE, GrootController.instance.currentStatus)
        ShadowDialog.getLatestDialog().requireViewById<View>(R.id.button_dialog_cancel).performClick()

        assertEquals(ControllerStatus.READY, GrootController.instance.currentStatus)
    }
}
