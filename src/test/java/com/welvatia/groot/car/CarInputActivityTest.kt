/*
 * Robolectric tests drive CarInputActivity through its real widgets and then read back what it
 * wrote to Firestore. start builds the activity and settles the main looper, and choose clicks a
 * row in the CarSelectManageFragment list to reach the CarManageFragment form. docs reads every
 * document of a user-scoped subcollection once TestUsers has drained pending work. setUp resets
 * and signs in the test user before each test, and the single() checks rely on each test seeing
 * only the documents it wrote.
 */
package com.welvatia.groot.car

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import app.base2.AppConstants
import app.base2.DateUtils
import app.todo.TodoItem
import carmanage.CarManageFragment
import carmanage.CarSelectManageFragment
import com.google.firebase.firestore.FirebaseFirestore
import com.shagi.materialdatepicker.date.DatePickerFragmentDialog
import com.welvatia.groot.R
import com.welvatia.groot.finance.FinanceInputDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestUsers
import testsupport.TestUsers.UID
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CarInputActivityTest {
    /**
     * Three path segments, the auth collection, the test user's id and the car subcollection,
     * which docs uses as collection, document, collection.
     */
    private val cars = listOf(AppConstants.COLLECTION_AUTH, UID, AppConstants.COLLECTION_GROOT_CAR)
    private val fin = listOf(AppConstants.COLLECTION_AUTH, UID, AppConstants.COLLECTION_GROOT_FINANCE)

    @Before
    fun setUp() {
        TestUsers.reset()
        TestUsers.signIn()
    }

    /**
     * Advancing the main looper 500 ms runs posted work, such as fragment transactions and dialog
     * shows, before the next click or assertion.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    /**
     * The default intent carries no extras, which opens the selection list for a new item. The
     * edit test passes an "ID" extra instead.
     */
    private fun start(intent: Intent = Intent(TestUsers.context, CarInputActivity::class.java)) =
        Robolectric.buildActivity(CarInputActivity::class.java, intent).setup().get().also { settle() }
    private fun form(a: CarInputActivity) = a.supportFragmentManager.fragments.filterIsInstance<CarManageFragment>().single()
    /**
     * idle() runs before result!! so the Firestore task has completed; reading the result of a
     * pending Task throws.
     */
    private fun docs(path: List<String>) = FirebaseFirestore.getInstance().collection(path[0]).document(path[1]).collection(path[2]).get()
        .also { TestUsers.idle() }.result!!.documents.map { it.data!! }

    private fun choose(a: CarInputActivity, type: Int): CarManageFragment {
        val list = a.supportFragmentManager.fragments.filterIsInstance<CarSelectManageFragment>().single().binding.listView
        val i = AppConstants.todoList.indexOf(type)
        // getView builds a row only to hand performItemClick a view; the listener receives
        // position i and id 0.
        list.performItemClick(list.adapter.getView(i, null, list), i, 0); settle()
        return form(a)
    }

    @Test
    fun chosenItemIsSavedWithDatesPaymentAndMemo() {
        val a = start()
        val f = choose(a, AppConstants.TODO_TYPE_ENGINE_OIL)
        f.binding.btnManageDate.performClick(); settle()
        val picker = f.childFragmentManager.fragments.filterIsInstance<DatePickerFragmentDialog>().single().dialog as DatePickerDialog
        // The month argument is zero-based, so (2024, 2, 5) picks March and the item date is later
        // stored as 20240305.
        picker.updateDate(2024, 2, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); settle()
        // The expected label goes through the same DateUtils formatter, so the check holds in any
        // default locale; for engine oil the next date is one year on.
        assertEquals(DateUtils.getModifiedLocaleDateforMonth(Locale.getDefault(), DateUtils.convertStringToCalendar("20250305").timeInMillis),
            f.binding.txtNextManageDate.text.toString())

        f.binding.btnInputPay.performClick(); settle()
        val pay = f.childFragmentManager.fragments.filterIsInstance<FinanceInputDialog>().single()
        // Card type, then keys 5 and 0 enter 50. The first next moves to the description page and
        // the second confirms.
        pay.binding.financeInputSelectTypeCard.performClick()
        pay.binding.financeInputMoneyCashT5.performClick(); pay.binding.financeInputMoneyCashT0.performClick()
        pay.binding.nextBtn.performClick()
        pay.binding.financeMonitorDescript.setText("Oil change")
        pay.binding.nextBtn.performClick(); settle()
        // Switches the manage type to SELF; the untouched-form test shows CENTER is the default.
        f.binding.btnManageSelf.performClick()
        f.binding.editMemo.setText("synthetic")
        f.binding.btnSave.performClick(); settle()

        val car = docs(cars).single()
        // Whole numbers come back from Firestore as Long, hence toLong on TYPE. PAY goes through
        // Number because it may come back as either Long or Double.
        assertEquals(listOf(20240305L, 20250305L, AppConstants.TODO_TYPE_ENGINE_OIL.toLong(), a.getString(R.string.car_add_engine_oil), "SELF", "synthetic", 50.0),
            listOf(car[TodoItem.DATE], car[TodoItem.NEXT_DATE], car[TodoItem.TYPE], car[TodoItem.CONTENT], car[TodoItem.MANAGETYPE].toString(),
                car[TodoItem.MEMO], (car[TodoItem.PAY] as Number).toDouble()))
        // The payment becomes its own finance document: an expense with card money type, the
        // dialog's description and the item's date.
        val payment = docs(fin).single()
        assertEquals(listOf(AppConstants.FINANCE_INPUT_EXPENSE.toLong(), AppConstants.FINANCE_MONEY_CARD.toLong(), "Oil change", 20240305L),
            listOf(payment["financeType"], payment["moneyType"], payment["desc"], payment["date"]))
        assertTrue(a.isFinishing)
        // A fresh CarActivity must list the saved item in its history, proving it reads the same
        // collection back.
        val list = Robolectric.buildActivity(CarActivity::class.java).setup().get().also { TestUsers.idle() }.binding.listCarHistory
        assertEquals(1, list.adapter.count)
    }

    @Test
    fun editOpensOnTheStoredItemAndMergesTheSameDocuments() {
        TestUsers.put(cars + "5", mapOf(TodoItem.ID to 5L, TodoItem.DATE to 20240105L, TodoItem.NEXT_DATE to 20240701L,
            TodoItem.TYPE to AppConstants.TODO_TYPE_TAX.toLong(), TodoItem.CONTENT to "Tax", TodoItem.MEMO to "old", TodoItem.PAY to 100.0,
            TodoItem.MANAGETYPE to "CENTER", TodoItem.FINANCE to mapOf("financeType" to AppConstants.FINANCE_INPUT_EXPENSE.toLong(),
                "moneyType" to AppConstants.FINANCE_MONEY_CARD.toLong(), "money" to 100.0, "desc" to "Car tax", "id" to "77")))
        TestUsers.put(fin + "77", mapOf("financeType" to AppConstants.FINANCE_INPUT_EXPENSE.toLong(), "money" to 100.0, "id" to "77"))
        // The "ID" extra opens the stored item straight in the form, so form(a) is used instead of
        // choose.
        val a = start(Intent(TestUsers.context, CarInputActivity::class.java).putExtra("ID", 5L))
        val f = form(a)
        assertEquals("old", f.binding.editMemo.text.toString())
        assertEquals("Car tax", f.binding.txtPayDesc.text.toString())
        f.binding.editMemo.setText("paid online")
        f.binding.btnInputPay.performClick(); settle()
        val pay = f.childFragmentManager.fragments.filterIsInstance<FinanceInputDialog>().single()
        pay.binding.financeInputSelectTypeCash.performClick()
        pay.binding.financeInputMoneyCashT5.performClick(); pay.binding.financeInputMoneyCashT0.performClick()
        // Two next presses pass the description page without typing, after cash type and 50 are
        // keyed.
        pay.binding.nextBtn.performClick(); pay.binding.nextBtn.performClick(); settle()
        f.binding.btnSave.performClick(); settle()

        val car = docs(cars).single()
        // single() shows the save merged into document 5 rather than adding one. DATE and CENTER
        // keep their stored values while MEMO takes the edit.
        assertEquals(listOf(5L, "paid online", 20240105L, "CENTER"),
            listOf(car[TodoItem.ID], car[TodoItem.MEMO], car[TodoItem.DATE], car[TodoItem.MANAGETYPE].toString()))
        // The finance document keeps id "77" and takes the item's date 20240105, with cash
        // replacing card and 50 replacing 100.
        assertEquals(listOf("77", 20240105L, AppConstants.FINANCE_MONEY_CASH.toLong(), 50.0),
            docs(fin).single().let { listOf(it["id"], it["date"], it["moneyType"], (it["money"] as Number).toDouble()) })
    }

    @Test
    fun untouchedFormSavesCenterAndNoPaymentDocument() {
        val a = start()
        // Battery is chosen and saved with nothing else touched, so the manage type stays CENTER
        // and no payment was entered.
        choose(a, AppConstants.TODO_TYPE_BATTERY).binding.btnSave.performClick(); settle()
        assertEquals("CENTER", docs(cars).single()[TodoItem.MANAGETYPE].toString())
        assertTrue(docs(fin).isEmpty())
    }
}
