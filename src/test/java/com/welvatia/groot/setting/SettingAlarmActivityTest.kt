/*
 * Robolectric test for the alarm settings screen. After each button press it checks the stored
 * preference and the set of alarms scheduled with the AlarmManager. Alarms are identified by the
 * request codes of their pending intents.
 */
package com.welvatia.groot.setting

import android.app.AlarmManager
import android.content.Context
import app.base2.AppConstants
import app.prefs.PrefsHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestUsers

@RunWith(RobolectricTestRunner::class)
class SettingAlarmActivityTest {

    @Before
    fun setUp() = TestUsers.reset()

    /**
     * Returns the sorted request codes of all scheduled alarms, so the comparisons below do not
     * depend on scheduling order.
     */
    private fun scheduledIds(): List<Int> {
        val alarms = shadowOf(TestUsers.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        return alarms.scheduledAlarms.map { shadowOf(it.operation).requestCode }.sorted()
    }

    @Test
    fun eachAlarmChangeIsStoredAndRescheduled() {
        val activity = Robolectric.buildActivity(SettingAlarmActivity::class.java).setup().get()
        // With fresh preferences, only the start alarm is scheduled when the screen opens.
        assertEquals(listOf(AppConstants.ALARM_TODAY_START_REQUEST_ID), scheduledIds())

        // Turning on the day-off alarm stores true and adds its alarm alongside the start alarm.
        activity.binding.settingAlarmDayoffBtn.performClick()
        assertTrue(PrefsHelper.getBooleanValuePref(activity, PrefsHelper.sharedFileName, AppConstants.SHARED_KEY_ALARM_DAYOFF_DAY, false))
        assertEquals(listOf(AppConstants.ALARM_TODAY_START_REQUEST_ID, AppConstants.ALARM_TODAY_DAYOFF_REQUEST_ID), scheduledIds())

        // Turning off the start alarm stores false and cancels only that alarm.
        activity.binding.todayAlarmStartBtn.performClick()
        assertFalse(PrefsHelper.getBooleanValuePref(activity, PrefsHelper.sharedFileName, AppConstants.SHARED_KEY_ALARM_START_DAY, true))
        assertEquals(listOf(AppConstants.ALARM_TODAY_DAYOFF_REQUEST_ID), scheduledIds())

        // After the all-alarms button, no alarm remains scheduled.
        activity.binding.todayAlarmAllBtn.performClick()
        assertEquals(emptyList<Int>(), scheduledIds())
    }
}
