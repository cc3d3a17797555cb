/*
 * Checks the monthly PDF download flow from PdfDownListActivity into DownloadActivity: month
 * picker, options dialog, PDF view, then a share chooser. setUp stores one stat day and one income
 * entry on the fifth day of last month. A premium user gets the PDF directly, while another user
 * gets the options only after a purchase record for that month exists. ShadowPdfDocument makes the
 * written file checkable. Both recreate calls check that open dialogs close on rotation.
 */
package com.welvatia.groot.pdf.view

import android.content.Intent
import android.view.View
import android.widget.TextView
import app.base2.AppConstants
import app.base2.DateUtils
import app.billing.dialog.MonthPickerDialog
import app.billing.dialog.PdfOptionsDialog
import app.billing.model.BillingData
import app.driver.schedule.DriverProfile
import app.pdf.ui.PdfDialogFragment
import com.welvatia.groot.R
import com.welvatia.groot.profile.PdfDownListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import testsupport.ShadowPdfDocument
import testsupport.TestUsers
import java.io.File
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfDocument::class])
class DownloadActivityTest {

    private val user = listOf(AppConstants.COLLECTION_AUTH, TestUsers.UID)
    /**
     * First day of the previous month. The day is set before stepping back a month, so a current
     * day the previous month lacks, such as the 31st, cannot roll the date over.
     */
    private val lastMonth = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, -1) }
    /**
     * Store-format number for the fifth day of that month: the first day's number plus 4.
     */
    private val day5 = DateUtils.convertDateToStoreData(lastMonth.timeInMillis).toInt() + 4

    @Before
    fun setUp() {
        TestUsers.reset()
        // One day with 120 minutes and a distance of 42.5, plus one cash income of 50000 on the
        // same day.
        TestUsers.put(user + listOf(AppConstants.COLLECTION_GROOT_STAT, "$day5"),
            mapOf("date" to day5.toLong(), "workingTime" to 120L, "distance" to 42.5))
        TestUsers.put(user + listOf(AppConstants.COLLECTION_GROOT_FINANCE, "f1"),
            mapOf("id" to "f1", "date" to day5.toLong(), "financeType" to AppConstants.FINANCE_INPUT_INCOME.toLong(),
                "moneyType" to AppConstants.FINANCE_MONEY_CASH.toLong(), "money" to 50000.0, "desc" to "fares"))
    }

    /** PdfDownList's download button → DownloadActivity → month → options → PDF shared. */
    private fun openDownload(): ActivityController<DownloadActivity> {
        val list = Robolectric.buildActivity(PdfDownListActivity::class.java).setup().get()
        TestUsers.idle()
        list.binding.btnDownload.performClick()
        val intent: Intent = shadowOf(list).nextStartedActivity
        assertEquals(DownloadActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(DownloadActivity::class.java, intent).setup()
    }

    /**
     * Opens the month picker from the one-month button and confirms it, ticking the policy box
     * first only when agree is set and the dialog shows that box.
     */
    private fun pickLastMonth(activity: DownloadActivity, agree: Boolean) {
        activity.binding.btnOneMonthDownload.performClick()
        TestUsers.idle()
        val picker = activity.supportFragmentManager.findFragmentByTag("PdfInputMonthDialog") as MonthPickerDialog
        val dialog = picker.dialog!!
        if (agree && dialog.findViewById<View>(R.id.layout_policy).visibility == View.VISIBLE)
            dialog.findViewById<View>(R.id.check_policy).performClick()
        // OK is pressed on the picker's initial month, which the assertions expect to be last
        // month.
        dialog.findViewById<View>(R.id.button_dialog_ok).performClick()
        TestUsers.idle()
    }

    @Test
    fun premiumUserPicksAMonthAndSharesItsPdf() {
        TestUsers.signIn(mapOf(DriverProfile.IS_PREMIUM to true))
        val controller = openDownload()
        controller.get().binding.btnOneMonthDownload.performClick()
        TestUsers.idle()
        // Turned while the month picker shows: it closes, and the button opens it again.
        controller.recreate()
        TestUsers.idle()
        val activity = controller.get()
        assertNull(activity.supportFragmentManager.findFragmentByTag("PdfInputMonthDialog"))
        pickLastMonth(activity, agree = false)

        val options = activity.supportFragmentManager.findFragmentByTag("PdfDialog") as PdfOptionsDialog
        // Of the month's stat entries, only the fifth day has content, and it carries the one
        // stored finance entry.
        val day = options.pdfItem.arrStatDatas!!.single { it.isContent }
        assertEquals(day5, day.date)
        assertEquals(50000f, day.arrFinanceDatas!!.single().money)
        options.dialog!!.findViewById<View>(R.id.button_dialog_ok).performClick()
        TestUsers.idle()

        // OK on the options shows the PDF view as the options dialog's only child fragment.
        val pdf = options.childFragmentManager.fragments.single() as PdfDialogFragment
        assertEquals(4, pdf.binding.layoutPdf.childCount)
        // No expense was stored, so the expense cell is empty.
        assertEquals("", pdf.binding.layoutPdf.findViewById<TextView>(R.id.tv_item_expense).text.toString())
        pdf.binding.btnDownload.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        val name = "driver_" + DateUtils.convertDateToStoreData(lastMonth.timeInMillis) + ".pdf"
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(name, chooser.getStringExtra(Intent.EXTRA_TITLE))
        // ShadowPdfDocument writes its page count into the file, so the cached file's content
        // shows that four pages were written.
        assertEquals("pages=4", File(activity.cacheDir, name).readText())
        // Turned while the report shows: it closes with its options.
        controller.recreate()
        TestUsers.idle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("PdfDialog"))
    }

    @Test
    fun otherUserGetsOnlyAMonthWithAPurchaseRecord() {
        TestUsers.signIn()
        var activity = openDownload().get()
        pickLastMonth(activity, agree = true)
        // Without a purchase record, a non-premium user gets no options dialog after picking the
        // month.
        assertNull(activity.supportFragmentManager.findFragmentByTag("PdfDialog"))

        // The purchase id is the store key of the first day of last month, the same key the PDF
        // file name uses.
        val id = DateUtils.convertDateToStoreData(lastMonth.timeInMillis)
        TestUsers.put(user + listOf(AppConstants.COLLECTION_GROOT_PURCHASE, id), mapOf(BillingData.ID to id,
            BillingData.REPORT_MONTH to DateUtils.convertDateToStoreMonthData(lastMonth.timeInMillis),
            BillingData.DATE to System.currentTimeMillis()))
        activity = openDownload().get()
        pickLastMonth(activity, agree = true)
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("PdfDialog"))
    }
}
