/*
 * Shows the signed-in user's purchases from the store and, when a purchase's download is tapped,
 * builds daily statistics and finance records for a date range and opens a PDF options dialog. The
 * list path is setupViews → loadPurchaseList → showPurchaseList. The download path is the
 * adapter's onDownload → loadStatsForDownload → StatLoadCallback → loadFinanceStats →
 * showPdfDialog. Those steps share selectedDate, loadingDialog and statDatas. statDatas is
 * recreated at the start of each download chain, filled with one entry per day by the callback,
 * and then given finance records.
 */
package com.welvatia.groot.profile

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.ActivityNavigator
import app.base2.AnalyticsConstants
import app.base2.AppConstants
import app.base2.ConsentActivity
import app.base2.DateUtils
import app.billing.dialog.PdfOptionsDialog
import app.billing.model.BillingData
import app.billing2.BillingAdapter
import app.billing2.BillingDownloadListener
import app.data.StoreDataManager as FirestoreHelper
import app.databinding.ActivityNoticeLayoutBinding
import app.finance.FinanceRecord
import finance.FinanceRecord as StatData
import app.pdf.model.PdfItem
import app.prefs.PrefsHelper
import query.DocumentPath
import query.FilterOperator
import query.QueryFilter
import logging.Logger
import com.welvatia.groot.R
import com.welvatia.groot.auth.GrootAuthManager
import com.welvatia.groot.ui.LoadingDialog
import java.util.Calendar
import java.util.Collections

class PdfDownListActivity : ConsentActivity() {
    lateinit var binding: ActivityNoticeLayoutBinding
    var statDatas: ArrayList<StatData>? = null
    private var selectedDate: Calendar = Calendar.getInstance()
    var loadingDialog: LoadingDialog? = null
    private var purchases: ArrayList<BillingData>? = null

    /**
     * Orders purchases by ascending purchaseDate, so the oldest purchase comes first in the list.
     */
    private class PurchaseDateComparator : Comparator<BillingData> {
        override fun compare(o1: BillingData, o2: BillingData): Int {
            return o1.purchaseDate.compareTo(o2.purchaseDate)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate, so binding is already set if the base class calls
        // overrides such as setupViews during its own onCreate. Reading a lateinit property before
        // it is assigned throws.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notice_layout)
        super.onCreate(savedInstanceState)
    }

    override fun releaseResources() {

    }

    override fun onStoragePermissionGranted(requestCode: Int) {

    }

    override fun setupViews() {
        binding.toolbar.setTitleText(getString(R.string.profile_user_buy_list))
        binding.toolbar.leftButton.setOnClickListener { v -> onBackClick(v) }
        binding.toolbar.setRightBtnImageResource(R.drawable.coupon_ic)
        binding.toolbar.setVisibilityRightBtn(View.VISIBLE)
        binding.toolbar.rightButton.setOnClickListener { v -> onCouponClick(v) }

        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
        // The list is fetched asynchronously, and its rows appear only after the store answers.
        loadPurchaseList()
        binding.btnDownload.setOnClickListener { v -> onDownloadClick(v) }
    }

    private fun onBackClick(view: View) {
        this.finish()
        ActivityNavigator.flingFromRightToLeft(this)
    }

    private fun onCouponClick(view: View) {
        //먼저 Analytics 에 데이터 전달
        sendAnalyticsEvent(AnalyticsConstants.EVENT_DOWNLOAD_PDF, AnalyticsConstants.EVENT_PREMIUM, AnalyticsConstants.PARAMETER_DOWNLOAD_PDF_TOP)
        ActivityNavigator.gotoMyCouponActivity(this)
    }

    /**
     * Each call replaces purchases with a fresh list, so results from an earlier load are
     * discarded.
     */
    protected fun loadPurchaseList() {
        val dialog = showLoading()
        purchases = ArrayList()
        val purchasePaths = ArrayList<DocumentPath>()
        // The userID!! throws if no user is signed in, before any store call is made.
        purchasePaths.add(DocumentPath(AppConstants.COLLECTION_AUTH, GrootAuthManager.getInstance().userID!!))
        FirestoreHelper.getInstance().getCollectionStoreDatas(purchasePaths, AppConstants.COLLECTION_GROOT_PURCHASE, object : FirestoreHelper.CollectionListener {
            override fun onFailGetData(ex: Exception) {
                hideLoading(dialog)
                // A failed load shows the empty layout instead of the list.
                binding.recyclerView.visibility = View.GONE
                binding.layoutEmpty.visibility = View.VISIBLE
            }

            override fun onSuccessGetData(results: ArrayList<Map<String, Any>>) {
                hideLoading(dialog)
                for (i in results.indices) {
                    val purchaseMap = results[i]
                    val item = BillingData()
                    // The document's ID field is parsed as a date string into targetDate.
                    // Purchases whose targetDate ends up null later ignore download taps.
                    item.targetDate =
                            DateUtils.convertStringToCalendar(purchaseMap[BillingData.ID].toString())
                    // The DATE field must print as a whole number; otherwise toLong throws
                    // NumberFormatException inside the callback.
                    item.purchaseDate = purchaseMap[BillingData.DATE].toString().toLong()
                    purchases?.add(item)
                    // Re-sorting after every add keeps purchases ascending by purchaseDate once
                    // the loop ends. An empty result skips the loop and still shows an empty list
                    // rather than the empty layout.
                    if (purchases != null && purchases!!.size > 1)
                        Collections.sort(purchases, PurchaseDateComparator())
                }
                showPurchaseList()
            }
        })
    }

    protected fun showPurchaseList() {
        binding.layoutEmpty.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        val adapter = BillingAdapter(this, object : BillingDownloadListener {
            override fun onDownload(item: BillingData) {
                // Only purchases with a targetDate start a download. selectedDate is set first
                // because loadStatsForDownload derives its range from it.
                item.targetDate?.let {
                    selectedDate = it
                    loadStatsForDownload(item)
                }
            }
        })
        if (purchases != null)
            adapter.setData(purchases!!)
        binding.recyclerView.adapter = adapter
    }

    private fun onDownloadClick(view: View) {
        // The activity finishes after starting the download screen, so back navigation does not
        // return here.
        ActivityNavigator.gotoDownloadActivity(this)
        finish()
    }

    private fun loadStatsForDownload(billingData: BillingData) {
        try {
            loadingDialog = showLoading()
            statDatas = ArrayList<StatData>()
            // Defaults to the whole calendar month of selectedDate, converted to integer dates
            // comparable with the stored DATE field.
            var startDate = DateUtils.getFirstDayOnMonth(selectedDate).toInt()
            var endDate = DateUtils.getLastDayOnMonth(selectedDate).toInt()
            // If nothing is stored, lastDate is 29, which keeps the full-month range.
            val lastDate = PrefsHelper.getIntValuePref(
                    this, PrefsHelper.getSharedFileName(), AppConstants.SHARED_KEY_LAST_DATE, 29
            )
            // 저장된 마지막 날짜 기준으로 조회 기간 조정
            if (lastDate < 29) {
                // Worked example with selectedDate in March. With lastDate 10, the range runs from
                // March 11 to April 10. With lastDate 20, the else branch runs from February 21 to
                // March 20.
                if (lastDate < 15) {
                    val clone = selectedDate.clone() as Calendar
                    clone.set(Calendar.DAY_OF_MONTH, lastDate + 1)
                    val cloneMonth = selectedDate.clone() as Calendar
                    cloneMonth.add(Calendar.MONTH, 1)
                    cloneMonth.set(Calendar.DAY_OF_MONTH, lastDate)
                    startDate = DateUtils.convertDateToStoreData(clone.timeInMillis).toInt()
                    endDate = DateUtils.convertDateToStoreData(cloneMonth.timeInMillis).toInt()
                } else {
                    val cloneMonth = selectedDate.clone() as Calendar
                    cloneMonth.add(Calendar.MONTH, -1)
                    cloneMonth.set(Calendar.DAY_OF_MONTH, lastDate + 1)
                    val clone = selectedDate.clone() as Calendar
                    clone.set(Calendar.DAY_OF_MONTH, lastDate)
                    startDate = DateUtils.convertDateToStoreData(cloneMonth.timeInMillis).toInt()
                    endDate = DateUtils.convertDateToStoreData(clone.timeInMillis).toInt()
                }
            }
            // The stats and finance documents live under the current user's auth document.
            val statsPaths = ArrayList<DocumentPath>()
            statsPaths.add(DocumentPath(AppConstants.COLLECTION_AUTH, GrootAuthManager.getInstance().userID!!))
            var filters = ArrayList<QueryFilter>()
            // Both bounds are inclusive. The same filter list is passed on to the finance query,
            // so both collections cover the same days.
            filters.add(QueryFilter(StatData.DATE, startDate, FilterOperator.GREATER_EQUAL))
            filters.add(QueryFilter(StatData.DATE, endDate, FilterOperator.LESS_EQUAL))

            // StatLoadCallback takes end before start, so the argument order here matters.
            FirestoreHelper.getInstance().getQueryStoreData(statsPaths,
                    AppConstants.COLLECTION_GROOT_STAT, filters,
                    StatLoadCallback(endDate, startDate, this, filters, billingData)
            )
        } catch (ex: Exception) {
            // Exceptions thrown while building the query, such as a missing userID, are only
            // logged, and no PDF dialog follows.
            Logger.e(ex.message)
        }
    }

    private fun loadFinanceStats(filters: ArrayList<QueryFilter>, billingData: BillingData) {
        val financePaths = ArrayList<DocumentPath>()
        financePaths.add(DocumentPath(AppConstants.COLLECTION_AUTH, GrootAuthManager.getInstance().userID!!))
        FirestoreHelper.getInstance().getQueryStoreData(financePaths,
                AppConstants.COLLECTION_GROOT_FINANCE, filters,
                object : FirestoreHelper.CollectionListener {
                    override fun onFailGetData(ex: Exception) {
                        // If the finance query fails, the dialog still opens, using the day
                        // entries without finance records.
                        hideLoading(loadingDialog)
                        showPdfDialog(billingData)
                    }

                    override fun onSuccessGetData(datas: ArrayList<Map<String, Any>>) {
                        hideLoading(loadingDialog)

                        // With no statDatas, the method returns without opening the dialog.
                        if (statDatas == null)
                            return
                        for (stat in statDatas!!) {
                            val finances = ArrayList<FinanceRecord>()
                            // Each day entry scans every finance document and keeps those whose
                            // date matches. A document without a date field throws at the date!!
                            // below.
                            for (map in datas) {
                                val date = map["date"] as Long?
                                if (stat.date == date!!.toInt()) {
                                    val finance = FinanceRecord()
                                    // These casts expect whole-number fields to arrive as Long,
                                    // and a null or differently typed value throws.
                                    finance.financeType = (map["financeType"] as Long).toInt()
                                    finance.moneyType = (map["moneyType"] as Long).toInt()
                                    finance.money = map["money"].toString().toFloat()
                                    finance.desc = map["desc"]?.toString()
                                    finance.id = map["id"].toString()
                                    if (map["date"] != null) finance.date = (map["date"] as Long).toInt()
                                    finances.add(finance)
                                }
                            }
                            // Days with no matching records get an empty list rather than keeping
                            // an older one.
                            stat.arrFinanceDatas = finances
                        }
                        showPdfDialog(billingData)
                    }
                })
    }

    private fun showPdfDialog(billingData: BillingData){
        // The dialog receives the same statDatas list the callbacks filled, and nothing is shown
        // if the list is null.
        if(statDatas != null){
            val pdfItem = PdfItem()
            pdfItem.arrStatDatas = statDatas!!
            pdfItem.billingData = billingData
            val dialog = PdfOptionsDialog(pdfItem)
            dialog.show(supportFragmentManager, "PdfDialog")
        }
    }

    /**
     * Turns the stats query result into one StatData per day from start to end inclusive, appends
     * those entries to activity.statDatas, and then starts loadFinanceStats with the same filters.
     */
    class StatLoadCallback(
            private val end: Int,
            private val start: Int,
            private val activity: PdfDownListActivity,
            private val filters: ArrayList<QueryFilter>,
            private val billingData: BillingData
    ) : FirestoreHelper.CollectionListener {
        override fun onFailGetData(ex: Exception) {
            // The +1 adds the start day itself. For example, March 11 to April 10 yields 31
            // entries.
            val totalCount =
                    DateUtils.getCountOfDays(DateUtils.convertStringToCalendar(end.toString()), DateUtils.convertStringToCalendar(start.toString())) + 1
            val date = DateUtils.convertStringToCalendar(start.toString())
            // On failure, days are still created, but without content, so the PDF can be built
            // from empty days.
            for (i in 0 until totalCount) {
                val stat = StatData()
                stat.date = DateUtils.convertDateToStoreData(date.timeInMillis).toInt()
                activity.statDatas?.add(stat)
                // The date is advanced by one calendar day per entry, so month ends roll over
                // correctly.
                date.add(Calendar.DATE, 1)
            }
            activity.loadFinanceStats(filters, billingData)
        }

        override fun onSuccessGetData(datas: ArrayList<Map<String, Any>>) {
            val totalCount =
                    DateUtils.getCountOfDays(DateUtils.convertStringToCalendar(end.toString()), DateUtils.convertStringToCalendar(start.toString())) + 1
            val date = DateUtils.convertStringToCalendar(start.toString())
            for (i in 0 until totalCount) {
                val stat = StatData()
                stat.date = DateUtils.convertDateToStoreData(date.timeInMillis).toInt()
                for (j in datas.indices) {
                    val map = datas[j]
                    // If several documents share a date, the later ones overwrite the earlier
                    // values. isContent becomes true when either workingTime or distance is
                    // present.
                    if (stat.date == map[StatData.DATE].toString().toInt()) {
                        if (map[StatData.WORKINGTIME] != null) {
                            stat.isContent = true
                            stat.workingTime = map[StatData.WORKINGTIME].toString().toInt()
                        }
                        if (map[StatData.DISTANCE] != null) {
                            stat.isContent = true
                            stat.distance = map[StatData.DISTANCE].toString().toDouble()
                        }
                    }
                }
                // If statDatas is null, the day entries are dropped and the finance step still
                // runs.
                activity.statDatas?.add(stat)
                date.add(Calendar.DATE, 1)
            }
            activity.loadFinanceStats(filters, billingData)
        }
    }

}
