/*
 * Robolectric test for the settings screen. It checks that the auto-stop toggle starts selected
 * and that clicking it stores false in shared preferences. It then checks that the alarm row opens
 * SettingAlarmActivity and that a confirmed logout finishes the screen with the logout result
 * code.
 */
package com.welvatia.groot.setting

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
import testsupport.Screens
import testsupport.TestUsers

@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    @Before
    fun setUp() = TestUsers.reset()

    @Test
    fun autoStopPrefAlarmRowAndLogout() {
        TestUsers.signIn()
        val activity = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertTrue(activity.binding.autoShutdownBtn.isSelected)
        activity.binding.autoShutdownBtn.performClick()
        // The preference is read with a default of true, so false here means the click actually
        // wrote false.
        assertFalse(PrefsHelper.getBooleanValuePref(activity, PrefsHelper.sharedFileName, AppConstants.SHARED_KEY_AUTO_SHUTDOWN, true))

        activity.binding.navigationBarSettingAlarm.performClick()
        assertEquals(SettingAlarmActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        activity.binding.btnLogout.performClick()
        // Logout only takes effect after the confirmation dialog's OK button is pressed.
        Screens.clickDialogOk()
        assertEquals(AppConstants.SETTING_RESULT_LOGOUT, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
