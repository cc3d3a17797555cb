package com.welvatia.groot.setting

import android.view.View
import app.base2.AppConstants
import app.prefs.PrefsHelper
import com.welvatia.groot.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.TestUsers

@RunWith(RobolectricTestRunner::class)
class SettingTodayReportActivityTest {
    @Before
    fun setUp() {
        TestUsers.reset()
        TestUsers.signIn()
    }

    private fun pref(key: String) = PrefsHelper.getBooleanValuePref(TestUsers.context, PrefsHelper.sharedFileName, key)

    @Test
    fun togglesPreviewTheRowsAndSaveStoresThem() {
        val setting = Robolectric.buildActivity(SettingTodayReportActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, setting.requireViewById<View>(R.id.today_report_msg_income).visibility)
        assertEquals(View.GONE, setting.requireViewById<View>(R.id.user_msg).visibility)

        setting.requireViewById<View>(R.id.checkbox_report_edit_income).performClick()
        setting.requireViewById<View>(R.id.checkbox_report_edit_memo).performClick()
        assertEquals(View.GONE, setting.requireViewById<View>(R.id.today_report_msg_income).visibility)
        assertEquals(View.VISIBLE, setting.requireViewById<View>(R.id.user_msg).visibility)
        setting.requireViewById<View>(R.id.save_btn).performClick()

        assertTrue(pref(AppConstants.SHARED_KEY_TODAYREPORT_SETTING_SAVED))
        assertTrue(pref(AppConstants.SHARED_KEY_TODAYREPORT_REPORT_MSG))
        assertTrue(pref(AppConstants.SHARED_KEY_TODAYREPORT_WORKINGTIME))
        assertEquals(false, pref(AppConstants.SHARED_KEY_TODAYREPORT_INCOME))
        assertTrue(pref(AppConstants.SHARED_KEY_TODAYREPORT_MEMO))
        assertTrue(setting.isFinishing)
    }
}
