/*
 * Signs in a premium user and drives the cargo input screen. The activity is recreated while
 * dialogs are open; afterwards no choice dialog remains, exactly one DrivingReportDialog does, and
 * its direct button leads to a visible item section. The choice dialog is then reopened and item
 * and toll are unticked. Each change is checked in shared preferences before confirm, and after
 * confirm the screen hides just those two sections.
 */
package app.report.dialog

import android.view.View
import app.base2.AppConstants
import app.prefs.PrefsHelper
import com.welvatia.groot.R
import com.welvatia.groot.cargo.view.CargoInputActivity
import com.welvatia.groot.cargo.view.CargoTests
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.TestUsers

@RunWith(RobolectricTestRunner::class)
class CargoChoiceDialogTest {

    @Before
    fun setUp() {
        CargoTests.signIn(premium = true)
    }

    /**
     * The default is true, so an unset key reads as chosen; the false results below therefore show
     * that a write happened.
     */
    private fun choice(key: String) = PrefsHelper.getBooleanValuePref(TestUsers.context, PrefsHelper.sharedFileName, key, true)

    @Test
    fun choicesAreSavedOnClickAndTheInputShowsOrHidesThoseSections() {
        val controller = Robolectric.buildActivity(CargoInputActivity::class.java).setup()
        TestUsers.idle()
        controller.get().binding.btnAddList.performClick()
        TestUsers.idle()
        // Turned while both dialogs show: each closes, and the screen opens its trip list anew.
        controller.recreate()
        TestUsers.idle()
        val activity = controller.get()
        // single fails unless exactly one DrivingReportDialog is present.
        assertEquals(0, activity.supportFragmentManager.fragments.filterIsInstance<CargoChoiceDialog>().size)
        activity.supportFragmentManager.fragments.filterIsInstance<DrivingReportDialog>().single()
            .dialog!!.findViewById<View>(R.id.btn_direct).performClick()
        TestUsers.idle()
        assertEquals(View.VISIBLE, activity.binding.layoutItem.visibility)

        activity.binding.btnAddList.performClick()
        TestUsers.idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CargoChoiceDialog>().single().dialog!!
        dialog.findViewById<View>(R.id.check_item).performClick()
        dialog.findViewById<View>(R.id.check_toll).performClick()
        // These values change on the ticks themselves, before btn_confirm is pressed.
        assertEquals(false, choice(AppConstants.SHARED_KEY_CARGO_INPUT_CHOICE_ITEM))
        assertEquals(false, choice(AppConstants.SHARED_KEY_CARGO_INPUT_CHOICE_TOLL))
        assertEquals(true, choice(AppConstants.SHARED_KEY_CARGO_INPUT_CHOICE_COMPANY))
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        TestUsers.idle()

        // Only the two unticked sections are hidden; company, still true, stays visible.
        assertEquals(View.GONE, activity.binding.layoutItem.visibility)
        assertEquals(View.GONE, activity.binding.layoutToll.visibility)
        assertEquals(View.VISIBLE, activity.binding.layoutCompany.visibility)
    }
}
