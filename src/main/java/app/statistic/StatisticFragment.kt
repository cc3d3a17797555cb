/*
 * Shows one calendar year of statistics as twelve monthly rows, loaded from two remote collections
 * under the signed-in user's document. loadStatData works out a date range for the year held in
 * calendar and queries the stat collection into statList. It then always hands the same filters to
 * loadFinanceData, which fills financeList and calls refreshView. refreshView groups both lists
 * into one row per month, marks the row holding today and scrolls to it, or shows the empty view
 * when both lists are empty. The prev and next buttons move calendar by a year and start the chain
 * again, and a stored SHARED_KEY_LAST_DATE day below 29 shifts every range boundary.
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
import app.base2.AppConstants
import app.base2.DateUtils
import app.data.StoreDataManager as FirestoreHelper
import query.DocumentPath
import query.FilterOperator
import query.QueryFilter
import app.databinding.FragmentMonthlyStatsBinding
import finance.FinanceRecord
import app.finance.FinanceRecord as FinanceEntry
import app.prefs.PrefsHelper
import com.welvatia.groot.auth.GrootAuthManager
import com.welvatia.groot.statistic.StatisticActivity
import com.welvatia.groot.statistic.StatisticPeriod
import com.welvatia.groot.ui.LoadingDialog
import java.util.Calendar
import java.util.Locale

class StatisticFragment : Fragment() {

    lateinit var binding: FragmentMonthlyStatsBinding
    /**
     * Set by loadStatData each time it starts a load, and passed back to hideLoading when the
     * finance query ends or setup fails.
     */
    var loadingDialog: LoadingDialog? = null
    /**
     * Assigned in onAttach, which runs before onCreateView and onViewCreated, so code started from
     * the view may read it.
     */
    lateinit var mContext: Context

    /**
     * The year on display. Only its YEAR field is ever moved, and every range is built from
     * clones, so this instance keeps its month and day.
     */
    private val calendar = Calendar.getInstance()
    /**
     * Rows from the stat collection, replaced with a fresh list at the start of each loadStatData
     * call.
     */
    private var statList = ArrayList<FinanceRecord>()
    /**
     * Rows from the finance collection, cleared at the start of each loadFinanceData call.
     */
    private var financeList = ArrayList<FinanceEntry>()

    /**
     * Steps calendar back one whole year, not one month, and then reloads that year.
     */
    private fun onPrevMonthClick(view: View) {
        calendar.add(Calendar.YEAR, -1)
        loadStatData()
    }

    /**
     * Steps calendar forward one whole year and reloads.
     */
    private fun onNextMonthClick(view: View) {
        calendar.add(Calendar.YEAR, 1)
        loadStatData()
    }

    /**
     * Queries the finance collection with the same date filters used for the stat query. Both
     * callbacks hide the loading dialog and end in refreshView, so the screen updates even on
     * failure, showing only statList in that case.
     */
    private fun loadFinanceData(filters: ArrayList<QueryFilter>) {
        // Cleared before the query so that a failed load leaves no rows from the previous year.
        financeList.clear()

        val docPaths = ArrayList<DocumentPath>()
        // userID must be non-null here, or the !! throws.
        docPaths.add(DocumentPath(AppConstants.COLLECTION_AUTH, GrootAuthManager.getInstance().userID!!))

        FirestoreHelper.getInstance().getQueryStoreData(
            docPaths,
            AppConstants.COLLECTION_GROOT_FINANCE, filters, object : FirestoreHelper.CollectionListener {
                override fun onFailGetData(e: Exception) {
                    (activity as? StatisticActivity)?.hideLoading(loadingDialog)
                    refreshView()
                }

                override fun onSuccessGetData(data: ArrayList<MutableMap<String, Any>>) {
                    (activity as? StatisticActivity)?.hideLoading(loadingDialog)

                    val limit = data.size
                    for (i in 0 until limit) {
                        val record = data[i]
                        val financeRecord = FinanceEntry()
                        // financeType and moneyType must be present as Long values, or the cast
                        // throws.
                        financeRecord.financeType = (record["financeType"] as Long).toInt()

                        financeRecord.moneyType = (record["moneyType"] as Long).toInt()
                        // Reading through the text form accepts any numeric type, for example 12
                        // or 12.5, as long as the text parses as a float.
                        financeRecord.money = record["money"].toString().toFloat()
                        financeRecord.desc = record["desc"].toString()
                        financeRecord.id = record["id"].toString()
                        (record["date"] as Long?)?.let {
                            financeRecord.date = it.toInt()
                        }
                        financeList.add(financeRecord)
                    }
                    refreshView()
                }

            })
    }

    /**
     * Builds the year's date range, queries the stat collection and chains into loadFinanceData.
     * An exception thrown during setup clears both lists, hides the dialog and ends in the empty
     * view.
     */
    private fun loadStatData() {
        try {

            // This is a hard cast: a host other than StatisticActivity throws here and lands in
            // the catch below.
            loadingDialog = (activity as StatisticActivity).showLoading()
            statList = ArrayList()

            // Default range is the calendar year's first and last day as stored ints. It is kept
            // when the stored day is 29 or more, including the default of 29.
            var firstDayOnYear = DateUtils.getFirstDayOnYear(calendar).toInt()
            var lastDayOnYear = DateUtils.getLastDayOnYear(calendar).toInt()

            val fileName = PrefsHelper.sharedFileName
            val lastCSVDate =
                PrefsHelper.getIntValuePref(
                    mContext,
                    fileName,
                    AppConstants.SHARED_KEY_LAST_DATE,
                    29
                )

            // With a stored day d below 29, the span is rebuilt around d. For d under 15 it runs
            // from day d+1 of month 1 to day d of month 1 of the next year; for example, d = 10
            // gives day 11 of month 1 through day 10 of the following month 1.
            if (lastCSVDate < 29) {
                if (lastCSVDate < 15) {
                    val startCal = calendar.clone() as Calendar
                    startCal.set(Calendar.MONTH, 0)
                    startCal.set(Calendar.DATE, lastCSVDate + 1)

                    val endCal = calendar.clone() as Calendar
                    endCal.set(Calendar.MONTH, 11)
                    // Moving month 12 on by one rolls into month 1 of the next year, so the end
                    // lands in the following year.
                    endCal.add(Calendar.MONTH, 1)
                    endCal.set(Calendar.DATE, lastCSVDate)

                    firstDayOnYear =
                        DateUtils.convertDateToStoreData(startCal.timeInMillis).toInt()
                    lastDayOnYear = DateUtils.convertDateToStoreData(endCal.timeInMillis).toInt()
                } else {
                    val startCal = calendar.clone() as Calendar
                    startCal.set(Calendar.MONTH, 0)
                    // Month 1 minus one rolls back into month 12 of the previous year.
                    startCal.add(Calendar.MONTH, -1)
                    startCal.set(Calendar.DATE, lastCSVDate + 1)

                    val endCal = calendar.clone() as Calendar
                    endCal.set(Calendar.MONTH, 11)
                    endCal.set(Calendar.DATE, lastCSVDate)

                    firstDayOnYear =
                        DateUtils.convertDateToStoreData(startCal.timeInMillis).toInt()
                    lastDayOnYear = DateUtils.convertDateToStoreData(endCal.timeInMillis).toInt()
                }
            }

            val docPaths = ArrayList<DocumentPath>()
            docPaths.add(DocumentPath(AppConstants.COLLECTION_AUTH, GrootAuthManager.getInstance().userID!!))

            val filters = ArrayList<QueryFilter>()

            // Both bounds are inclusive, and the same list is reused for the finance query.
            with(FinanceRecord.Companion) {
                filters.add(QueryFilter(DATE, firstDayOnYear, FilterOperator.GREATER_EQUAL))
                filters.add(QueryFilter(DATE, lastDayOnYear, FilterOperator.LESS_EQUAL))
            }

            FirestoreHelper.getInstance().getQueryStoreData(docPaths, AppConstants.COLLECTION_GROOT_STAT, filters, object : FirestoreHelper.CollectionListener{
                // A failed stat query is not reported; the finance query still runs, so finance
                // rows can appear without stats.
                override fun onFailGetData(e: Exception) {
                    loadFinanceData(filters)
                }

                override fun onSuccessGetData(data: ArrayList<MutableMap<String, Any>>) {
                    val limit: Int = data.size
                    for (i in 0 until limit) {
                        val record = data[i]
                        val financeRecord = FinanceRecord()
                        with(FinanceRecord.Companion) {
                            // A record without a date is skipped.
                            record[DATE] ?:continue
                            // The date is read through its text form, so both Long and Int values
                            // parse.
                            financeRecord.date = record[DATE].toString().toInt()
                            // A record counts as having content when it holds a working time or a
                            // distance; refreshView carries this flag up to the month row.
                            if (record[WORKINGTIME] != null) {
                                financeRecord.isContent = true
                                financeRecord.workingTime =
                                    record[WORKINGTIME].toString().toInt()
                            }

                            if (record[DISTANCE] != null) {
                                financeRecord.isContent = true
                                financeRecord.distance =
                                    record[DISTANCE].toString().toDouble()
                            }

                        }
                        statList.add(financeRecord)
                    }

                    // The finance query starts only now, so refreshView sees a complete statList.
                    loadFinanceData(filters)
                }

            })
        } catch (e: Exception) {
            (activity as? StatisticActivity)?.hideLoading(loadingDialog)
            statList.clear()
            financeList.clear()
            refreshView()
        }
    }

    /**
     * Rebuilds the list from scratch as twelve rows for months 1 to 12 of calendar's year. Each
     * row sums the distance and working time of statList entries inside its inclusive range and
     * lists the financeList entries inside that range. When both lists are empty it shows
     * emptyView instead. The year label is updated in both cases.
     */
    private fun refreshView() {
        val monthRecords = ArrayList<FinanceRecord>()
        var scrollPosition = -1

        if (statList.isNotEmpty() || financeList.isNotEmpty()) {

            binding.run {
                recyclerView.visibility = View.VISIBLE

                recyclerView.layoutManager = LinearLayoutManager(mContext)
                emptyView.visibility = View.GONE
            }

            // Read again so the row ranges follow the same stored day as the span loadStatData
            // queried.
            val fileName = PrefsHelper.sharedFileName
            val lastCSVDate =
                PrefsHelper.getIntValuePref(
                    mContext,
                    fileName,
                    AppConstants.SHARED_KEY_LAST_DATE,
                    29
                )

            // The row whose range holds today is marked.
            val today = DateUtils.convertDateToStoreData(System.currentTimeMillis()).toInt()


            for (monthInYear in 1..12) {
                val financeModeData = FinanceRecord()
                // The row's date holds the month number from 1 to 12, not a stored date.
                financeModeData.date = monthInYear;
                financeModeData.arrFinanceDatas = ArrayList()

                val cal = calendar.clone() as Calendar
                // Setting day 1 keeps a current day such as 31 from rolling a short month like
                // month 2 into the next month.
                cal.set(Calendar.DAY_OF_MONTH, 1)
                cal.set(Calendar.MONTH, monthInYear - 1)

                var month_first: Int
                var month_end: Int

                month_first = DateUtils.getFirstDayOnMonth(cal).toInt()
                month_end = DateUtils.getLastDayOnMonth(cal).toInt()

                // Below 29, each month's range uses the stored day d in the same way as the year
                // span. For d under 15 it runs from day d+1 of this month to day d of the next;
                // for example, d = 10 and month 3 give day 11 of month 3 through day 10 of month
                // 4.
                if (lastCSVDate < 29) {
                    if (lastCSVDate < 15) {
                        val startCal = cal.clone() as Calendar
                        startCal.set(Calendar.DATE, lastCSVDate + 1)

                        val endCal = cal.clone() as Calendar
                        endCal.add(Calendar.MONTH, 1)
                        endCal.set(Calendar.DATE, lastCSVDate)

                        month_first =
                            DateUtils.convertDateToStoreData(startCal.timeInMillis).toInt()
                        month_end = DateUtils.convertDateToStoreData(endCal.timeInMillis).toInt()
                    } else {
                        val startCal = cal.clone() as Calendar
                        startCal.add(Calendar.MONTH, -1)
                        startCal.set(Calendar.DATE, lastCSVDate + 1)

                        val endCal = cal.clone() as Calendar
                        endCal.set(Calendar.DATE, lastCSVDate)

                        month_first =
                            DateUtils.convertDateToStoreData(startCal.timeInMillis).toInt()
                        month_end = DateUtils.convertDateToStoreData(endCal.timeInMillis).toInt()
                    }

                    // Sums every stat entry in range; the row's isContent becomes true if any
                    // summed entry has content.
                    for (i in statList.indices) {
                        if (statList[i].date >= month_first && statList[i].date <= month_end) {
                            financeModeData.distance += statList[i].distance
                            financeModeData.workingTime += statList[i].workingTime

                            if (statList[i].isContent) {
                                financeModeData.isContent = true
                            }
                        }
                    }

                    if (today in month_first..month_end) {
                        financeModeData.isContainToday = true
                    }

                    for (i in financeList.indices) {
                        // Entries without a date are skipped. Consecutive month ranges do not
                        // overlap, so each entry lands in at most one row.
                        financeList[i].date ?:continue
                        val recordDate = financeList[i].date!!.toInt()

                        if (recordDate >= month_first && recordDate <= month_end) {
                            financeModeData.arrFinanceDatas?.add(financeList[i])
                        }
                    }
                } else {

                    // At 29 or more, rows use plain calendar-month bounds from getFirstDayOnMonth
                    // and getLastDayOnMonth.
                    for (i in statList.indices) {
                        if (statList[i].date >= month_first && statList[i].date <= month_end) {
                            financeModeData.distance += statList[i].distance
                            financeModeData.workingTime += statList[i].workingTime

                            if (statList[i].isContent) {
                                financeModeData.isContent = true
                            }
                        }
                    }

                    for (i in financeList.indices) {
                        financeList[i].date ?:continue
                        val recordDate = financeList[i].date!!.toInt()

                        if (recordDate >= month_first && recordDate <= month_end) {
                            financeModeData.arrFinanceDatas?.add(financeList[i])
                        }
                    }

                    if (today in month_first..month_end) {
                        financeModeData.isContainToday = true
                    }
                }

                monthRecords.add(financeModeData)
            }

            // A new adapter is built on every refresh, so rows from a previously shown year are
            // not kept.
            val adapter = StatisticAdapter(mContext, StatisticPeriod.MONTHLY)
            binding.recyclerView.adapter = adapter
            adapter.setData(monthRecords)
            // scrollPosition stays -1 when today is outside the shown year.
            for (i in monthRecords.indices) {
                // The first matching row is used; because the ranges do not overlap, at most one
                // row can match.
                if (monthRecords[i].isContainToday) {
                    scrollPosition = i
                    break
                }
            }

            binding.recyclerView.run {
                scrollToPosition(scrollPosition)
            }

        } else {
            binding.run {
                recyclerView.visibility = View.GONE

                emptyView.visibility = View.VISIBLE
            }
        }
        // Runs on both paths, so the year label follows calendar even when nothing was loaded.
        binding.calendarDateDisplay.text =
            DateUtils.getModifiedLocaleDateforYear(Locale.getDefault(), calendar.timeInMillis)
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
        binding = FragmentMonthlyStatsBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        //destroy ADS if it existed
        binding.adView?.destroy()

        //remove all views
        binding.adFramelayout.removeAllViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // Both buttons change the year by one and reload.
            calendarPrevButton.setOnClickListener { onPrevMonthClick(it) }
            calendarNextButton.setOnClickListener { onNextMonthClick(it) }

            statDistance.setImageResource(
                DateUtils.getVechicleIconWithType(
                    GrootAuthManager.getInstance().vehcleType
                )
            )
        }


        if (DateUtils.checkShowAD(mContext)) {
            // This cast to StatisticActivity sits outside any try, so a different host throws
            // during view creation.
            binding.adView.loadAd((activity as StatisticActivity).loadAdRequest())
        } else {
            // Without an ad, the whole ad frame is hidden rather than left empty.
            binding.adFramelayout.visibility = View.GONE
        }

        // The first load starts only after the binding exists, because refreshView writes into it.
        loadStatData()
    }
}
