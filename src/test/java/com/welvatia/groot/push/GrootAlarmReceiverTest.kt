/*
 * Robolectric tests that call the alarm receiver directly with a request id and check which daily
 * notification it posts. Each test signs a user in through TestUsers and seeds either today's
 * workday document or a day-off schedule on the profile. It then fires the start and day-off ids
 * and reads the shadow notification manager. Each notification is looked up under the same id as
 * the alarm that fired it. TestUsers.reset in setUp clears stored data before each test.
 */
package com.welvatia.groot.push

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.base2.AppConstants
import app.base2.DateUtils
import app.driver.schedule.DayoffSchedule
import com.welvatia.groot.R
import com.welvatia.groot.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestUsers

@RunWith(RobolectricTestRunner::class)
class GrootAlarmReceiverTest {

    private val start = AppConstants.ALARM_TODAY_START_REQUEST_ID
    private val dayoff = AppConstants.ALARM_TODAY_DAYOFF_REQUEST_ID
    /**
     * A getter rather than a stored value, so every access builds a new shadow from the context's
     * notification service.
     */
    private val notifications get() = shadowOf(TestUsers.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun setUp() = TestUsers.reset()

    /**
     * Calls onReceive synchronously with the id under the receiver's intent key, then idles so
     * that any store reads the receiver starts finish before the assertions run.
     */
    private fun fire(id: Int) {
        GrootAlarmReceiver().onReceive(TestUsers.context, Intent().putExtra(AppConstants.ALARM_TODDAY_INTENT_KEY, id))
        TestUsers.idle()
    }

    private fun workToday(workType: Int) {
        // The store-format key for today serves both as the workday document id and as its date
        // field.
        val today = DateUtils.convertDateToStoreData(System.currentTimeMillis())
        TestUsers.put(listOf(AppConstants.COLLECTION_AUTH, TestUsers.UID, AppConstants.COLLECTION_GROOT_WORKDAY, today),
            mapOf("date" to today, "workType" to workType.toLong()))
    }

    @Test
    fun aWorkDayPostsTheStartNotificationThatOpensSplash() {
        TestUsers.signIn()
        workToday(AppConstants.WORKING_ALL)
        // On a working day the day-off alarm must post nothing, and this is checked before the
        // start alarm fires.
        fire(dayoff)
        assertNull(notifications.getNotification(dayoff))
        fire(start)
        val posted = notifications.getNotification(start)
        assertEquals(TestUsers.context.getString(R.string.alarm_taxi_today_start_title), posted.extras.getString("android.title"))
        // The posted notification's content intent must target SplashActivity.
        assertEquals(SplashActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component?.className)
    }

    @Test
    fun aDayOffPostsOnlyTheDayOffNotification() {
        TestUsers.signIn()
        workToday(AppConstants.WORKING_DAYOFF)
        fire(start)
        assertNull(notifications.getNotification(start))
        fire(dayoff)
        assertEquals(TestUsers.context.getString(R.string.alarm_taxi_today_dayoff_title),
            notifications.getNotification(dayoff).extras.getString("android.title"))
    }

    @Test
    fun everyDayPeriodCountsFromTheLastDayOffAndAZeroIntervalMeansWork() {
        // Three days in milliseconds: 3 * 24 * 3600 * 1000 = 259,200,000.
        val threeDaysAgo = System.currentTimeMillis() - 3 * 24 * 3600 * 1000L
        TestUsers.signIn(mapOf("dayoff" to mapOf(DayoffSchedule.TYPE to AppConstants.USER_DAYOFF_TYPE_DAY_PERIOD.toLong(),
            DayoffSchedule.INTERVAL to 3L, DayoffSchedule.LASTDAYOFF to threeDaysAgo)))
        // With a three-day period and the last day off three days back, today counts as a day off.
        // So only the day-off alarm posts, leaving exactly one notification.
        fire(start)
        fire(dayoff)
        assertNull(notifications.getNotification(start))
        assertEquals(1, notifications.allNotifications.size)

        TestUsers.reset()
        (TestUsers.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        TestUsers.signIn(mapOf("dayoff" to mapOf(DayoffSchedule.TYPE to AppConstants.USER_DAYOFF_TYPE_DAY_PERIOD.toLong(),
            DayoffSchedule.INTERVAL to 0L, DayoffSchedule.LASTDAYOFF to threeDaysAgo)))
        // With a zero interval the same last day off no longer makes today a day off, so the start
        // alarm posts its one notification.
        fire(start)
        assertEquals(1, notifications.allNotifications.size)
    }
}
