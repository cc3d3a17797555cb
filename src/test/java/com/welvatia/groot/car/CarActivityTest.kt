/*
 * Tests the car maintenance screen. Car documents are written straight into the signed-in user's
 * car collection and read by the activity into a history list, a this-month list and a filter
 * dialog. Most tests start with the tutorial flag set so no tutorial covers the screen; the first
 * test clears it to check that the tutorial appears once. Opening, filtering and deleting all go
 * through real clicks followed by an idle, so store reads and writes finish before the lists are
 * read.
 */
package com.welvatia.groot.car

import android.view.View
import android.widget.ListView
import android.widget.TextView
import app.base2.AppConstants
import app.base2.DateUtils
import app.prefs.PrefsHelper
import app.todo.TodoItem
import com.welvatia.groot.R
import com.welvatia.groot.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import testsupport.TestUsers
import testsupport.TestUsers.UID
import ui.dialog.TutorialDialogFragment
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CarActivityTest {
    private val cars = listOf(AppConstants.COLLECTION_AUTH, UID, AppConstants.COLLECTION_GROOT_CAR)

    @Before
    fun setUp() {
        TestUsers.reset()
        TestUsers.signIn()
        // Set to true so the tutorial counts as seen; only the first test clears it.
        PrefsHelper.addBooleanValuePref(TestUsers.context, PrefsHelper.sharedFileName, AppConstants.SHARED_KEY_TUTORIAL_CAR, true)
    }

    /**
     * Writes one car document keyed by its id, with the type stored as Long and pay and money both
     * 80.0. It also holds a nested expense-by-card finance entry whose id is 9 followed by the car
     * id, such as 91 for car 1.
     */
    private fun car(id: Long, date: Long, next: Long, type: Int, content: String, memo: String, manage: String, desc: String) =
        TestUsers.put(cars + id.toString(), mapOf(TodoItem.ID to id, TodoItem.DATE to date, TodoItem.NEXT_DATE to next,
            TodoItem.TYPE to type.toLong(), TodoItem.CONTENT to content, TodoItem.MEMO to memo, TodoItem.PAY to 80.0,
            TodoItem.MANAGETYPE to manage, TodoItem.FINANCE to mapOf("financeType" to AppConstants.FINANCE_INPUT_EXPENSE.toLong(),
                "moneyType" to AppConstants.FINANCE_MONEY_CARD.toLong(), "money" to 80.0, "desc" to desc, "id" to "9$id")))

    /**
     * Returns the controller rather than the activity, so a test can pause and resume the screen
     * to make it reload.
     */
    private fun start(): ActivityController<CarActivity> =
        Robolectric.buildActivity(CarActivity::class.java).setup().also { TestUsers.idle() }

    private fun ids(list: ListView) = (0 until list.adapter.count).map { (list.adapter.getItem(it) as TodoItem).id }
    private fun row(list: ListView, i: Int): View = list.adapter.getView(i, null, list)
    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    private fun filter(a: CarActivity, content: String) {
        a.binding.btnChangeFilter.performClick(); TestUsers.idle()
        val dialog = ShadowDialog.getLatestDialog() as CarActivity.CarFilterDialog
        // The row index comes from the dialog's own entry list, so the test does not depend on the
        // order in which entries are shown.
        val i = dialog.arrData.indexOfFirst { it.content == content }
        dialog.binding.listView.performItemClick(null, i, 0)
        dialog.binding.btnOk.performClick(); TestUsers.idle()
    }

    private fun deleteRow(a: CarActivity, i: Int) {
        row(a.binding.listCarHistory, i).findViewById<View>(R.id.btn_remove).performClick()
        // The remove button only asks; the store delete happens on the dialog's OK.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_dialog_ok).performClick(); TestUsers.idle()
    }

    @Test
    fun listShowsCarsNewestFirstWithThisMonthsItemsTheEmptyViewAndTheTutorialOnce() {
        PrefsHelper.addBooleanValuePref(TestUsers.context, PrefsHelper.sharedFileName, AppConstants.SHARED_KEY_TUTORIAL_CAR, false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.manage.performClick()
        val opened = shadowOf(main).nextStartedActivityForResult
        assertEquals(AppConstants.CAR_REQUEST_CODE, opened.requestCode)
        val c = Robolectric.buildActivity(CarActivity::class.java, opened.intent).setup().also { TestUsers.idle() }
        val a = c.get()
        assertEquals(View.VISIBLE, a.binding.emptyHistoryView.visibility)
        a.supportFragmentManager.fragments.filterIsInstance<TutorialDialogFragment>().single().dismiss()

        // The first day of the current month in store form, so car 1 is due this month while car
        // 2, due 20990101, is not.
        val dueNow = DateUtils.getFirstDayOnMonth(Calendar.getInstance()).toLong()
        car(1, 20240110, dueNow, AppConstants.TODO_TYPE_ENGINE_OIL, "Engine oil", "synthetic", "SELF", "Oil change")
        car(2, 20240220, 20990101, AppConstants.TODO_TYPE_TAX, "Tax", "", "CENTER", "Car tax")
        // Pausing and resuming reloads the cars written after the screen started. Dates 20240220
        // and 20240110 put car 2 above car 1.
        c.pause().resume(); TestUsers.idle()
        assertEquals(listOf(2L, 1L), ids(a.binding.listCarHistory))
        val oil = row(a.binding.listCarHistory, 1)
        // The oil row shows the memo quoted, the SELF manage type as its label, the finance
        // description and the money formatted from 80.
        assertEquals(listOf("Engine oil", a.getString(R.string.groot_quotes, "synthetic"), a.getString(R.string.car_add_manage_way_self),
            "Oil change", DateUtils.getMoneyLocaleValue(80f)),
            listOf(R.id.txt_content, R.id.memo, R.id.tv_manage_type, R.id.txt_desc, R.id.txt_money).map { text(oil, it) })
        assertEquals(listOf(1L), ids(a.binding.listThisMonth))

        a.binding.btnAddCar.performClick()
        // Tapping add reports a changed result before the input screen opens.
        assertEquals(AppConstants.CAR_RESULT_CHANGED, shadowOf(a).resultCode)
        assertEquals(CarInputActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(start().get().supportFragmentManager.fragments.none { it is TutorialDialogFragment })
    }

    @Test
    fun filterShowsOneTypeOrAll() {
        car(1, 20240110, 20250110, AppConstants.TODO_TYPE_ENGINE_OIL, "Engine oil", "", "SELF", "Oil")
        car(2, 20240220, 20250220, AppConstants.TODO_TYPE_TAX, "Tax", "", "CENTER", "Tax")
        car(3, 20240320, 20250320, AppConstants.TODO_TYPE_ENGINE_OIL, "Engine oil", "", "SELF", "Oil")
        val a = start().get()
        filter(a, "Engine oil")
        assertEquals(listOf(3L, 1L), ids(a.binding.listCarHistory))
        assertEquals("Engine oil", a.binding.txtFilter.text.toString())
        val dialog = ShadowDialog.getLatestDialog() as CarActivity.CarFilterDialog
        // Engine oil appears on two cars but only once in the dialog, next to an entry for all.
        // Both lists are sorted because the entry order is not asserted.
        assertEquals(listOf(a.getString(R.string.car_add_filter_all), "Tax", "Engine oil").sorted(), dialog.arrData.map { it.content }.sorted())
        filter(a, a.getString(R.string.car_add_filter_all))
        assertEquals(listOf(3L, 2L, 1L), ids(a.binding.listCarHistory))
    }

    @Test
    fun deleteAsksThenRemovesTheDocumentAndTheRow() {
        car(1, 20240110, 20250110, AppConstants.TODO_TYPE_ENGINE_OIL, "Engine oil", "", "SELF", "Oil")
        car(2, 20240220, 20250220, AppConstants.TODO_TYPE_TAX, "Tax", "", "CENTER", "Tax")
        val a = start().get()
        // Row 0 is car 2, the newest, so its document is the one removed.
        deleteRow(a, 0)
        assertNull(TestUsers.get(cars + "2"))
        assertEquals(listOf(1L), ids(a.binding.listCarHistory))
        assertEquals(AppConstants.CAR_RESULT_CHANGED, shadowOf(a).resultCode)
    }

    @Test
    fun itemDeletedWhileFilteredStaysGoneUnderAll() {
        car(1, 20240110, 20250110, AppConstants.TODO_TYPE_ENGINE_OIL, "Engine oil", "", "SELF", "Oil")
        car(2, 20240220, 20250220, AppConstants.TODO_TYPE_TAX, "Tax", "", "CENTER", "Tax")
        val a = start().get()
        filter(a, "Tax")
        // Deleting the only Tax row resets the filter to all, and choosing all again does not
        // bring the deleted car back.
        deleteRow(a, 0)
        assertEquals(listOf(1L), ids(a.binding.listCarHistory))
        assertEquals(a.getString(R.string.car_add_filter_all), a.binding.txtFilter.text.toString())
        filter(a, a.getString(R.string.car_add_filter_all))
        assertEquals(listOf(1L), ids(a.binding.listCarHistory))
    }
}
