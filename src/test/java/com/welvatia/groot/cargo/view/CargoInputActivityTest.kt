/*
 * Robolectric tests for CargoInputActivity, which creates or edits a delivery and its linked
 * finance documents. A new entry picks the day's trip from DrivingReportDialog for its dates,
 * route data and distance, and takes income and toll amounts through FinanceInputDialog. It runs a
 * photo through the camera and EditImageActivity into the temporary storage folder. Edits arrive
 * either from CargoDetailActivity's edit button or from an intent carrying a CargoData under
 * INTENT_KEY_CARGO_ID. The edit tests check that the same cargo and finance documents are updated,
 * and that going unpaid or a zero toll deletes the matching finance documents. They also check
 * that an unchanged card type or an unparsable weight keeps its stored value and that removing a
 * photo shifts the second one up.
 */
package com.welvatia.groot.cargo.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.base2.AppConstants
import app.base2.DateUtils
import app.report.dialog.DrivingReportDialog
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.firestore.FirebaseFirestore
import com.google.maps.android.PolyUtil
import com.welvatia.groot.R
import com.welvatia.groot.cargo.view.CargoTests.cargoPath
import com.welvatia.groot.cargo.view.CargoTests.financePath
import com.welvatia.groot.cargo.view.CargoTests.putCargo
import com.welvatia.groot.cargo.view.CargoTests.waitUntil
import com.welvatia.groot.finance.FinanceInputDialog
import org.junit.Assert.assertEquals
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
import photoeditor.EditImageActivity
import testsupport.TestUsers
import java.io.File
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CargoInputActivityTest {
    @get:Rule
    val storage = TemporaryFolder()

    @Before
    fun setUp() {
        CargoTests.signIn(premium = true)
        System.setProperty("groot.storage.dir", storage.root.path)
    }

    @After
    fun tearDown() {
        System.clearProperty("groot.storage.dir")
    }

    /**
     * last() takes the most recently added fragment of that type.
     */
    private inline fun <reified T : DialogFragment> dialogOf(activity: CargoInputActivity): T =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().last()

    /** Keys an amount into the finance dialog: money type, digits, next. */
    private fun enterMoney(activity: CargoInputActivity, typeId: Int, digits: String) {
        // Idling first lets the dialog's show transaction run, so the fragment and its dialog
        // exist.
        TestUsers.idle()
        val dialog = dialogOf<FinanceInputDialog>(activity).dialog!!
        dialog.findViewById<View>(typeId).performClick()
        digits.forEach {
            // Each digit key is looked up by the id name finance_input_money_cash_t plus that
            // digit, so "5000" presses t5 then t0 three times.
            val key = activity.resources.getIdentifier("finance_input_money_cash_t$it", "id", activity.packageName)
            dialog.findViewById<View>(key).performClick()
        }
        dialog.findViewById<View>(R.id.next_btn).performClick()
        TestUsers.idle()
    }

    @Test
    fun newDeliveryFromATripStoresIncomeTollPhotoAndCargo() {
        // The trip runs from 9:00 today to two hours later. These become the expected loadDate and
        // unloadDate, and end also fixes the income date.
        val start = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 9); set(Calendar.MINUTE, 0) }.timeInMillis
        val end = start + 2 * 3600_000L
        val route = PolyUtil.encode(listOf(LatLng(37.5, 127.0), LatLng(37.4, 127.1)))
        // The trip document is keyed by the start's store date and holds one arrLocation entry
        // with distance 12000 and the encoded two-point route.
        TestUsers.put(listOf(AppConstants.COLLECTION_AUTH, TestUsers.UID, AppConstants.COLLECTION_GROOT_HARU, DateUtils.convertDateToStoreData(start)),
            mapOf("arrLocation" to listOf(mapOf("distance" to 12000, "workingTime" to 120, "startTime" to start, "endTime" to end, "location" to route))))
        // Camera and media permissions are granted in advance so the photo flow can go straight to
        // the capture intent.
        shadowOf(TestUsers.context as android.app.Application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val activity = Robolectric.buildActivity(CargoInputActivity::class.java).setup().get()

        // The trip of the day
        val trips = dialogOf<DrivingReportDialog>(activity).dialog!!.findViewById<RecyclerView>(R.id.recycler_driving_view)
        waitUntil { trips.adapter?.itemCount == 1 }
        // RecyclerView only creates view holders during layout, so without this pass
        // findViewHolderForAdapterPosition(0) returns null.
        trips.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        trips.layout(0, 0, 1000, 2000)
        trips.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        TestUsers.idle()

        activity.binding.editPay.performClick()
        // 100000 in cash is the income, and the toll that follows is 5000 by card. Both are
        // checked in their finance documents.
        enterMoney(activity, R.id.finance_input_select_type_cash, "100000")
        activity.binding.btnToll.performClick()
        enterMoney(activity, R.id.finance_input_select_type_card, "5000")
        activity.binding.editItem.setText("Steel")
        activity.binding.editWeight.setText("2.5")
        activity.binding.editCompany.setText("Acme")
        activity.binding.editOrder.setText("QuickApp")
        activity.binding.editMemo.setText("fragile")
        // After this click the saved cargo is expected to hold isPaid true and getPaid "AFTER".
        activity.binding.checkGetPaidDelivery.performClick()

        // A photo: camera, then the editor, then Storage
        activity.binding.btnPhoto1.performClick()
        TestUsers.idle()
        // The first row of the picker list is the camera option, which starts ACTION_IMAGE_CAPTURE
        // for a result.
        val cameraRow = (ShadowDialog.getLatestDialog().findViewById<android.view.ViewGroup>(R.id.list_layout)).getChildAt(0)
        cameraRow.findViewById<View>(R.id.list_item_view).performClick()
        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // The capture returns RESULT_OK with no data and the activity then starts the editor. No
        // camera wrote a file, so the test writes a real PNG at the editor's source_path.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)
        val editIntent = shadowOf(activity).nextStartedActivityForResult.intent
        File(editIntent.getStringExtra("source_path")!!).apply { parentFile!!.mkdirs() }.writeBytes(pngBytes())
        val editor = Robolectric.buildActivity(EditImageActivity::class.java, editIntent).setup().get()
        // The editor's own result is passed back to the input activity. The test then waits until
        // the upload LiveData holds a value before saving.
        shadowOf(activity).receiveResult(editIntent, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)
        waitUntil { activity.viewModel.uploadImgLiveData.value != null }

        activity.binding.btnSave.performClick()
        TestUsers.idle()

        assertEquals(AppConstants.CARGE_RESULT_CODE, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
        val stored = FirebaseFirestore.getInstance().collection(AppConstants.COLLECTION_AUTH).document(TestUsers.UID)
            .collection(AppConstants.COLLECTION_GROOT_CARGO).get()
        TestUsers.idle()
        val cargo = stored.result!!.documents.single().data!!
        // The amount is stored under the key "mondy".
        assertEquals(100000.0, cargo["mondy"])
        assertEquals(true, cargo["isPaid"])
        assertEquals(start, cargo["loadDate"])
        assertEquals(end, cargo["unloadDate"])
        assertEquals("Steel", cargo["cargoItem"])
        assertEquals(2.5, cargo["weight"])
        assertEquals("APP", cargo["orderType"])
        assertEquals("QuickApp", cargo["orderValue"])
        assertEquals("AFTER", cargo["getPaid"])
        assertEquals(12000L, (cargo["drivingData"] as Map<*, *>)["distance"])
        val income = TestUsers.get(financePath(cargo["financeID"] as Long))!!
        assertEquals(AppConstants.FINANCE_INPUT_INCOME.toLong(), income["financeType"])
        assertEquals(AppConstants.FINANCE_MONEY_CASH.toLong(), income["moneyType"])
        // The income date is the store date of the trip's end, not its start.
        assertEquals(DateUtils.convertDateToStoreData(end).toLong(), income["date"])
        val toll = TestUsers.get(financePath(cargo["tollFinanceID"] as Long))!!
        assertEquals(AppConstants.FINANCE_INPUT_EXPENSE.toLong(), toll["financeType"])
        assertEquals(AppConstants.FINANCE_MONEY_CARD.toLong(), toll["moneyType"])
        assertEquals(5000.0, toll["money"])
        val photo = cargo["photoUrl"] as String
        // getStoragePathFromUrl turns the saved photoUrl back into a path, which must exist as a
        // file under the temporary storage folder.
        assertTrue(File(storage.root, DateUtils.getStoragePathFromUrl(photo)).isFile)
    }

    @Test
    fun editFromTheDetailUpdatesTheSameDeliveryAndIncome() {
        val load = Calendar.getInstance()
        // A paid delivery linked to income document 70; the edit must reuse that id rather than
        // create a new income.
        putCargo(7L, load, paid = true, money = 80000f, mapOf("financeID" to 70L, "memo" to "old"))
        TestUsers.put(financePath(70L), mapOf("id" to 70L, "money" to 80000f, "financeType" to AppConstants.FINANCE_INPUT_INCOME))
        val detail = Robolectric.buildActivity(CargoDetailActivity::class.java,
            Intent(TestUsers.context, CargoDetailActivity::class.java).putExtra(AppConstants.INTENT_KEY_CARGO_ID, 7L)).setup().get()
        waitUntil { detail.viewModel.cargoData.value != null }
        detail.binding.btnEdit.performClick()
        val edit = shadowOf(detail).nextStartedActivity

        // The input activity is built from the exact intent the detail screen's edit button
        // started.
        val activity = Robolectric.buildActivity(CargoInputActivity::class.java, edit).setup().get()
        assertEquals("old", activity.binding.editMemo.text.toString())
        activity.binding.editMemo.setText("new")
        activity.binding.editPay.performClick()
        enterMoney(activity, R.id.finance_input_select_type_cash, "90000")
        activity.binding.btnSave.performClick()
        TestUsers.idle()

        val cargo = TestUsers.get(cargoPath(7L))!!
        assertEquals("new", cargo["memo"])
        assertEquals(90000.0, cargo["mondy"])
        assertEquals(70L, cargo["financeID"])
        // The existing income document 70 takes the new amount of 90000.
        assertEquals(90000.0, TestUsers.get(financePath(70L))!!["money"])
        assertEquals(AppConstants.CARGE_RESULT_CODE, shadowOf(activity).resultCode)
    }

    @Test
    fun anEditToUnpaidWithoutTollRemovesItsIncomeAndTollRecords() {
        // A paid delivery with toll 3000. Its income and toll finance documents, 90 and 91, are
        // seeded next.
        putCargo(9L, Calendar.getInstance(), paid = true, money = 50000f, mapOf("financeID" to 90L, "toll" to 3000f, "tollFinanceID" to 91L))
        TestUsers.put(financePath(90L), mapOf("id" to 90L, "money" to 50000f))
        TestUsers.put(financePath(91L), mapOf("id" to 91L, "money" to 3000f))
        val saved = cargo.model.CargoData().apply {
            id = 9L; loadDate = System.currentTimeMillis(); money = 50000f; isPaid = true; toll = 3000f; financeID = 90L; tollFinanceID = 91L
        }
        val activity = Robolectric.buildActivity(CargoInputActivity::class.java, Intent(TestUsers.context, CargoInputActivity::class.java)
            .putExtra(AppConstants.INTENT_KEY_CARGO_ID, saved)).setup().get()
        activity.binding.btnUnpaid.performClick()
        activity.binding.btnToll.performClick()
        // A toll of 0 entered by card, together with unpaid, should remove both finance links.
        enterMoney(activity, R.id.finance_input_select_type_card, "0")
        activity.binding.btnSave.performClick()
        TestUsers.idle()

        val cargo = TestUsers.get(cargoPath(9L))!!
        // Both ids are cleared on the cargo, and both finance documents are deleted.
        assertEquals(listOf(false, null, null), listOf(cargo["isPaid"], cargo["financeID"], cargo["tollFinanceID"]))
        assertEquals(listOf(null, null), listOf(TestUsers.get(financePath(90L)), TestUsers.get(financePath(91L))))
    }

    @Test
    fun anEditSavedWithoutReopeningPayKeepsTheCardTypeAndAStrayPointKeepsTheWeight() {
        putCargo(6L, Calendar.getInstance(), paid = true, money = 40000f, mapOf("financeID" to 60L, "weight" to 1.5f))
        TestUsers.put(financePath(60L), mapOf("id" to 60L, "money" to 40000f, "moneyType" to AppConstants.FINANCE_MONEY_CARD))
        val saved = cargo.model.CargoData().apply {
            id = 6L; loadDate = System.currentTimeMillis(); money = 40000f; isPaid = true; financeID = 60L; weight = 1.5f
            // The card money type is set on the CargoData itself, since the pay dialog is never
            // reopened in this test.
            financeMoneyType = AppConstants.FINANCE_MONEY_CARD
        }
        val activity = Robolectric.buildActivity(CargoInputActivity::class.java, Intent(TestUsers.context, CargoInputActivity::class.java)
            .putExtra(AppConstants.INTENT_KEY_CARGO_ID, saved)).setup().get()
        // A lone "." does not parse as a number, and the stored weight of 1.5 is expected to
        // remain.
        activity.binding.editWeight.setText(".")
        activity.binding.btnSave.performClick()
        TestUsers.idle()

        val cargo = TestUsers.get(cargoPath(6L))!!
        assertEquals(AppConstants.FINANCE_MONEY_CARD.toLong(), cargo["financeMoneyType"])
        assertEquals(1.5, cargo["weight"])
        assertEquals(AppConstants.FINANCE_MONEY_CARD.toLong(), TestUsers.get(financePath(60L))!!["moneyType"])
    }

    @Test
    fun removingASavedPhotoOnEditClearsItsSlotAndBackKeepsSavedFiles() {
        val files = listOf("a", "b").map { File(storage.root, "Cargo/$it.jpg").apply { parentFile!!.mkdirs(); writeBytes(pngBytes()) } }
        val urls = listOf("a", "b").map { CargoTests.storageUrl + "Cargo%2F$it.jpg?alt=media" }
        putCargo(8L, Calendar.getInstance(), paid = false, money = 1000f, mapOf("photoUrl" to urls[0], "photoUrl2" to urls[1]))
        val saved = cargo.model.CargoData().apply {
            id = 8L; loadDate = System.currentTimeMillis(); money = 1000f; photoUrl = urls[0]; photoUrl2 = urls[1]
        }
        // Each call builds a fresh activity from the same CargoData, so the two halves start from
        // identical state.
        fun edit() = Robolectric.buildActivity(CargoInputActivity::class.java, Intent(TestUsers.context, CargoInputActivity::class.java)
            .putExtra(AppConstants.INTENT_KEY_CARGO_ID, saved)).setup().get()

        val leaving = edit()
        // Removing photo 1 and then leaving with back must keep both saved files on disk.
        leaving.binding.btnDelete1.performClick()
        leaving.onBackPressed()
        TestUsers.idle()
        assertTrue(files.all { it.isFile })

        val saving = edit()
        saving.binding.btnDelete1.performClick()
        saving.binding.btnSave.performClick()
        TestUsers.idle()
        val cargo = TestUsers.get(cargoPath(8L))!!
        // After deleting slot 1 and saving, the second URL moves into photoUrl and photoUrl2
        // becomes null.
        assertEquals(urls[1], cargo["photoUrl"])
        assertEquals(null, cargo["photoUrl2"])
    }

    /**
     * A 20x10 ARGB bitmap compressed to PNG gives real image bytes for the editor to read.
     */
    private fun pngBytes(): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        android.graphics.Bitmap.createBitmap(20, 10, android.graphics.Bitmap.Config.ARGB_8888)
            .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out)
        return out.toByteArray()
    }
}
