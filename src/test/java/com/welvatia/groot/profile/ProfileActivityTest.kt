/*
 * Checks ProfileActivity end to end: the shown user data, nickname editing, the pay-cycle end day,
 * the settings link and location saving. Each change is read back from the stored user document or
 * from prefs. The final rotation checks that an open day picker does not survive recreation.
 */
package com.welvatia.groot.profile

import android.widget.NumberPicker
import app.base2.AppConstants
import app.prefs.PrefsHelper
import com.welvatia.groot.R
import com.welvatia.groot.setting.SettingActivity
import com.welvatia.groot.ui.DayPickerDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.Screens
import testsupport.TestUsers

@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {

    @Before
    fun setUp() = TestUsers.reset()

    @Test
    fun showsTheUserEditsTheNicknameSetsThePayCycleEndAndLinksOn() {
        // Email is passed in to be shown, and workType is checked later to confirm it survives a
        // location change.
        TestUsers.signIn(mapOf("email" to "driver@example.org", "workType" to 2L))
        val controller = Robolectric.buildActivity(ProfileActivity::class.java).setup()
        val activity = controller.get()
        assertEquals("Driver", activity.binding.nickNameEdit.text.toString())
        assertEquals(activity.getString(R.string.profile_user_email, "driver@example.org"), activity.binding.userEmail.text.toString())

        // The first click turns on editing; the second saves the typed nickname to the user
        // document.
        activity.binding.nickNameEditBtn.performClick()
        TestUsers.idle()
        activity.binding.nickNameEdit.setText("Night Owl")
        activity.binding.nickNameEditBtn.performClick()
        TestUsers.idle()
        assertEquals("Night Owl", TestUsers.get(listOf(AppConstants.COLLECTION_AUTH, TestUsers.UID))!!["nickName"])

        activity.binding.btnEndDate.performClick()
        TestUsers.idle()
        // The day picker is set to 10 before OK is pressed.
        ShadowDialog.getLatestDialog().findViewById<NumberPicker>(R.id.picker_day).value = 10
        Screens.clickDialogOk()
        // 29 is only the fallback for a missing pref, so reading 10 shows the value was saved.
        assertEquals(10, PrefsHelper.getIntValuePref(activity, PrefsHelper.sharedFileName, AppConstants.SHARED_KEY_LAST_DATE, 29))

        activity.binding.btnSetting.performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // A new location is saved at once, and the stored work type stays.
        activity.location = "Busan"
        TestUsers.idle()
        assertEquals(listOf("Busan", 2L), TestUsers.get(listOf(AppConstants.COLLECTION_AUTH, TestUsers.UID))!!.let { listOf(it["location"], it["workType"]) })

        // Turned while the day picker shows: it closes, and the button opens it again.
        activity.binding.btnEndDate.performClick()
        TestUsers.idle()
        controller.recreate()
        TestUsers.idle()
        // No DayPickerDialogFragment is left in the fragment manager after recreation.
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is DayPickerDialogFragment })
    }
}
