/*
 * Tests the finance screen's three tabs: a daily tab listing one day's entries with card, cash and
 * net totals, a monthly tab grouping the month by day, and a chart tab sharing the month out by
 * description. Entries are written straight into the signed-in user's finance collection with
 * record. The activity is then started for a yyyyMMdd "date" extra, and the looper is idled so the
 * loads finish. Input, select, edit and chart dialogs are found as child fragments or as the
 * latest shown dialog, and are driven by clicking their views. setUp signs in a premium user and
 * marks the finance tutorial as seen, so only the test that clears that flag meets the tutorial.
 */
package com.welvatia.groot.finance

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.base2.AppConstants
import app.base2.DateUtils
import app.finance.FinanceRecord
import app.finance.SelectableItem
import app.prefs.PrefsHelper
import com.shagi.materialdatepicker.date.DatePickerFragmentDialog
import com.welvatia.groot.R
import com.welvatia.groot.main.MainActivity
import com.welvatia.groot.main.view.PremiumActivity
import finance.FinanceChartDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.TestUsers
import testsupport.TestUsers.UID
import ui.dialog.TutorialDialogFragment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class FinanceActivityTest {
    /**
     * Store path of the signed-in user's finance collection; entry ids are appended to it.
     */
    private val fin = listOf(AppConstants.COLLECTION_AUTH, UID, AppConstants.COLLECTION_GROOT_FINANCE)

    @Before
    fun setUp() {
        TestUsers.reset()
        TestUsers.signIn(mapOf("isPremium" to true))
        // Marking the tutorial as seen keeps its dialog out of the fragment lists the other tests
        // search.
        PrefsHelper.addBooleanValuePref(TestUsers.context, PrefsHelper.sharedFileName, AppConstants.SHARED_KEY_TUTORIAL_FINANACE, true)
    }

    /**
     * Writes an entry in the shape the screen reads: types and date as Long, the amount as Double,
     * and the id as a String equal to the document id.
     */
    private fun record(id: Long, date: Int, type: Int, moneyType: Int, money: Double, desc: String) =
        TestUsers.put(fin + id.toString(), mapOf("financeType" to type.toLong(), "moneyType" to moneyType.toLong(),
            "money" to money, "desc" to desc, "id" to id.toString(), "date" to date.toLong()))

    /**
     * 20240305 is the default day, so the daily tests see their entries without moving the
     * calendar.
     */
    private fun start(date: String = "20240305"): FinanceActivity {
        val intent = Intent(TestUsers.context, FinanceActivity::class.java).putExtra("date", date)
        return Robolectric.buildActivity(FinanceActivity::class.java, intent).setup().get().also { TestUsers.idle() }
    }

    /**
     * Formats an amount the way the screen does, so the expected texts follow the device locale.
     */
    private fun money(v: Float) = DateUtils.getMoneyLocaleValue(v)
    /**
     * Reads the adapter items directly, so the order is checked even for rows that are not laid
     * out.
     */
    private fun rows(list: ListView) = (0 until list.adapter.count).map { list.adapter.getItem(it) as FinanceRecord }
    /**
     * Builds a row view from the adapter without a recycled view, for reading its fields or
     * passing it to performItemClick.
     */
    private fun row(list: ListView, i: Int): View = list.adapter.getView(i, null, list)
    /**
     * Takes the last attached child fragment of the type when more than one is present.
     */
    private inline fun <reified T> Fragment.child(): T = childFragmentManager.fragments.filterIsInstance<T>().last()

    /**
     * Picks card or cash through the moneyType lookup, presses the keypad keys in order, then
     * presses next to move past the amount step.
     */
    private fun typeAmount(dialog: FinanceInputDialog, moneyType: View.() -> View, vararg keys: Int) {
        dialog.binding.root.moneyType().performClick()
        keys.forEach { dialog.binding.root.findViewById<View>(it).performClick() }
        dialog.binding.nextBtn.performClick()
    }

    @Test
    fun mainButtonOpensThreeTabsWithTheTutorialOnceAndADateExtraOpensThatDay() {
        // Clearing the flag lets the tutorial appear on this first opening.
        PrefsHelper.addBooleanValuePref(TestUsers.context, PrefsHelper.sharedFileName, AppConstants.SHARED_KEY_TUTORIAL_FINANACE, false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.finance.performClick()
        val opened = shadowOf(main).nextStartedActivityForResult
        // The main screen opens finance for a result with the finance request code.
        assertEquals(AppConstants.FINANCE_REQUEST_CODE, opened.requestCode)
        // The recorded intent is replayed, so the screen opens exactly as the main button asked.
        val controller = Robolectric.buildActivity(FinanceActivity::class.java, opened.intent).setup().also { TestUsers.idle() }
        val activity = controller.get()
        val pager = activity.binding.viewpager.adapter!!
        assertEquals(listOf(R.string.stat_tab_title_daily, R.string.stat_tab_title_monthly, R.string.stat_tab_title_graph).map { activity.getString(it) },
            (0 until pager.count).map { pager.getPageTitle(it).toString() })
        // single() fails unless exactly one tutorial dialog is showing.
        activity.supportFragmentManager.fragments.filterIsInstance<TutorialDialogFragment>().single()
        // An input dialog is opened as well, so the recreate below has two dialogs to dismiss.
        activity.mDailyFinanceFragment.binding.income.performClick(); TestUsers.idle()
        // Turned while the tutorial and an entry show: both close, and the tutorial counts as seen.
        controller.recreate(); TestUsers.idle()
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is TutorialDialogFragment })
        assertTrue(controller.get().mDailyFinanceFragment.childFragmentManager.fragments.none { it is FinanceInputDialog })

        // A start with a date extra shows that day and no tutorial, since the recreate above
        // already counted it as seen.
        val dated = start("20240305")
        assertTrue(dated.supportFragmentManager.fragments.none { it is TutorialDialogFragment })
        val day = DateUtils.convertStringToCalendar("20240305")
        // The header is the locale date followed by a space and the short weekday name.
        assertEquals(DateUtils.getModifiedLocaleDate(Locale.getDefault(), day.timeInMillis) + " " + DateUtils.getSimpleDayofWeek(dated, day),
            dated.mDailyFinanceFragment.binding.calendarDateDisplay.text.toString())
    }

    @Test
    fun dailyListShowsTheDayNewestFirstWithTotalsAndMovesByDay() {
        record(1000, 20240305, AppConstants.FINANCE_INPUT_INCOME, AppConstants.FINANCE_MONEY_CARD, 100.0, "Fare")
        record(2000, 20240305, AppConstants.FINANCE_INPUT_EXPENSE, AppConstants.FINANCE_MONEY_CASH, 30.0, "Fuel")
        record(3000, 20240306, AppConstants.FINANCE_INPUT_INCOME, AppConstants.FINANCE_MONEY_CASH, 999.0, "Tip")
        // Starting on the default day puts the 5th's entries in the daily list.
        val daily = start().mDailyFinanceFragment
        val b = daily.binding
        // Only entries dated 20240305 show, and the one with the larger id, 2000, comes first.
        assertEquals(listOf("Fuel", "Fare"), rows(b.financeListview).map { it.desc })
        // Expenses count as negative in the all-totals: 100 in by card and 30 out in cash give all
        // card 100, all cash -30 and net 100 - 30 = 70.
        assertEquals(listOf(money(100f), money(30f), money(100f), money(-30f), money(70f)),
            listOf(b.incomeCard, b.expenseCash, b.allCard, b.allCash, b.netIncome).map { it.text.toString() })
        // The 4th has no entries, so the empty view replaces the list.
        b.calendarPrevButton.performClick(); TestUsers.idle()
        assertEquals(View.VISIBLE, b.emptyView.visibility)
        assertEquals(View.GONE, b.financeListviewLayout.visibility)
        // Two steps forward from the 4th land on the 6th, which holds only the Tip entry.
        b.calendarNextButton.performClick(); b.calendarNextButton.performClick(); TestUsers.idle()
        assertEquals(listOf("Tip"), rows(b.financeListview).map { it.desc })
        b.btnDate.performClick(); TestUsers.idle()
        val picker = daily.activity!!.supportFragmentManager.fragments.filterIsInstance<DatePickerFragmentDialog>().single().dialog as DatePickerDialog
        // DatePicker months are zero-based, so month 2 is March and this picks 20240305 again.
        picker.updateDate(2024, 2, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick(); TestUsers.idle()
        // Back on the 5th, both entries show.
        assertEquals(2, b.financeListview.adapter.count)
    }

    @Test
    fun addedIncomeIsStoredAndShownOnTop() {
        record(1000, 20240305, AppConstants.FINANCE_INPUT_EXPENSE, AppConstants.FINANCE_MONEY_CASH, 30.0, "Fuel")
        val activity = start()
        val daily = activity.mDailyFinanceFragment
        daily.binding.income.performClick(); TestUsers.idle()
        val dialog = daily.child<FinanceInputDialog>()
        // Card is chosen, then keys 1, 2 and 0 enter 120; next moves on to the description step.
        typeAmount(dialog, { findViewById(R.id.finance_input_select_type_card) }, R.id.finance_input_money_cash_t1, R.id.finance_input_money_cash_t2, R.id.finance_input_money_cash_t0)
        dialog.binding.financeMonitorDescript.setText("Fare")
        dialog.binding.editMemo.setText("airport")
        // The second next saves the entry.
        dialog.binding.nextBtn.performClick(); TestUsers.idle()

        val top = rows(daily.binding.financeListview).first()
        assertEquals("Fare", top.desc)
        // The whole stored document is compared, including the generated id and the memo; Floats
        // are widened to Double first, because the amount may be stored as either type.
        assertEquals(mapOf("financeType" to AppConstants.FINANCE_INPUT_INCOME.toLong(), "moneyType" to AppConstants.FINANCE_MONEY_CARD.toLong(),
            "money" to 120.0, "desc" to "Fare", "id" to top.id, "date" to 20240305L, "memo" to "airport"),
            TestUsers.get(fin + top.id!!)!!.mapValues { (_, v) -> if (v is Float) v.toDouble() else v })
        // Net income is the new 120 income minus the 30 expense, giving 90.
        assertEquals(money(90f), daily.binding.netIncome.text.toString())
        // The activity result tells the opener that data changed.
        assertEquals(AppConstants.FINANCE_RESULT_CHANGED, shadowOf(activity).resultCode)
    }

    @Test
    fun rowIsEditedThroughTheSelectSheetAndDeletedAfterTheQuestion() {
        record(1000, 20240305, AppConstants.FINANCE_INPUT_EXPENSE, AppConstants.FINANCE_MONEY_CARD, 30.0, "Fuel")
        record(2000, 20240305, AppConstants.FINANCE_INPUT_INCOME, AppConstants.FINANCE_MONEY_CARD, 50.0, "Tip")
        val daily = start().mDailyFinanceFragment
        val list = daily.binding.financeListview
        // Adapter position 1 holds id 1000, the Fuel expense, because the larger id is listed
        // first.
        list.performItemClick(row(list, 1), 1, 0); TestUsers.idle()
        daily.child<FinanceSelectDialog>().view!!.findViewById<View>(R.id.finance_select_modify).performClick(); TestUsers.idle()
        val edit = ShadowDialog.getLatestDialog() as FinanceEditDialog
        edit.findViewById<View>(R.id.finance_input_select_type_cash).performClick()
        // In cash, keys 4 and 5 enter 45.
        edit.findViewById<View>(R.id.finance_input_money_cash_t4).performClick()
        edit.findViewById<View>(R.id.finance_input_money_cash_t5).performClick()
        edit.findViewById<View>(R.id.next_btn).performClick(); TestUsers.idle()
        val stored = TestUsers.get(fin + "1000")!!
        assertEquals(AppConstants.FINANCE_MONEY_CASH.toLong(), stored["moneyType"])
        // The edit replaces the amount and money type and keeps the date, so net becomes 50 - 45 =
        // 5.
        assertEquals(45.0, (stored["money"] as Number).toDouble(), 0.0)
        assertEquals(20240305L, stored["date"])
        assertEquals(money(5f), daily.binding.netIncome.text.toString())

        // Position 0 is the Tip entry, id 2000.
        list.performItemClick(row(list, 0), 0, 0); TestUsers.idle()
        daily.child<FinanceSelectDialog>().view!!.findViewById<View>(R.id.finance_select_delete).performClick(); TestUsers.idle()
        // Delete asks first, and only the OK button removes the document.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_dialog_ok).performClick(); TestUsers.idle()
        assertNull(TestUsers.get(fin + "2000"))
        assertEquals(listOf("Fuel"), rows(list).map { it.desc })
    }

    @Test
    fun monthlyListGroupsTheMonthByDayAndOpensADay() {
        record(3000, 20240305, AppConstants.FINANCE_INPUT_INCOME, AppConstants.FINANCE_MONEY_CARD, 100.0, "Fare")
        record(2000, 20240305, AppConstants.FINANCE_INPUT_EXPENSE, AppConstants.FINANCE_MONEY_CASH, 30.0, "Fuel")
        record(1000, 20240310, AppConstants.FINANCE_INPUT_INCOME, AppConstants.FINANCE_MONEY_CASH, 40.0, "Tip")
        record(4000, 20240401, AppConstants.FINANCE_INPUT_INCOME, AppConstants.FINANCE_MONEY_CASH, 999.0, "Tip")
        val activity = start("20240315")
        val b = activity.mMonthlyFinanceFragment.binding
        val groups = (0 until b.financeListview.adapter.count).map { b.financeListview.adapter.getItem(it) as app.finance.FinanceSummary }
        // Only March days form groups, so the April entry is left out, and the later day comes
        // first.
        assertEquals(listOf("20240310", "20240305"), groups.map { DateUtils.convertDateToStoreData(it.date!!.timeInMillis) })
        // The 5th nets 100 - 30 = 70; adding the 10th's 40 gives the month total of 110.
        assertEquals(70f, groups[1].dailynetIncome)
        assertEquals(money(110f), b.netIncome.text.toString())
        // A day group's detail button opens a new finance screen on that date.
        row(b.financeListview, 1).findViewById<View>(R.id.btn_detail).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FinanceActivity::class.java.name, next.component!!.className)
        assertEquals("20240305", next.getStringExtra("date"))
    }

    @Test
    fun chartSharesTheMonthByDescriptionAndListsARowsEntries() {
        record(1000, 20240301, AppConstants.FINANCE_INPUT_INCOME, AppConstants.FINANCE_MONEY_CARD, 100.0, "Fare")
        record(2000, 20240302, AppConstants.FINANCE_INPUT_INCOME, AppConstants.FINANCE_MONEY_CASH, 50.0, "Fare")
        record(3000, 20240303, AppConstants.FINANCE_INPUT_INCOME, AppConstants.FINANCE_MONEY_CASH, 50.0, "Tip")
        record(4000, 20240303, AppConstants.FINANCE_INPUT_EXPENSE, AppConstants.FINANCE_MONEY_CASH, 30.0, "Fuel")
        val controller = Robolectric.buildActivity(FinanceActivity::class.java,
            Intent(TestUsers.context, FinanceActivity::class.java).putExtra("date", "20240315")).setup().also { TestUsers.idle() }
        val activity = controller.get()
        // Page 2 is the chart tab, which loads when it is selected.
        activity.binding.viewpager.currentItem = 2; TestUsers.idle()
        val chart = activity.mGraphFinanceFragment
        val list = chart.binding.listChart
        // March income is 100 + 50 for Fare and 50 for Tip, 200 in all, so Fare takes 75 and Tip
        // 25 percent, shown as whole-number strings.
        assertEquals(listOf("Fare" to "75", "Tip" to "25"), rows(list).map { it.desc to it.percent })
        list.performItemClick(row(list, 0), 0, 0); TestUsers.idle()
        // Clicking a description row lists the amounts of its entries, here the two Fare entries.
        assertEquals(listOf(100f, 50f), chart.child<FinanceChartDialog>().arrData.map { it.money })
        // The expense button switches the shares to expenses, leaving only Fuel.
        chart.binding.btnExpense.performClick(); TestUsers.idle()
        assertEquals(listOf("Fuel"), rows(list).map { it.desc })
        // Turned while the entries show: they come back.
        controller.recreate(); TestUsers.idle()
        assertEquals(listOf(100f, 50f), controller.get().mGraphFinanceFragment.child<FinanceChartDialog>().arrData.map { it.money })
    }

    @Test
    fun chartAndMonthlyListMovedBackTwiceBeforeTheyLoadShowOnlyTheMonthTheyLandOn() {
        record(1000, 20240201, AppConstants.FINANCE_INPUT_INCOME, AppConstants.FINANCE_MONEY_CASH, 100.0, "Fare")
        record(2000, 20240101, AppConstants.FINANCE_INPUT_INCOME, AppConstants.FINANCE_MONEY_CASH, 50.0, "Tip")
        val activity = start("20240315")
        activity.binding.viewpager.currentItem = 2; TestUsers.idle()
        val chart = activity.mGraphFinanceFragment
        // Both clicks run before any load completes, yet the list must show only January, where
        // Tip is the whole 50 and so 100 percent.
        chart.binding.calendarPrevButton.performClick()
        chart.binding.calendarPrevButton.performClick()
        TestUsers.idle()
        assertEquals(listOf("Tip" to "100"), rows(chart.binding.listChart).map { it.desc to it.percent })
        val monthly = activity.mMonthlyFinanceFragment.binding
        monthly.calendarPrevButton.performClick()
        monthly.calendarPrevButton.performClick()
        TestUsers.idle()
        // The monthly tab likewise ends on January's 50, not February's 100.
        assertEquals(money(50f), monthly.netIncome.text.toString())
    }

    @Test
    fun chartAsksAUserWithoutPremiumToSubscribe() {
        // Signing in again replaces the premium user from setUp.
        TestUsers.signIn(mapOf("isPremium" to false))
        val activity = start()
        activity.binding.viewpager.currentItem = 2; TestUsers.idle()
        val b = activity.mGraphFinanceFragment.binding
        // Without premium, the chart is hidden behind a subscribe panel.
        assertEquals(View.VISIBLE, b.layoutPremium.visibility)
        assertEquals(View.GONE, b.layoutFinance.visibility)
        b.btnSubscribe.performClick()
        val next = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PremiumActivity::class.java.name, next.intent.component!!.className)
        // Subscribing opens the premium screen for a result with the profile request code.
        assertEquals(AppConstants.PROFILE_REQUEST_CODE, next.requestCode)
    }

    @Test
    fun aRowStoredWithoutDescriptionShowsNoneAndAnAmountWithTwoPointsKeepsTheEditOpen() {
        // This entry has no desc key at all, and its row must show empty text.
        TestUsers.put(fin + "1000", mapOf("financeType" to AppConstants.FINANCE_INPUT_EXPENSE.toLong(),
            "moneyType" to AppConstants.FINANCE_MONEY_CARD.toLong(), "money" to 30.0, "id" to "1000", "date" to 20240305L))
        val daily = start().mDailyFinanceFragment
        val list = daily.binding.financeListview
        assertEquals("", row(list, 0).findViewById<TextView>(R.id.tv_finance_desc).text.toString())
        list.performItemClick(row(list, 0), 0, 0); TestUsers.idle()
        daily.child<FinanceSelectDialog>().view!!.findViewById<View>(R.id.finance_select_modify).performClick(); TestUsers.idle()
        val edit = ShadowDialog.getLatestDialog() as FinanceEditDialog
        edit.findViewById<View>(R.id.finance_input_select_type_cash).performClick()
        // Two decimal points after 4 make the amount unusable, so next leaves the dialog open and
        // the stored 30 unchanged.
        listOf(R.id.finance_input_money_cash_t4, R.id.finance_input_money_cash_dot, R.id.finance_input_money_cash_dot, R.id.next_btn)
            .forEach { edit.findViewById<View>(it).performClick() }
        TestUsers.idle()
        assertTrue(edit.isShowing)
        assertEquals(30.0, TestUsers.get(fin + "1000")!!["money"])
    }

    @Test
    fun cancelledEditLeavesTheRowAsItWas() {
        record(1000, 20240305, AppConstants.FINANCE_INPUT_EXPENSE, AppConstants.FINANCE_MONEY_CARD, 30.0, "Fuel")
        val daily = start().mDailyFinanceFragment
        val list = daily.binding.financeListview
        list.performItemClick(row(list, 0), 0, 0); TestUsers.idle()
        daily.child<FinanceSelectDialog>().view!!.findViewById<View>(R.id.finance_select_modify).performClick(); TestUsers.idle()
        val edit = ShadowDialog.getLatestDialog() as FinanceEditDialog
        edit.findViewById<View>(R.id.finance_input_select_type_cash).performClick()
        // Going back cancels, so the cash type picked in the dialog must not reach the row, which
        // keeps its card total of -30.
        edit.findViewById<View>(R.id.pre_btn).performClick(); TestUsers.idle()
        assertEquals(AppConstants.FINANCE_MONEY_CARD, rows(list).single().moneyType)
        assertEquals(money(-30f), daily.binding.allCard.text.toString())
    }

    @Test
    fun chartListsMoreDescriptionsThanItHasColours() {
        (1..27).forEach { record(it.toLong(), 20240301, AppConstants.FINANCE_INPUT_INCOME, AppConstants.FINANCE_MONEY_CASH, 10.0, "Item $it") }
        val activity = start("20240315")
        activity.binding.viewpager.currentItem = 2; TestUsers.idle()
        val list = activity.mGraphFinanceFragment.binding.listChart
        assertEquals(27, list.adapter.count)
        // The 27th row still builds and shows its description.
        assertTrue(row(list, 26).findViewById<TextView>(R.id.tv_finance_item).text.startsWith("Item "))
    }

    @Test
    fun descriptionChipsFollowTheSavedListElseTheVehicleArray() {
        // A corporate taxi work type selects the corporate expense array as the default chips.
        TestUsers.signIn(mapOf("isPremium" to true, "workType" to AppConstants.USER_TAXI_TYPE_CORPORATE.toLong()))
        val daily = start().mDailyFinanceFragment
        // Opens a fresh expense dialog on each call, so the chips reflect the current preference.
        fun chips(): List<String?> {
            daily.binding.expense.performClick(); TestUsers.idle()
            val grid = daily.child<FinanceInputDialog>().binding.financeInputDescGric
            return (0 until grid.adapter.count).map { (grid.adapter.getItem(it) as SelectableItem).desc }
        }
        // Without a saved list, the chips are that array plus a trailing Setting chip.
        val taxiCorp = TestUsers.context.resources.getStringArray(R.array.finance_desc_corp_expense).toList()
        assertEquals(taxiCorp + "Setting", chips())
        // A saved list is stored as one '#'-separated string and replaces the array, ahead of the
        // same Setting chip.
        PrefsHelper.addStringValuePref(TestUsers.context, PrefsHelper.sharedFileName, AppConstants.SHARED_KEY_FINANCE_EXPENSE_LIST, "Fuel#Wash#User")
        assertEquals(listOf("Fuel", "Wash", "User", "Setting"), chips())
    }
}
