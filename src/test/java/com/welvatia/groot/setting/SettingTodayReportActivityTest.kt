/*
 * Robolectric test that opens the today report settings from the settings screen. It unticks the
 * distance and income rows and saves. It then opens a today report for a record and checks that
 * the unticked rows are hidden there too. The saved choices reach the report through shared
 * preferences.
 */
package com.welvatia.groot.setting

import android.content.Intent
import android.view.View
import app.base2.AppConstants
import app.prefs.PrefsHelper
import app.trip.model.DailyRecord
import com.welvatia.groot.R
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
import testsupport.FakeMaps
import testsupport.TestUsers

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FakeMaps.MapFragment::class], instrumentedPackages = ["com.google.android.gms.maps"])
class SettingTodayReportActivityTest {
    @Before
    fun setUp() {
        TestUsers.reset()
        TestUsers.signIn()
    }

    private fun pref(key: String) = PrefsHelper.getBooleanValuePref(TestUsers.context, PrefsHelper.sharedFileName, key)

    @Test
    fun openedFromSettingsItHidesTheUntickedRowsOfTheReport() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The settings activity is built from the intent the settings row actually started, not
        // from a new intent.
        settings.binding.navigationBarSettingTodayreport.performClick()
        val opened = shadowOf(settings).nextStartedActivity
        assertEquals(SettingTodayReportActivity::class.java.name, opened.component!!.className)
        val setting = Robolectric.buildActivity(SettingTodayReportActivity::class.java, opened).setup().get()
        // The income preview row starts visible before anything is unticked.
        assertEquals(View.VISIBLE, setting.requireViewById<View>(R.id.today_report_msg_income).visibility)

        setting.requireViewById<View>(R.id.checkbox_report_edit_distance).performClick()
        // Unticking income hides its preview row at once, before saving.
        setting.requireViewById<View>(R.id.checkbox_report_edit_income).performClick()
        assertEquals(View.GONE, setting.requireViewById<View>(R.id.today_report_msg_income).visibility)
        setting.requireViewById<View>(R.id.save_btn).performClick()
        // Saving sets the saved flag in preferences and finishes the screen.
        assertTrue(pref(AppConstants.SHARED_KEY_TODAYREPORT_SETTING_SAVED))
        assertTrue(setting.isFinishing)

        // A record with 90 minutes, 5000 m and an income of 1000.
        val day = DailyRecord().apply { today = System.currentTimeMillis(); workingTime = 90; distance = 5000; income = 1000f }
        val report = Robolectric.buildActivity(TodayReportActivity::class.java,
            Intent(TestUsers.context, TodayReportActivity::class.java).putExtra("today", day)).setup().get()
        FakeMaps.loaded()
        // Working time stayed ticked, so it is visible; distance and income were unticked, so they
        // are gone.
        assertEquals(View.VISIBLE, report.binding.todayReportMsgWorkingtime.visibility)
        assertEquals(View.GONE, report.binding.todayReportMsgDistance.visibility)
        assertEquals(View.GONE, report.binding.todayReportMsgIncome.visibility)
    }
}
