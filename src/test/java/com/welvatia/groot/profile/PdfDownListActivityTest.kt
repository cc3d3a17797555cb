/*
 * Checks that PdfDownListActivity lists each stored purchase record as a row and that a row's
 * download button opens the options dialog for that purchase's month. Two purchases are stored,
 * and the first row is tied to the January purchase. Its dialog is checked for the target month,
 * the number of day entries and the row title.
 */
package com.welvatia.groot.profile

import android.view.View
import android.widget.TextView
import app.base2.AppConstants
import app.base2.DateUtils
import app.billing.dialog.PdfOptionsDialog
import app.billing.model.BillingData
import com.welvatia.groot.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.TestUsers
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class PdfDownListActivityTest {

    @Before
    fun setUp() = TestUsers.reset()

    @Test
    fun listsPurchasesAndARowRebuildsThatMonthsPdf() {
        TestUsers.signIn()
        val purchases = listOf(AppConstants.COLLECTION_AUTH, TestUsers.UID, AppConstants.COLLECTION_GROOT_PURCHASE)
        // Two purchase records for different months; the January one has the lower DATE.
        TestUsers.put(purchases + "20240301", mapOf(BillingData.ID to "20240301", BillingData.REPORT_MONTH to "202403", BillingData.DATE to 2000L))
        TestUsers.put(purchases + "20240101", mapOf(BillingData.ID to "20240101", BillingData.REPORT_MONTH to "202401", BillingData.DATE to 1000L))

        val activity = Robolectric.buildActivity(PdfDownListActivity::class.java).setup().get()
        TestUsers.idle()
        val list = activity.binding.recyclerView
        // The RecyclerView gets no real layout pass in the test, so it is measured and laid out by
        // hand to create its rows.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        assertEquals(2, list.adapter!!.itemCount)
        // The first row belongs to the January purchase, as the target checks below show.
        val first = list.getChildAt(0)
        first.findViewById<View>(R.id.btn_download).performClick()
        TestUsers.idle()

        val options = activity.supportFragmentManager.findFragmentByTag("PdfDialog") as PdfOptionsDialog
        val target = options.pdfItem.billingData!!.targetDate!!
        assertEquals(2024, target.get(Calendar.YEAR))
        assertEquals(Calendar.JANUARY, target.get(Calendar.MONTH))
        // January has 31 days, so there is one stat entry per day; none holds stored data here.
        assertEquals(31, options.pdfItem.arrStatDatas!!.size)
        assertEquals(activity.getString(R.string.pdf_down_list_title, DateUtils.getModifiedLocaleDateforMonth(Locale.getDefault(), target.timeInMillis)),
            first.findViewById<TextView>(R.id.billing_title).text.toString())
    }
}
