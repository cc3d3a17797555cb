/*
 * Sells and produces a monthly PDF report of the signed-in user's daily statistics and finance
 * records. Premium users go straight to the report; others pay a one-month in-app charge or
 * subscribe. setupViews builds the shared mBillingData and, for non-premium users, a
 * BillingManager whose callbacks fill skuDetailsList, prices and purchase results. The month
 * button opens MonthPickerDialog, then moves on to loadStatData or startPurchase. A completed
 * purchase goes through saveBillingData, then loadStatData, loadFinanceData and showPdfDialog,
 * with currentDate, statDatas and loadingDialog shared along that chain.
 */
package com.welvatia.groot.pdf.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.util.Linkify
import android.view.View
import androidx.databinding.DataBindingUtil
import app.base2.ActivityNavigator
import app.base2.AnalyticsConstants
import app.base2.AppConstants
import app.base2.AppConstants.BILLING_INAPP_DOWN_ONE_MONTH_PRODUCT_ID
import app.base2.AppConstants.BILLING_SUB_PREMIUN_PRODUCT_ID
import app.base2.AppConstants.COLLECTION_AUTH
import app.base2.AppConstants.COLLECTION_GROOT_FINANCE
import app.base2.AppConstants.COLLECTION_GROOT_PURCHASE
import app.base2.AppConstants.COLLECTION_GROOT_STAT
import app.base2.AppConstants.PROFILE_RESULT_CHANGED
import app.base2.ConsentActivity
import app.base2.DateUtils
import app.billing.BillingManager
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.welvatia.groot.R
import com.welvatia.groot.auth.GrootAuthManager
import com.welvatia.groot.ui.GrootToast
import com.welvatia.groot.ui.LoadingDialog
import com.welvatia.thanos.auth.ThanosAuthManager
import app.databinding.DownloadBinding
import app.billing.dialog.BillingListener
import app.billing.dialog.MonthPickerDialog
import app.billing.dialog.PdfOptionsDialog
import app.finance.FinanceRecord
import logging.Logger
import app.billing.model.BillingData
import app.billing.model.BillingType
import app.prefs.PrefsHelper
import app.driver.schedule.DriverProfile
import query.DocumentPath
import query.FilterOperator.EQUAL
import query.FilterOperator.GREATER_EQUAL
import query.FilterOperator.LESS_EQUAL
import query.QueryFilter
import app.pdf.model.PdfItem
import sample.PdfProgressDialog
import finance.FinanceRecord as DailyStat
import app.data.StoreDataManager as FirestoreHelper
import app.data.StoreDataManager.CollectionListener
import app.data.StoreDataManager.PutListener
import java.util.Calendar
import java.util.Calendar.DATE
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.MONTH
import java.util.HashMap
import java.util.regex.Matcher
import java.util.regex.Pattern

class DownloadActivity : ConsentActivity() {

    /**
     * lateinit, so any read before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DownloadBinding
    /**
     * Shared by startPurchase, loadStatData and loadFinanceData: each reassigns it or hides the
     * dialog a previous step stored here, so the query chain must run one at a time.
     */
    var loadingDialog: LoadingDialog? = null

    /**
     * Only created for non-premium users; for premium users it stays null and every
     * billingHelper?. call in this class does nothing.
     */
    private var billingHelper: BillingManager? = null

    var mBillingInAppData: BillingData? = null
    /**
     * Purchase context created in setupViews: billing type, chosen SkuDetails, price, purchase and
     * targetDate. The same instance is handed to MonthPickerDialog and to the PdfItem, so changes
     * made there are seen here.
     */
    var mBillingData: BillingData? = null

    /**
     * One DailyStat per day of the report range, replaced with a new list on every loadStatData
     * call and filled in by its callbacks and loadFinanceData.
     */
    internal var statDatas: ArrayList<DailyStat>? = null
    /**
     * Anchor for the report range; loadStatData derives start and end from it, and it is replaced
     * by mBillingData.targetDate before a report is loaded.
     */
    internal var currentDate = Calendar.getInstance()

    /**
     * Filled by onConnect with addAll, so a second connection adds entries again; the lookups
     * below use find, which returns the first match.
     */
    private var skuDetailsList: ArrayList<SkuDetails> = arrayListOf()

    /**
     * The binding is assigned before super.onCreate, so base-class code run during super.onCreate
     * that reaches setupViews or binding finds it already set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_download)
        super.onCreate(savedInstanceState)
    }

    override fun setupViews() {
        mBillingData = BillingData()
        // Premium users see neither the subscription block nor the one-month button text, and no
        // billing client is created for them.
        if (GrootAuthManager.instance.authUserData.isPremium) {
            binding.layoutPremium.visibility = View.GONE
            mBillingData?.type = BillingType.PREMIUN
            binding.tvDownOneMonth.visibility = View.GONE
        } else {
            mBillingData?.type = BillingType.INAPP_1_MONTH

            billingHelper = BillingManager(object : BillingManager.BillingListener {
                override fun onFailConnect() {}
                override fun onDisConnect() {}
                // Runs once product details arrive; it only updates labels and mBillingData, and
                // an empty skuList leaves both at their defaults.
                override fun onConnect(skuList: MutableList<SkuDetails>, billingResult: BillingResult) {
                    skuDetailsList.addAll(skuList)
                    if (skuList.size > 0) {
                        val skuDetails = skuList.find { it.sku == BILLING_INAPP_DOWN_ONE_MONTH_PRODUCT_ID }
                        if (skuDetails != null) {
                            mBillingData?.skuDetails = skuDetails
                            mBillingData?.price = skuDetails.price
                            binding.tvDownOneMonth.text = getString(R.string.down_one_month_price, skuDetails.price)
                        }
                        // Runs after the one-month block, so when both products are found
                        // mBillingData.price ends up holding the subscription price;
                        // onOneMonthClick and startPurchase set it back from skuDetailsList.
                        val skuDetailsSub = skuList.find { it.sku == BILLING_SUB_PREMIUN_PRODUCT_ID }
                        if (skuDetailsSub != null) {
                            mBillingData?.price = skuDetailsSub.price
                            binding.tvDownPremium.text = getString(R.string.down_premium_price, skuDetailsSub.price)
                        }
                    }
                }

                override fun onPurchaseList(responseCode: Int, purchaseList: MutableList<Purchase>) {}
                // Both checks run on the same purchase list, so a result holding the one-month
                // item and the subscription handles both; any response code other than OK is
                // ignored.
                override fun onCompleteBuy(responseCode: Int, ownedItems: List<Purchase>) {
                    if (responseCode == BillingResponseCode.OK) {
                        val purchaseInApp: Purchase? =
                            ownedItems.find { item -> item.skus.contains(BILLING_INAPP_DOWN_ONE_MONTH_PRODUCT_ID) && item.purchaseState == Purchase.PurchaseState.PURCHASED }
                        if (purchaseInApp != null) {
                            mBillingData?.purchase = purchaseInApp
                            // Stores the purchase record first; the purchase is consumed only
                            // after that write succeeds, inside saveBillingData.
                            saveBillingData()
                        }
                        val purchaseSub: Purchase? =
                            ownedItems.find { item -> item.skus.contains(BILLING_SUB_PREMIUN_PRODUCT_ID) && item.purchaseState == Purchase.PurchaseState.PURCHASED }
                        if (purchaseSub != null) {
                            binding.layoutPremium.visibility = View.GONE
                            mBillingData?.type = BillingType.PREMIUN
                            binding.tvDownOneMonth.text = getString(R.string.down_one_month_ticket) + " " + getString(
                                R.string.premium_title
                            )
                            // The subscription is acknowledged and the user's profile is flagged
                            // premium on the server; the local flag changes only once the session
                            // update succeeds.
                            billingHelper?.acknowledgePurchaseSubs(purchaseSub)
                            updatePremiumStatus()
                        }
                    }
                }

                override fun onCompleteConsume(purchase: Purchase, billingResult: String?) {}
            })
        }

        // No-op for premium users, because billingHelper is null for them.
        billingHelper?.createBillingClient(this)
        billingHelper?.startConnection(
            arrayListOf(BILLING_INAPP_DOWN_ONE_MONTH_PRODUCT_ID),
            arrayListOf(BILLING_SUB_PREMIUN_PRODUCT_ID)
        )
        binding.toolbar.setTitleText(getString(R.string.down_title))

        binding.toolbar.leftButton.setOnClickListener { onBackClick() }

        binding.btnOneMonthDownload.setOnClickListener { onOneMonthClick() }

        val matcher =
            Pattern.compile(getString(R.string.down_premium_link_policy)) // 적용을 원하는 문자열을 대입
        // The transform returns an empty string, so each matched phrase links to the
        // html_pay_service_url string alone, with nothing appended.
        val filter = Linkify.TransformFilter { _: Matcher?, _: String? -> "" }
        Linkify.addLinks(binding.checkPolicy, matcher, getString(R.string.html_pay_service_url), null, filter)
        // The selected state of checkPolicy serves as the agreement flag that onSubscribeClick
        // checks.
        binding.checkPolicy.setOnClickListener { onPolicyClick() }

        binding.btnSubscribe.setOnClickListener { onSubscribeClick() }

        binding.btnDetail.setOnClickListener { onPremiumClick() }
        binding.btnSample.setOnClickListener { onSampleClick() }
    }

    private fun onPremiumClick() {
        sendAnalyticsEvent(
            AnalyticsConstants.EVENT_PREMIUM,
            AnalyticsConstants.EVENT_PREMIUM,
            AnalyticsConstants.PARAMETER_EVENT_PREMIUM_DOWNLOAD
        )
        ActivityNavigator.gotoPremiumActivity(this, AppConstants.PROFILE_REQUEST_CODE)
    }

    private fun onSampleClick() {
        // The transparent background is set after show(), once the dialog window exists.
        val dialog = PdfProgressDialog(this)
        dialog.show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun onOneMonthClick() {
        sendAnalyticsEvent(
            AnalyticsConstants.EVENT_IN_APP,
            AnalyticsConstants.EVENT_IN_APP,
            AnalyticsConstants.PARAMETER_IN_APP_DOWNLOAD
        )
        // Reselects the one-month product because onConnect may have left the subscription's price
        // in mBillingData.
        val skuDetails = skuDetailsList.find { it.sku == BILLING_INAPP_DOWN_ONE_MONTH_PRODUCT_ID }
        if (skuDetails != null) {
            mBillingData?.skuDetails = skuDetails
            mBillingData?.price = skuDetails.price
        }
        // The non-null assertion holds because setupViews always assigns mBillingData before any
        // click listener is set.
        val dialog = MonthPickerDialog(mBillingData!!)
        dialog.setListener(object : BillingListener {
            override fun startBilling() {
                dialog.dismiss()
                // A month picked in the dialog becomes the report anchor; if no targetDate is set,
                // the previous currentDate is used.
                mBillingData?.targetDate?.let { currentDate = it }
                if (GrootAuthManager.instance.authUserData.isPremium) loadStatData()
                else startPurchase()
            }
        })
        dialog.show(supportFragmentManager, "PdfInputMonthDialog")
    }

    private fun onPolicyClick() {
        binding.checkPolicy.isSelected = !binding.checkPolicy.isSelected
    }

    private fun onSubscribeClick() {
        sendAnalyticsEvent(
            AnalyticsConstants.EVENT_SUBSCRIBE,
            AnalyticsConstants.EVENT_SUBSCRIBE,
            AnalyticsConstants.PARAMETER_SUBSCRIBE_DOWNLOAD
        )
        // Nothing is bought unless the policy check is selected; if the subscription product was
        // never loaded, the click does nothing beyond the analytics event.
        if (binding.checkPolicy.isSelected) {
            val skuDetailsSub = skuDetailsList.find { it.sku == BILLING_SUB_PREMIUN_PRODUCT_ID }
            if (skuDetailsSub != null) {
                mBillingData?.skuDetails = skuDetailsSub
                mBillingData?.price = skuDetailsSub.price
                mBillingData?.skuDetails?.let { skuDetails ->
                    billingHelper?.purchaseSubscribe(this, skuDetails)
                }
            }
        } else GrootToast.showToastMessage(
            this, getString(R.string.premium_agree_policy_toast)
        )
    }

    //pdf 다이얼로그를 연다.
    private fun showPdfDialog() {
        // With statDatas still null no dialog is shown; after loadStatData it is always a list,
        // possibly with empty days.
        statDatas?.let {
            val pdfItem = PdfItem().apply { arrStatDatas = it; billingData = mBillingData }
            PdfOptionsDialog(pdfItem).show(supportFragmentManager, "PdfDialog")
        }
    }

    /**
     * The purchase document id and report month both come from targetDate; without a targetDate,
     * itemId is null and nothing is written, consumed or loaded.
     */
    private fun saveBillingData() {
        val billingData = mBillingData ?: return
        val putData = HashMap<String, Any?>()
        val keys = BillingData.Companion
        billingData.targetDate?.let {
            putData[keys.ID] = DateUtils.convertDateToStoreData(it.timeInMillis)
            putData[keys.REPORT_MONTH] = DateUtils.convertDateToStoreMonthData(it.timeInMillis)
        }
        // DATE records when the purchase was saved, in epoch milliseconds, unlike ID, which is
        // derived from the report month's date.
        putData[keys.DATE] = Calendar.getInstance().timeInMillis
        putData[keys.PRICE] = billingData.price
        putData[keys.BILL_TYPE] = billingData.type
        val itemId = putData[keys.ID]
        if (itemId != null) {
            val documentPaths: ArrayList<DocumentPath> = ArrayList<DocumentPath>()
            documentPaths.add(
                DocumentPath(COLLECTION_AUTH, GrootAuthManager.instance.userID!!)
            )
            documentPaths.add(
                DocumentPath(COLLECTION_GROOT_PURCHASE, itemId as String)
            )
            // The record is written under the user's auth document, in the purchase collection,
            // keyed by itemId; the userID assertion throws if no user is signed in.
            FirestoreHelper.instance.putStoreData(documentPaths, putData,
                object : PutListener {
                    // The in-app item is consumed only after the record is stored, and the report
                    // for the paid month is then loaded.
                    override fun onSuccessPutData() {
                        mBillingData?.targetDate?.let { currentDate = it }
                        billingHelper?.consumeInApp(mBillingData?.purchase)
                        loadStatData()
                    }

                    // On failure nothing is consumed and no report is loaded.
                    override fun onFailPutData(e: Exception) {}
                })
        }
    }

    /**
     * Sets IS_PREMIUM on the user's stored profile, then refreshes the session; the loading dialog
     * is hidden on every success and failure path.
     */
    private fun updatePremiumStatus() {
        val putData = HashMap<String, Any?>()
        putData[DriverProfile.IS_PREMIUM] = true
        val dialog = showLoading()
        GrootAuthManager.instance.updateDefaultUserData(
            putData,
            object : PutListener {
                override fun onSuccessPutData() {
                    GrootAuthManager.instance.doSessionUpdate(
                        this@DownloadActivity, GrootAuthManager.instance.userID,
                        object : ThanosAuthManager.OnSessionUpdateResultListener {
                            override fun onFailSession(failMessage: String) {
                                hideLoading(dialog)
                            }

                            override fun onSuccessSessionUpdate() {
                                hideLoading(dialog)
                                // The in-memory premium flag and the PROFILE_RESULT_CHANGED result
                                // are set only after both the profile write and the session update
                                // succeed.
                                GrootAuthManager.instance.authUserData.isPremium = true
                                setResult(PROFILE_RESULT_CHANGED)
                            }
                        })
                }

                override fun onFailPutData(e: java.lang.Exception) {
                    hideLoading(dialog)
                    Logger.d("ThanosAuthManager :: putCollectionData"
                            + ":onFailPutData" + " :" + e.message)
                }
            })
    }

    //1개월 구매를 처리한다.
    internal fun startPurchase() {
        // mBillingData is checked first, so the userID assertion and the query run only when there
        // is a billing context.
        mBillingData ?: return
        loadingDialog = showLoading()
        val documentPaths: ArrayList<DocumentPath> = ArrayList<DocumentPath>()
        documentPaths.add(DocumentPath(COLLECTION_AUTH, GrootAuthManager.instance.userID!!))
        val queryFilters: java.util.ArrayList<QueryFilter> = java.util.ArrayList()
        // The filter matches purchases saved for the same report month by saveBillingData; with no
        // targetDate the list stays empty and the query is unfiltered.
        mBillingData?.targetDate?.let {
            queryFilters.add(
                QueryFilter(
                    BillingData.REPORT_MONTH,
                    DateUtils.convertDateToStoreMonthData(it.timeInMillis),
                    EQUAL
                )
            )
        }
        //구매 정보를 가져온다.
        FirestoreHelper.instance.getQueryStoreData(documentPaths, COLLECTION_GROOT_PURCHASE,
            queryFilters, object : CollectionListener {
                // Any successful query goes on to load the report; the returned documents are not
                // inspected.
                override fun onSuccessGetData(data: java.util.ArrayList<Map<String, Any?>>) {
                    hideLoading(loadingDialog)
                    loadStatData()
                }

                // A failed lookup starts the Play purchase of the one-month item; completion comes
                // back through onCompleteBuy.
                override fun onFailGetData(e: Exception) {
                    hideLoading(loadingDialog)
                    val skuDetails = skuDetailsList.find { it.sku == BILLING_INAPP_DOWN_ONE_MONTH_PRODUCT_ID }
                    if (skuDetails != null) {
                        mBillingData?.type = BillingType.INAPP_1_MONTH
                        mBillingData?.skuDetails = skuDetails
                        mBillingData?.price = skuDetails.price
                    }
                    mBillingData?.skuDetails?.let { skuDetails ->
                        billingHelper?.purchaseInApp(this@DownloadActivity, skuDetails)
                    }
                }
            })
    }

    /**
     * Reuses the start and end date filters built in loadStatData, so finance records cover the
     * same day range as the statistics.
     */
    internal fun loadFinanceData(checkQueryFilters: ArrayList<QueryFilter>) {
        val documentPaths: ArrayList<DocumentPath> = ArrayList<DocumentPath>()
        documentPaths.add(
            DocumentPath(COLLECTION_AUTH, GrootAuthManager.instance.userID!!)
        )

        FirestoreHelper.instance.getQueryStoreData(
            documentPaths, COLLECTION_GROOT_FINANCE, checkQueryFilters,
            object : CollectionListener {
                override fun onSuccessGetData(data: java.util.ArrayList<Map<String, Any?>>) {
                    hideLoading(loadingDialog)
                    if (statDatas != null) {
                        for (i in statDatas!!.indices) {
                            val statData: DailyStat = statDatas!!.get(i)
                            val arrCheckDatas = ArrayList<FinanceRecord>()
                            //통계데이터에 해당되는 점검 내용을 표시한다.
                            for (j in data.indices) {
                                val record: Map<String, Any?> = data.get(j)
                                // Each finance record must carry date, financeType and moneyType
                                // as Long values; they are narrowed to Int, and date is compared
                                // with the DailyStat's int date.
                                if (statData.date == (record["date"] as Long).toInt()) {
                                    val financeRecord: FinanceRecord =
                                        FinanceRecord()
                                    financeRecord.financeType =
                                        (record["financeType"] as Long).toInt()
                                    financeRecord.moneyType =
                                        (record["moneyType"] as Long).toInt()
                                    /**
                                     * money is parsed from its string form, so whole-number or
                                     * decimal stored values both become a Float.
                                     */
                                    financeRecord.money = record["money"].toString().toFloat()
                                    financeRecord.desc = record["desc"]?.toString()
                                    financeRecord.id = record["id"].toString()
                                    if (record["date"] != null) {
                                        financeRecord.date =
                                            (record["date"] as Long).toInt()
                                    }
                                    arrCheckDatas.add(financeRecord)
                                }
                            }
                            // Every day gets a list, empty when no finance record shares its date.
                            statData.arrFinanceDatas = arrCheckDatas
                        }
                    }
                    // The PDF dialog opens whether or not the finance query succeeds; on failure
                    // the days simply have no finance records.
                    showPdfDialog()
                }

                override fun onFailGetData(e: Exception) {
                    hideLoading(loadingDialog)
                    showPdfDialog()
                }
            })
    }

    /**
     * Builds the report range from currentDate and the user's saved last-day setting, creates one
     * DailyStat per day, fills it from the stat collection, then hands the same filters to
     * loadFinanceData.
     */
    internal fun loadStatData() {
        try {
            loadingDialog = showLoading()
            statDatas = ArrayList()
            // Default range is the whole calendar month of currentDate, used unchanged when the
            // saved last day is 29 or more.
            var startDate = DateUtils.getFirstDayOnMonth(currentDate).toInt()
            var endDate = DateUtils.getLastDayOnMonth(currentDate).toInt()

            // 29 is the fallback when no last day has been saved, and it keeps the whole-month
            // range.
            val preferenceKey = PrefsHelper.getSharedFileName()
            val lastDate = PrefsHelper.getIntValuePref(
                this,
                preferenceKey,
                AppConstants.SHARED_KEY_LAST_DATE,
                29
            )

            //설정된 마지막 날짜에 맞춰 조회 기간을 조정한다.
            if (lastDate < 29) {
                // Example: with lastDate 10, the range runs from day 11 of the chosen month to day
                // 10 of the next month. With lastDate 20, it runs from day 21 of the previous
                // month to day 20 of the chosen month.
                if (lastDate < 15) {
                    var calendarStart = currentDate.clone() as Calendar; calendarStart.set(DAY_OF_MONTH, (lastDate + 1))
                    var calendarEnd = currentDate.clone() as Calendar; calendarEnd.add(MONTH, 1); calendarEnd.set(
                        DAY_OF_MONTH,
                        lastDate
                    )
                    startDate = DateUtils.convertDateToStoreData(calendarStart.timeInMillis).toInt()
                    endDate = DateUtils.convertDateToStoreData(calendarEnd.timeInMillis).toInt()
                } else {
                    var calendarStart = currentDate.clone() as Calendar; calendarStart.add(
                        MONTH,
                        -1
                    ); calendarStart.set(DAY_OF_MONTH, (lastDate + 1))
                    var calendarEnd = currentDate.clone() as Calendar; calendarEnd.set(DAY_OF_MONTH, lastDate)
                    startDate = DateUtils.convertDateToStoreData(calendarStart.timeInMillis).toInt()
                    endDate = DateUtils.convertDateToStoreData(calendarEnd.timeInMillis).toInt()
                }
            }

            val documentPaths: ArrayList<DocumentPath> = ArrayList<DocumentPath>()
            documentPaths.add(
                DocumentPath(COLLECTION_AUTH, GrootAuthManager.instance.userID!!)
            )
            // Both bounds are inclusive (GREATER_EQUAL and LESS_EQUAL) on the same int date form
            // that the DailyStat entries use.
            val checkQueryFilters: ArrayList<QueryFilter> = ArrayList()
            val startDateFilter: QueryFilter =
                QueryFilter(DailyStat.DATE, startDate, GREATER_EQUAL)
            val endDateFilter: QueryFilter = QueryFilter(DailyStat.DATE, endDate, LESS_EQUAL)
            checkQueryFilters.add(startDateFilter)
            checkQueryFilters.add(endDateFilter)
            FirestoreHelper.instance.getQueryStoreData(
                documentPaths, COLLECTION_GROOT_STAT, checkQueryFilters,
                object : CollectionListener {
                    override fun onSuccessGetData(data: java.util.ArrayList<Map<String, Any?>>) {
                        // The day count plus one sets how many consecutive days, starting at
                        // startDate, get an empty DailyStat before stored values are merged in.
                        val countOfDays = DateUtils.getCountOfDays(
                            DateUtils.convertStringToCalendar(endDate.toString()),
                            DateUtils.convertStringToCalendar(startDate.toString())
                        ) + 1
                        var day: Calendar = DateUtils.convertStringToCalendar(startDate.toString())
                        for (i in 0 until countOfDays) {
                            val record: DailyStat = DailyStat()
                            record.date = DateUtils.convertDateToStoreData(day.timeInMillis).toInt()
                            statDatas?.add(record)
                            day.add(DATE, 1)
                        }
                        // Every stored record is compared with every day, so when several records
                        // share a date, later ones overwrite earlier values.
                        for (i in statDatas!!.indices) {
                            val statData: DailyStat = statDatas!!.get(i)
                            for (j in data.indices) {
                                val record: Map<String, Any?> = data.get(j)
                                if (statData.date == record[DailyStat.DATE].toString().toInt()) {
                                    /**
                                     * isContent marks a day as having data only when working time
                                     * or distance is present; other fields on the record are
                                     * ignored.
                                     */
                                    if (record[DailyStat.WORKINGTIME] != null) {
                                        statData.isContent = true
                                        statData.workingTime =
                                            record[DailyStat.WORKINGTIME].toString().toInt()
                                    }
                                    if (record[DailyStat.DISTANCE] != null) {
                                        statData.isContent = true
                                        statData.distance =
                                            record[DailyStat.DISTANCE].toString().toDouble()
                                    }
                                }
                            }
                        }
                        // The chain continues to finance data only after statDatas is fully built,
                        // since loadFinanceData attaches its records to these entries.
                        loadFinanceData(checkQueryFilters)
                    }

                    override fun onFailGetData(e: Exception) {
                        //가져오다가 실패한 경우도 빈통계들을 만들어준다.
                        val countOfDays = DateUtils.getCountOfDays(
                            DateUtils.convertStringToCalendar(endDate.toString()),
                            DateUtils.convertStringToCalendar(startDate.toString())
                        ) + 1
                        var day: Calendar = DateUtils.convertStringToCalendar(startDate.toString())
                        for (i in 0 until countOfDays) {
                            val record: DailyStat = DailyStat()
                            record.date = DateUtils.convertDateToStoreData(day.timeInMillis).toInt()
                            statDatas?.add(record)
                            day.add(DATE, 1)
                        }
                        // The failure path builds the same day list as the success path, so the
                        // report still covers every day in the range.
                        loadFinanceData(checkQueryFilters)
                    }
                })
        } catch (e: Exception) {
            Logger.e(e.message)
        }
    }

    /**
     * The activity is finished first, then the right-to-left exit transition is applied.
     */
    private fun onBackClick() {
        finish()
        ActivityNavigator.flingFromRightToLeft(this)
    }

    /**
     * Nothing to release, and storage permission results are not used on this screen.
     */
    override fun releaseResources() {}
    override fun onStoragePermissionGranted(requestCode: Int) {}
}
