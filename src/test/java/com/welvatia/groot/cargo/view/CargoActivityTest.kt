/*
 * Robolectric tests for CargoActivity's monthly and yearly tabs over deliveries seeded through
 * CargoTests.putCargo. The first test checks the current month's count, total and unpaid sums, the
 * row and input buttons that start other activities, and prev/next month paging. It then checks
 * that clicking a month on the yearly tab switches the pager back to the monthly tab on that
 * month. The second test reaches the screen from MainActivity and scrolls a 40-item month back and
 * forth, checking that reused row views show their own item's sum and unload date.
 */
package com.welvatia.groot.cargo.view

import android.view.View
import android.widget.TextView
import android.widget.ListView
import app.base2.AppConstants
import app.base2.DateUtils
import cargo.model.CargoData
import cargo.model.CargoMonthItem
import com.welvatia.groot.R
import com.welvatia.groot.cargo.view.CargoTests.putCargo
import com.welvatia.groot.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.TestUsers
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class CargoActivityTest {

    @Before
    fun setUp() {
        CargoTests.signIn()
    }

    /**
     * Clicks are handled by the layout_content child of a row, so the test builds a row through
     * the adapter and clicks that child instead of calling performItemClick.
     */
    private fun row(list: ListView, position: Int): View =
        list.adapter.getView(position, null, list).findViewById(R.id.layout_content)

    @Test
    fun monthlyTotalsRowsAndYearlyMonthGoToTheMonthlyTab() {
        val now = Calendar.getInstance()
        // A moment on the first of the previous month. When now is in January it falls in the
        // previous year, the case handled before the yearly lookup.
        val lastMonth = (now.clone() as Calendar).apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, -1) }
        putCargo(1L, now, paid = true, money = 100000f)
        putCargo(2L, (now.clone() as Calendar).apply { add(Calendar.MINUTE, 1) }, paid = false, money = 50000f)
        putCargo(3L, lastMonth, paid = true, money = 70000f)

        val activity = Robolectric.buildActivity(CargoActivity::class.java).setup().get()
        TestUsers.idle()
        val monthly = activity.mMonthlyCargoFragment!!.binding
        // Two current-month items: 100000 paid plus 50000 unpaid give a total of 150000 and an
        // unpaid sum of 50000.
        assertEquals(2, monthly.listView.adapter.count)
        assertEquals(activity.getString(R.string.cargo_driving_count_value, 2), monthly.tvCount.text.toString())
        assertEquals(DateUtils.getMoneyLocaleValue(150000f), monthly.tvMoney.text.toString())
        assertEquals(DateUtils.getMoneyLocaleValue(50000f), monthly.tvUnpaidMoney.text.toString())

        row(monthly.listView, 0).performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(CargoDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(2L, detail.getLongExtra(AppConstants.INTENT_KEY_CARGO_ID, -1))
        monthly.btnInputDump.performClick()
        assertEquals(CargoInputActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Prev shows last month with its single item, and next returns to the two current items.
        monthly.calendarPrevButton.performClick()
        TestUsers.idle()
        assertEquals(1, monthly.listView.adapter.count)
        monthly.calendarNextButton.performClick()
        TestUsers.idle()
        assertEquals(2, monthly.listView.adapter.count)

        val yearly = activity.mYearlyCargoFragment!!.binding
        // The yearly tab opens on the current year, so it steps back one year when last month
        // belongs to the previous one.
        if (lastMonth.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            yearly.calendarPrevButton.performClick()
            TestUsers.idle()
        }
        val months = (0 until yearly.listView.adapter.count).map { yearly.listView.adapter.getItem(it) as CargoMonthItem }
        // CargoMonthItem.month is compared with Calendar.MONTH + 1, since Calendar months are
        // zero-based.
        val index = months.indexOfFirst { it.month == lastMonth.get(Calendar.MONTH) + 1 }
        assertEquals(1, months[index].count)
        // Selecting the yearly page first lets the assertion after the click show the pager moved
        // back to page 0.
        activity.binding.viewpager.currentItem = 1
        row(yearly.listView, index).performClick()
        TestUsers.idle()
        assertEquals(0, activity.binding.viewpager.currentItem)
        // The monthly tab now lists only last month's item, and its header uses the same DateUtils
        // month formatting.
        assertEquals(1, monthly.listView.adapter.count)
        assertEquals(DateUtils.getModifiedLocaleDateforMonth(java.util.Locale.getDefault(), lastMonth.timeInMillis),
            monthly.calendarDateDisplay.text.toString())
    }

    @Test
    fun aMonthLongerThanTheScreenScrollsToItsEndAndBackWithEachRowShowingItsDelivery() {
        val first = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); set(Calendar.HOUR_OF_DAY, 0) }
        // All 40 items fall within minutes of the first of this month. Even ones override
        // unloadDate to null and odd ones keep putCargo's value.
        for (i in 1..40) putCargo(i.toLong(), (first.clone() as Calendar).apply { add(Calendar.MINUTE, i) }, paid = true, money = i * 1000f,
            if (i % 2 == 0) mapOf("unloadDate" to null) else emptyMap())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestUsers.idle()
        main.requireViewById<View>(R.id.btn_dump).performClick()
        // The activity is built from the intent MainActivity started on btn_dump, so that entry
        // path is exercised.
        val activity = Robolectric.buildActivity(CargoActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        TestUsers.idle()
        val list = activity.mMonthlyCargoFragment!!.binding.listView
        // Positions jump far in both directions so row views are reused for different items
        // between passes.
        for (position in listOf(10, 20, 39, 25, 12, 0)) {
            list.setSelection(position)
            // Robolectric does no layout on its own; this fixed 480x800 measure and layout pass
            // applies setSelection and updates first/lastVisiblePosition.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 480, 800)
            assertTrue(position in list.firstVisiblePosition..list.lastVisiblePosition)
            for (i in 0 until list.childCount) {
                // Child i shows adapter position firstVisiblePosition + i.
                val data = list.adapter.getItem(list.firstVisiblePosition + i) as CargoData
                assertEquals(DateUtils.getMoneyLocaleValue(data.money),
                    list.getChildAt(i).findViewById<TextView>(R.id.tv_sum).text.toString())
                // A null unloadDate must show an empty string, so a reused row cannot keep the
                // previous item's date.
                assertEquals(data.unloadDate?.let { DateUtils.displayLocaleDate(java.util.Locale.getDefault(), it) } ?: "",
                    list.getChildAt(i).findViewById<TextView>(R.id.tv_unload_date).text.toString())
            }
        }
    }
}
