/*
 * Shows a per-day list of statistics and finance entries for one period. The period is either a
 * calendar month or, when a stored day value under 29 is set, a span from the day after that value
 * in one month to that value in the next. currentDate picks the period, and the prev/next buttons
 * shift it by a month. loadData shows a loading dialog, queries the stat collection under the
 * user's auth document, builds one record per day, then chains into loadFinanceData with the same
 * filters. That second query attaches finance entries to each day, hides the dialog and calls
 * updateUi, which rebuilds the list and scrolls to today.
 */
package app.statistic

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.StatisticAdapter
import app.base2.ActivityNavigator
import app.base2.AnalyticsConstants
import app.base2.AppConstants
import app.base2.ConsentActivity
import app.base2.DateUtils
import app.data.StoreDataManager as FirestoreHelper
import app.databinding.FragmentDailyStatsBinding
import finance.FinanceRecord
import app.prefs.PrefsHelper
import com.welvatia.groot.auth.GrootAuthManager
import com.welvatia.groot.statistic.StatisticActivity
import com.welvatia.groot.statistic.StatisticPeriod
import com.welvatia.groot.ui.LoadingDialog
import query.DocumentPath
import query.FilterOperator
import query.QueryFilter
import java.util.Calendar
import java.util.Locale

class CalendarStatFragment : Fragment() {
    /**
     * Set in onAttach and used for prefs, the adapter and navigation; it is also cast to
     * ConsentActivity for analytics, so the host must be one.
     */
    lateinit var mContext: Context

    // binding
    lateinit var binding: FragmentDailyStatsBinding

    // current date used to show month on calendar
    private val currentDate: Calendar = Calendar.getInstance()
    /**
     * Holds one entry per day of the loaded period, in date order. It is replaced at the start of
     * each loadData, filled by the stat callback, and then loadFinanceData adds finance entries to
     * the same objects.
     */
    private var dayList: ArrayList<FinanceRecord> = ArrayList()
    /**
     * Shown at the start of loadData and handed back to the activity to hide once the finance
     * query finishes or loading throws.
     */
    var loadingDialog: LoadingDialog? = null

    /**
     * Both month buttons shift currentDate by one month and reload; the stored day value still
     * decides the span, so only the month anchor changes.
     */
    private fun onPrevMonthClick(view: View) {
        currentDate.add(Calendar.MONTH, -1)
        loadData()
    }

    private fun onNextMonthClick(view: View) {
        currentDate.add(Calendar.MONTH, 1)
        loadData()
    }

    /**
     * Logs the download analytics event before opening the download screen.
     */
    private fun onDownloadClick(view: View) {
        (mContext as ConsentActivity).sendAnalyticsEvent(
            AnalyticsConstants.EVENT_DOWNLOAD_PDF,
            AnalyticsConstants.EVENT_PREMIUM,
            AnalyticsConstants.PARAMETER_DOWNLOAD_PDF_BUTTON
        )
        ActivityNavigator.gotoDownloadActivity(mContext)
    }

    /**
     * Entry point for every load: computes the period, queries day stats, then hands off to
     * loadFinanceData, which ends the loading state.
     */
    private fun loadData() {
        try {
            loadingDialog = (activity as StatisticActivity).showLoading()

            dayList = ArrayList()
            // The default span is the whole calendar month of currentDate. It is kept when the
            // stored value is 29 or more; 29 is also what an unset value reads as.
            var fromDate = DateUtils.getFirstDayOnMonth(currentDate).toInt()
            var toDate = DateUtils.getLastDayOnMonth(currentDate).toInt()

            val prefsName = PrefsHelper.getSharedFileName()
            val month = PrefsHelper.getIntValuePref(
                mContext,
                prefsName, AppConstants.SHARED_KEY_LAST_DATE, 29
            )
            // Values under 15 make currentDate's month the start of the period; values 15 to 28
            // make it the end. Value 10 with currentDate in February gives Feb 11 to Mar 10, and
            // value 20 with currentDate in April gives Mar 21 to Apr 20. So the header shows the
            // start month for small values and the end month for large ones.
            if (month < 29) {
                if (month < 15) {
                    val dateFrom = currentDate.clone() as Calendar
                    dateFrom.set(Calendar.DAY_OF_MONTH, month + 1)

                    val dateTo = currentDate.clone() as Calendar
                    dateTo.add(Calendar.MONTH, 1)
                    dateTo.set(Calendar.DAY_OF_MONTH, month)
                    fromDate = DateUtils.convertDateToStoreData(dateFrom.timeInMillis).toInt()
                    toDate = DateUtils.convertDateToStoreData(dateTo.timeInMillis).toInt()
                } else {
                    val dateFrom = currentDate.clone() as Calendar
                    dateFrom.add(Calendar.MONTH, -1)
                    // Lenient Calendar rolls a day past the month's end forward. For example,
                    // value 28 with a non-leap February here gives day 29, which becomes March 1.
                    dateFrom.set(Calendar.DAY_OF_MONTH, month + 1)

                    val dateTo = currentDate.clone() as Calendar
                    dateTo.set(Calendar.DAY_OF_MONTH, month)
                    fromDate = DateUtils.convertDateToStoreData(dateFrom.timeInMillis).toInt()
                    toDate = DateUtils.convertDateToStoreData(dateTo.timeInMillis).toInt()
                }
            }

            // Data lives under the signed-in user's auth document; the !! makes a missing user id
            // throw into the catch below.
            val listCollectionId = ArrayList<DocumentPath>()
            val uid = GrootAuthManager.getInstance().userID
            listCollectionId.add(
                DocumentPath(
                    AppConstants.COLLECTION_AUTH,
                    uid!!
                )
            )

            // These are inclusive bounds on the stored date value. The same list is reused for the
            // finance query, so both queries cover the same days.
            val filters: ArrayList<QueryFilter> = ArrayList<QueryFilter>()
            filters.add(QueryFilter(FinanceRecord.DATE, fromDate, FilterOperator.GREATER_EQUAL))
            filters.add(QueryFilter(FinanceRecord.DATE, toDate, FilterOperator.LESS_EQUAL))
            FirestoreHelper.getInstance().getQueryStoreData(
                listCollectionId,
                AppConstants.COLLECTION_GROOT_STAT,
                filters,
                object : FirestoreHelper.CollectionListener {
                    // A failed stat query still yields one empty record per day, so the list
                    // renders and finance data can still load.
                    override fun onFailGetData(e: Exception) {
                        // The +1 makes the loop below include the end day when getCountOfDays
                        // returns the difference between the two bounds.
                        val totalDay: Int = DateUtils.getCountOfDays(
                            DateUtils.convertStringToCalendar(
                                "$toDate"
                            ),
                            DateUtils.convertStringToCalendar("$fromDate")
                        ) + 1
                        val endDate: Calendar =
                            DateUtils.convertStringToCalendar("$fromDate")
                        for (d in 0 until totalDay) {
                            val record: FinanceRecord = FinanceRecord()
                            record.date = DateUtils.convertDateToStoreData(endDate.timeInMillis).toInt()
                            // Today's value is recomputed for each record, and the matching day is
                            // flagged so updateUi can scroll to it.
                            if (record.date == DateUtils.convertDateToStoreData(Calendar.getInstance().timeInMillis).toInt()) {
                                record.isContainToday = true
                            }
                            dayList.add(record)
                            endDate.add(Calendar.DAY_OF_MONTH, 1)
                        }

                        loadFinanceData(filters)
                    }

                    // Runs the same day loop as the failure path, but merges each day with any
                    // stat documents whose date matches.
                    override fun onSuccessGetData(data: ArrayList<Map<String, Any>>) {
                        val totalDay: Int = DateUtils.getCountOfDays(
                            DateUtils.convertStringToCalendar(
                                "$toDate"
                            ),
                            DateUtils.convertStringToCalendar("$fromDate")
                        ) + 1
                        val endDate: Calendar =
                            DateUtils.convertStringToCalendar("$fromDate")
                        for (d in 0 until totalDay) {
                            val record: FinanceRecord = FinanceRecord()


                            record.date = DateUtils.convertDateToStoreData(endDate.timeInMillis).toInt()
                            if (record.date == DateUtils.convertDateToStoreData(Calendar.getInstance().timeInMillis).toInt()) {
                                record.isContainToday = true
                            }

                            val size: Int = data.size
                            // Scans every document for each day; if several match, the later one
                            // overwrites workingTime or distance.
                            for (i in 0 until size) {
                                val item = data[i]
                                if (record.date == item[FinanceRecord.DATE].toString().toInt()) {
                                    // isContent is set only when at least one of the two fields
                                    // exists, so a document carrying just a date leaves the day
                                    // empty.
                                    if (item[FinanceRecord.WORKINGTIME] != null) {
                                        record.isContent = true
                                        record.workingTime = item[FinanceRecord.WORKINGTIME].toString().toInt()
                                    }
                                    if (item[FinanceRecord.DISTANCE] != null) {
                                        record.isContent = true
                                        record.distance = item[FinanceRecord.DISTANCE].toString().toDouble()
                                    }
                                }
                            }

                            dayList.add(record)
                            endDate.add(Calendar.DAY_OF_MONTH, 1)
                        }
                        loadFinanceData(filters)
                    }
                })
        } catch (e: Exception) {
            (activity as? StatisticActivity)?.hideLoading(loadingDialog)
            updateUi()
        }
    }

    /**
     * Second stage of loadData: reads finance entries for the same range, attaches them to the
     * existing day records, and ends the loading state on both paths.
     */
    fun loadFinanceData(filters: ArrayList<QueryFilter>) {
        val listCollectionId = java.util.ArrayList<DocumentPath>()
        val uid = GrootAuthManager.getInstance().userID
        listCollectionId.add(
            DocumentPath(
                AppConstants.COLLECTION_AUTH,
                uid!!
            )
        )

        FirestoreHelper.getInstance().getQueryStoreData(
            listCollectionId,
            AppConstants.COLLECTION_GROOT_FINANCE,
            filters,
            object : FirestoreHelper.CollectionListener {
                override fun onFailGetData(e: Exception) {
                    // The callback may arrive after the fragment has detached; activity is then
                    // null and the cast would fail.
                    if (activity != null) {
                        (activity as StatisticActivity).hideLoading(loadingDialog)
                    }
                    updateUi()
                }

                override fun onSuccessGetData(data: ArrayList<Map<String, Any>>) {
                    if (activity != null) {
                        (activity as StatisticActivity).hideLoading(loadingDialog)
                    }


                    val totalDay: Int = dayList.size
                    // For every day, collects all finance documents with that date into a new
                    // list. A day with none gets an empty list.
                    for (d in 0 until totalDay) {
                        val dayRecord = dayList[d]
                        // These entries are app.finance.FinanceRecord, a separate type from the
                        // imported finance.FinanceRecord used for the day rows.
                        val financeDatas: ArrayList<app.finance.FinanceRecord> =
                            ArrayList<app.finance.FinanceRecord>()
                        val size: Int = data.size
                        for (i in 0 until size) {
                            val item = data[i]
                            if (dayRecord.date == (item["date"] as Long).toInt()) {
                                val financeRecord: app.finance.FinanceRecord =
                                    app.finance.FinanceRecord()
                                // Whole-number fields are cast to Long, so they must arrive as
                                // Long values; money goes through toString, so it accepts any
                                // number type.
                                financeRecord.financeType = (item["financeType"] as Long).toInt()
                                financeRecord.moneyType = (item["moneyType"] as Long).toInt()
                                financeRecord.money = item["money"].toString().toFloat()
                                financeRecord.desc = item["desc"].toString()
                                financeRecord.id = item["id"].toString()
                                val modifiedTimeNumber = item["date"]
                                if (modifiedTimeNumber != null) {
                                    financeRecord.date = (modifiedTimeNumber as Long).toInt()
                                }
                                financeDatas.add(financeRecord)
                            }
                        }
                        dayRecord.arrFinanceDatas = financeDatas
                    }

                    updateUi()
                }
            })
    }

    /**
     * Rebuilds the header and list from dayList. It is called after both finance callbacks and
     * from the catch in loadData, where dayList may be the empty list just reset.
     */
    private fun updateUi() {
        binding.calendarDateDisplay.text =
            DateUtils.getModifiedLocaleDateforMonth(Locale.getDefault(), currentDate.timeInMillis)
        if (dayList.size > 0) {
            binding.recyclerView.visibility = View.VISIBLE
            // A fresh layout manager and adapter are set on every call, so each month change
            // replaces the whole list.
            binding.recyclerView.layoutManager = LinearLayoutManager(mContext)

            binding.emptyView.visibility = View.GONE

            val adapter = StatisticAdapter(mContext, StatisticPeriod.DAILY)
            binding.recyclerView.adapter = adapter
            adapter.setData(dayList)
            //Scroll to today's item

            var scrollIdx = 0
            // Holds the index of the first day flagged as today; it stays -1 when the period does
            // not include today.
            var pos = -1
            for (record in dayList) {
                if (record.isContainToday) {
                    pos = scrollIdx
                    break
                }

                scrollIdx++
            }
            binding.recyclerView.scrollToPosition(pos)
        } else {
            binding.recyclerView.visibility = View.GONE

            binding.emptyView.visibility = View.VISIBLE
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDailyStatsBinding.inflate(inflater)

        return binding.root
    }

    /**
     * Releases the banner ad along with the view; binding is re-created on the next onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.adView.destroy()
        binding.adFramelayout.removeAllViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.calendarPrevButton.setOnClickListener { onPrevMonthClick(it) }
        binding.calendarNextButton.setOnClickListener { onNextMonthClick(it) }
        binding.btnDownload.setOnClickListener { onDownloadClick(it) }

        // Ads load only when DateUtils.checkShowAD allows it; otherwise the ad container is hidden
        // entirely.
        if (DateUtils.checkShowAD(mContext)) {
            binding.adView.loadAd((activity as StatisticActivity).loadAdRequest())
        } else {
            binding.adFramelayout.visibility = View.GONE
        }

        // Reads the same stored day value as loadData. Here it moves currentDate to the month
        // anchor that loadData expects, before the first load.
        val prefsName = PrefsHelper.getSharedFileName()
        val month = PrefsHelper.getIntValuePref(
            mContext,
            prefsName, AppConstants.SHARED_KEY_LAST_DATE, 29
        )
        // The first load is the period that holds today: e.g. value 10 on Mar 5 shows Feb 11 to
        // Mar 10, and value 20 on Mar 25 shows Mar 21 to Apr 20.
        if (month != 29) {
            if (month < 15) {
                if (currentDate.get(Calendar.DAY_OF_MONTH) <= month) {
                    currentDate.add(Calendar.MONTH, -1)
                }
            } else if (currentDate.get(Calendar.DAY_OF_MONTH) > month) {
                currentDate.add(Calendar.MONTH, 1)
            }
        }

        // Runs once per view creation; later loads come from the month buttons.
        loadData()
    }
}
