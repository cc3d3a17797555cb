/*
 * Robolectric tests for the statistics screen, whose pager holds daily, weekly, monthly and graph
 * tabs. Each test seeds today's stat document and, through open, one cash income. It then reads
 * records straight from each tab's StatisticAdapter and binds rows by hand to inspect labels and
 * clicks. Switching tabs goes through select, which idles so the page's data loads. The premium
 * flag on the profile decides whether the graph tab is a promo or the charts.
 */
package com.welvatia.groot.statistic

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.StatisticAdapter
import app.base2.AppConstants
import app.base2.DateUtils
import app.driver.schedule.DriverProfile
import app.prefs.PrefsHelper
import app.pager.TabPagerAdapter
import app.statistic.CalendarStatFragment
import app.statistic.CalendarStatFragment2
import app.statistic.PremiumPromoFragment
import app.statistic.StatisticFragment
import app.statistic.StatisticFragment2
import com.welvatia.groot.R
import com.welvatia.groot.finance.FinanceActivity
import com.welvatia.groot.main.view.PremiumActivity
import com.welvatia.groot.pdf.view.DownloadActivity
import finance.FinanceRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestUsers
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class StatisticActivityTest {
    /**
     * Today's key in store format, used both as the document id and, as an Int, as the date field.
     */
    private val today = DateUtils.convertDateToStoreData(System.currentTimeMillis())

    @Before
    fun setUp() = TestUsers.reset()

    /**
     * Signs in with the given premium flag and seeds today's 5000 m / 90 min stat plus a 12000
     * cash income, then idles until loading finishes.
     */
    private fun open(premium: Boolean): StatisticActivity {
        TestUsers.signIn(mapOf(DriverProfile.IS_PREMIUM to premium))
        TestUsers.put(listOf(AppConstants.COLLECTION_AUTH, TestUsers.UID, AppConstants.COLLECTION_GROOT_STAT, today),
            mapOf("date" to today.toInt(), "distance" to 5000, "workingTime" to 90))
        TestUsers.put(listOf(AppConstants.COLLECTION_AUTH, TestUsers.UID, AppConstants.COLLECTION_GROOT_FINANCE, "f1"),
            mapOf("id" to "f1", "date" to today.toInt(), "financeType" to AppConstants.FINANCE_INPUT_INCOME,
                "moneyType" to AppConstants.FINANCE_MONEY_CASH, "money" to 12000, "desc" to "fare"))
        val activity = Robolectric.buildActivity(StatisticActivity::class.java).setup().get()
        TestUsers.idle()
        return activity
    }

    private fun tabs(activity: StatisticActivity) = activity.binding.viewpager.adapter as TabPagerAdapter

    /**
     * Sets the pager page and idles so the selected fragment's data has loaded before it is read.
     */
    private fun select(activity: StatisticActivity, tab: Int) {
        activity.binding.viewpager.currentItem = tab
        TestUsers.idle()
    }

    /**
     * Creates and binds a view holder directly, so any position can be checked without layout or
     * scrolling; the empty payload list asks for a full bind.
     */
    private fun row(list: RecyclerView, position: Int): View {
        val adapter = list.adapter as StatisticAdapter
        val holder = adapter.onCreateViewHolder(list, adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position, mutableListOf())
        return holder.itemView
    }

    /**
     * Index of the first record that contains today; first() throws if no row does, which fails
     * the test.
     */
    private fun todayRow(adapter: StatisticAdapter) =
        (0 until adapter.itemCount).first { (adapter.getItem(it) as FinanceRecord).isContainToday }

    @Test
    fun tabsSumTheDaysWeeksAndMonthsAndADailyRowOpensItsFinance() {
        val activity = open(premium = false)
        val pager = tabs(activity)
        // A free user gets four tabs, with the premium promo as the fourth.
        assertEquals(4, pager.count)
        assertTrue(pager.getItem(3) is PremiumPromoFragment)

        val daily = pager.getItem(0) as CalendarStatFragment
        val days = daily.binding.recyclerView.adapter as StatisticAdapter
        // There is one daily row per day of the current month, for example 31 in March.
        assertEquals(Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH), days.itemCount)
        val pos = todayRow(days)
        val day = days.getItem(pos) as FinanceRecord
        assertEquals(90, day.workingTime)
        assertEquals(12000f, day.arrFinanceDatas!!.single().money)
        val dayRow = row(daily.binding.recyclerView, pos)
        // The date label contains exactly one opening parenthesis.
        assertEquals(1, dayRow.findViewById<TextView>(R.id.stat_date).text.count { it == '(' })
        dayRow.findViewById<View>(R.id.layout_info).performClick()
        val finance = shadowOf(activity).nextStartedActivity
        assertEquals(FinanceActivity::class.java.name, finance.component!!.className)
        assertEquals(today, finance.getStringExtra("date"))

        val weeks = (pager.getItem(1) as CalendarStatFragment2).binding.recyclerView.adapter as StatisticAdapter
        // The week row that contains today carries today's 5000 m.
        assertEquals(5000.0, (weeks.getItem(todayRow(weeks)) as FinanceRecord).distance, 0.0)

        select(activity, 2)
        val monthList = (pager.getItem(2) as StatisticFragment).binding.recyclerView
        val months = monthList.adapter as StatisticAdapter
        assertEquals(12, months.itemCount)
        val month = months.getItem(todayRow(months)) as FinanceRecord
        // Monthly dates are 1-based, while Calendar.MONTH is 0-based, so March is 2 + 1 = 3.
        assertEquals(Calendar.getInstance().get(Calendar.MONTH) + 1, month.date)
        assertEquals(90, month.workingTime)
        for (i in 0 until 12) {
            // The day is set to 1 before the month so that, for example, on the 31st setting
            // February does not roll over into March.
            val label = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); set(Calendar.MONTH, i) }
            assertEquals(DateUtils.getMonth(Locale.getDefault(), label), row(monthList, i).findViewById<TextView>(R.id.stat_date).text.toString())
        }

        activity.binding.toolbar.rightButton.performClick()
        // The toolbar's right button opens the download screen.
        assertEquals(DownloadActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun graphTabShowsThePromoToFreeUsersAndTheChartsToPremiumUsers() {
        val free = open(premium = false)
        select(free, 3)
        (tabs(free).getItem(3) as PremiumPromoFragment).binding.btnMore.performClick()
        assertEquals(PremiumActivity::class.java.name, shadowOf(free).nextStartedActivity.component!!.className)

        TestUsers.reset()
        val premium = open(premium = true)
        select(premium, 3)
        val graph = tabs(premium).getItem(3) as StatisticFragment2
        // The premium chart holds seven entries, and the last one carries today's 12000 income.
        assertEquals(7, graph.binding.combinedChart.mArrDatas.size)
        assertEquals(12000f, graph.binding.combinedChart.mArrDatas.last().income)
        assertEquals(DateUtils.getMoneyLocaleValue(12000f), graph.binding.tvAllSum.text.toString())
    }

    @Test
    fun aWeekRowKeepsTheFractionOfEachDaysDistance() {
        TestUsers.signIn()
        TestUsers.put(listOf(AppConstants.COLLECTION_AUTH, TestUsers.UID, AppConstants.COLLECTION_GROOT_STAT, today),
            mapOf("date" to today.toInt(), "distance" to 2700.5, "workingTime" to 30))
        val activity = Robolectric.buildActivity(StatisticActivity::class.java).setup().get()
        TestUsers.idle()
        val weeks = (tabs(activity).getItem(1) as CalendarStatFragment2).binding.recyclerView.adapter as StatisticAdapter
        assertEquals(2700.5, (weeks.getItem(todayRow(weeks)) as FinanceRecord).distance, 0.0)
    }

    @Test
    fun weeklyAndMonthlyRowsOpenNoFinanceScreen() {
        val activity = open(premium = false)
        val weekly = (tabs(activity).getItem(1) as CalendarStatFragment2).binding.recyclerView
        row(weekly, 0).findViewById<View>(R.id.layout_info).performClick()
        select(activity, 2)
        val monthly = (tabs(activity).getItem(2) as StatisticFragment).binding.recyclerView
        row(monthly, 0).findViewById<View>(R.id.layout_info).performClick()
        // Clicking a weekly row and a monthly row starts no activity at all.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theFirstCyclePeriodShownHoldsTodayForEveryCycleEnd() {
        val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        // Cycle ends are kept within 1..29 and de-duplicated. For example, on the 1st of the month
        // day - 1 = 0 is dropped, and 1 appears only once.
        for (cycleEnd in listOf(1, 14, 15, 28, 29, day - 1, day).filter { it in 1..29 }.distinct()) {
            TestUsers.reset()
            // The cycle end is written before the screen opens, because open builds the activity
            // right after.
            PrefsHelper.addIntValuePref(TestUsers.context, PrefsHelper.sharedFileName, AppConstants.SHARED_KEY_LAST_DATE, cycleEnd)
            val activity = open(premium = true)
            val days = (tabs(activity).getItem(0) as CalendarStatFragment).binding.recyclerView.adapter as StatisticAdapter
            assertTrue("cycle end $cycleEnd", (0 until days.itemCount).any { (days.getItem(it) as FinanceRecord).isContainToday })
            select(activity, 3)
            val graph = tabs(activity).getItem(3) as StatisticFragment2
            // The graph is switched to its daily view before checking that some entry contains
            // today.
            graph.binding.tabDaily.performClick()
            TestUsers.idle()
            assertTrue("graph, cycle end $cycleEnd", graph.binding.combinedChart.mArrDatas.any { it.isContainToday })
        }
    }
}
