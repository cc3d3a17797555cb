/*
 * A Robolectric test of CargoDetailActivity on one unpaid delivery that has a phone number, a toll
 * with its own finance document and a photo file. Marking it paid must set isPaid, add an income
 * finance document and swap the paid label and button. The phone field must start a dial intent,
 * and the photo button must open a preview. Deleting after confirmation must remove the delivery,
 * both finance documents and the photo, then set CARGE_RESULT_CODE and finish.
 */
package com.welvatia.groot.cargo.view

import android.content.Intent
import android.view.View
import app.base2.AppConstants
import app.base2.DateUtils
import app.report.dialog.ImagePreviewDialog
import com.welvatia.groot.R
import com.welvatia.groot.cargo.view.CargoTests.cargoPath
import com.welvatia.groot.cargo.view.CargoTests.financePath
import com.welvatia.groot.cargo.view.CargoTests.putCargo
import com.welvatia.groot.cargo.view.CargoTests.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.TestUsers
import java.io.File
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CargoDetailActivityTest {
    @get:Rule
    val storage = TemporaryFolder()

    @Before
    fun setUp() {
        CargoTests.signIn()
        // Points the groot.storage.dir system property at the temporary folder, where the test
        // creates the photo file. tearDown clears it so later tests start without it.
        System.setProperty("groot.storage.dir", storage.root.path)
    }

    @After
    fun tearDown() {
        System.clearProperty("groot.storage.dir")
    }

    @Test
    fun detailMarksPaidDialsShowsPhotoAndDeletesEverything() {
        // Only the file's existence matters here, since the test ends by checking it was deleted.
        val photo = File(storage.root, "Cargo/1.jpg").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }
        // The photo URL carries the path Cargo/1.jpg with its slash encoded as %2F, matching the
        // file created above. tollFinanceID 51 matches the finance document seeded next.
        putCargo(5L, Calendar.getInstance(), paid = false, money = 60000f, mapOf(
            "phone" to "01012345678", "toll" to 3000f, "tollFinanceID" to 51L,
            "photoUrl" to CargoTests.storageUrl + "Cargo%2F1.jpg?alt=media"))
        TestUsers.put(financePath(51L), mapOf("id" to 51L, "money" to 3000f))
        val activity = Robolectric.buildActivity(CargoDetailActivity::class.java,
            Intent(TestUsers.context, CargoDetailActivity::class.java).putExtra(AppConstants.INTENT_KEY_CARGO_ID, 5L)).setup().get()
        // The delivery loads asynchronously, so the test waits until the view model's LiveData
        // holds it before reading the views.
        waitUntil { activity.viewModel.cargoData.value != null }
        assertEquals(DateUtils.getMoneyLocaleValue(60000f), activity.binding.editSum.text.toString())
        // With no unload destination stored, the field shows the cargo_not_input_destion
        // placeholder.
        assertEquals(activity.getString(R.string.cargo_not_input_destion), activity.binding.editUnloadDestination.text.toString())
        assertEquals(activity.getString(R.string.cargo_driving_unpaid_money), activity.binding.tvPaid.text.toString())

        // Marking paid writes isPaid true plus a new income document whose id the cargo stores as
        // financeID, which is read back below.
        activity.binding.btnPaid.performClick()
        TestUsers.idle()
        val cargo = TestUsers.get(cargoPath(5L))!!
        assertEquals(true, cargo["isPaid"])
        assertEquals(AppConstants.FINANCE_INPUT_INCOME.toLong(), TestUsers.get(financePath(cargo["financeID"] as Long))!!["financeType"])
        assertEquals(activity.getString(R.string.cargo_driving_paid_money), activity.binding.tvPaid.text.toString())
        assertEquals(View.GONE, activity.binding.btnPaid.visibility)

        // Clicking the phone field starts ACTION_DIAL with a tel: URI of the stored number.
        activity.binding.editPhone.performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:01012345678", dial.dataString)

        activity.binding.btnPhoto1.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is ImagePreviewDialog)
        ShadowDialog.getLatestDialog().dismiss()

        // Delete asks for confirmation first; button_dialog_ok in the latest dialog confirms it.
        activity.binding.btnDelete.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_dialog_ok).performClick()
        TestUsers.idle()
        assertNull(TestUsers.get(cargoPath(5L)))
        assertNull(TestUsers.get(financePath(cargo["financeID"] as Long)))
        assertNull(TestUsers.get(financePath(51L)))
        assertFalse(photo.exists())
        assertEquals(AppConstants.CARGE_RESULT_CODE, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
