/*
 * Shows a month of activity statistics as week rows. It pads the displayed month out to whole
 * weeks, queries stored stat documents for that date range, then queries finance documents with
 * the same filters, and sums each seven-day run into one row for a weekly StatisticAdapter. The
 * shared calendar field holds the displayed month, and the previous and next buttons shift it
 * before reloading. Loading is a fixed chain: loadStatistics resets days, StatQueryCallback
 * appends one StatRecord per grid day whether the stat query succeeds or fails, loadFinanceData
 * attaches finance records to those days, and refreshView reads days and totalDays.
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
import app.data.StoreDataManager.CollectionListener
import query.DocumentPath
import query.FilterOperator
import query.QueryFilter
import app.databinding.WeeklyStatsBinding
import app.finance.FinanceRecord
import finance.FinanceRecord as StatRecord
import com.google.android.gms.ads.BaseAdView
import com.welvatia.groot.auth.GrootAuthManager
import com.welvatia.groot.statistic.StatisticActivity
import com.welvatia.groot.statistic.StatisticPeriod
import com.welvatia.groot.ui.LoadingDialog
import java.util.Calendar
import java.util.Locale

class CalendarStatFragment2 : Fragment() {
    /**
     * One entry per grid day in display order, with the leading days before the month first.
     * StatQueryCallback fills it and loadFinanceData adds finance lists to its entries, so
     * refreshView can read it by index k * 7 + l.
     */
    var days: ArrayList<StatRecord> = ArrayList()
    lateinit var binding: WeeklyStatsBinding
    lateinit var mContext: Context
    /**
     * Number of grid days, set in loadStatistics from the day count between grid start and end
     * plus one. refreshView uses totalDays / 7 as the number of week rows, so a 35-day grid gives
     * 5 rows.
     */
    private var totalDays = 0
    /**
     * Holds the displayed month. Only its year and month matter to loading, since loadStatistics
     * works on clones with the day set to 1 or to the month's last day. Its time in millis also
     * feeds the month title in refreshView.
     */
    val calendar = Calendar.getInstance()

    /**
     * Handle returned by the host's showLoading, kept so either finance callback or the catch in
     * loadStatistics can pass it to hideLoading.
     */
    var loadingDialog: LoadingDialog? = null

    /**
     * Receives the stat query result, turns it into grid days appended to fragment.days, then
     * starts the finance query with the same filters. leadingDays and trailingDays are the padding
     * counts from loadStatistics, and startDate and endDate are the integer forms of the first and
     * last grid day.
     */
    class StatQueryCallback(
        private val leadingDays: Int,
        private val startDate: Int,
        private val fragment: CalendarStatFragment2,
        private val endDate: Int,
        private val trailingDays: Int,
        private val filters: ArrayList<QueryFilter>
    ) :
        CollectionListener {
        /**
         * On failure the same leading, month and trailing days are appended but carry no stat
         * values, so the grid still has its full length and the finance query still runs.
         */
        override fun onFailGetData(e: Exception) {
            for (i in 0 until leadingDays) {
                val record = StatRecord().apply {
                    date = startDate + i
                }
                fragment.days.add(record)
            }

            // Month days start from the integer form of day 1 of the displayed month and add the
            // loop index, giving getActualMaximum entries, for example 30 for a 30-day month.
            val firstDayOfCurrentMonth = fragment.calendar.clone() as Calendar
            firstDayOfCurrentMonth.set(Calendar.DAY_OF_MONTH, 1)
            val totalDaysInMonth = fragment.calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            val firstDayInt =
                DateUtils.convertDateToStoreData(firstDayOfCurrentMonth.timeInMillis).toInt()

            for (i in 0 until totalDaysInMonth) {
                val dateInt = firstDayInt + i
                val record = StatRecord().apply { date = dateInt }
                fragment.days.add(record)
            }
            // Trailing dates count back from the grid end: with endDate E and 2 trailing days the
            // start is E - 1, giving E - 1 and E.
            val trailingStartDate = endDate - trailingDays + 1

            for (i in 0 until trailingDays) {
                val dateInt = trailingStartDate + i
                val record = StatRecord().apply { date = dateInt }
                fragment.days.add(record)
            }

            // Chains to the finance query; the loading dialog is hidden only by that query's
            // callbacks.
            fragment.loadFinanceData(filters)
        }

        /**
         * Builds the same grid as onFailGetData but fills each day from the fetched documents,
         * scanning the whole result list for every grid day.
         */
        override fun onSuccessGetData(data: ArrayList<Map<String, Any>>) {
            for (i in 0 until leadingDays) {
                val record = StatRecord().apply {
                    date = startDate + i
                    for (obj in data) {
                        // The stored date is read through toString then toInt, so a value that is
                        // not an integer string throws NumberFormatException. When several
                        // documents share a date, each field keeps the value from the last one
                        // that has it.
                        if (date == (obj[StatRecord.DATE].toString()
                                .toInt())
                        ) {
                            // isContent becomes true when either working time or distance is
                            // present, and refreshView ORs it across the week to set the row's
                            // flag.
                            if (obj[StatRecord.WORKINGTIME] != null) {
                                isContent = true
                                workingTime =
                                    obj[StatRecord.WORKINGTIME].toString()
                                        .toInt()
                            }
                            if (obj[StatRecord.DISTANCE] != null) {
                                isContent = true
                                distance =
                                    obj[StatRecord.DISTANCE].toString()
                                        .toDouble()
                            }
                        }
                    }
                }
                fragment.days.add(record)
            }

            val firstDayOfCurrentMonth = fragment.calendar.clone() as Calendar
            firstDayOfCurrentMonth.set(Calendar.DAY_OF_MONTH, 1)
            val totalDaysInMonth = fragment.calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            val firstDayInt =
                DateUtils.convertDateToStoreData(firstDayOfCurrentMonth.timeInMillis).toInt()

            for (i in 0 until totalDaysInMonth) {
                val dateInt = firstDayInt + i
                val record = StatRecord().apply {
                    date = dateInt
                    for (obj in data) {
                        if (date == (obj[StatRecord.DATE].toString()
                                .toInt())
                        ) {
                            if (obj[StatRecord.WORKINGTIME] != null) {
                                isContent = true
                                workingTime =
                                    obj[StatRecord.WORKINGTIME].toString()
                                        .toInt()
                            }
                            if (obj[StatRecord.DISTANCE] != null) {
                                isContent = true
                                distance =
                                    obj[StatRecord.DISTANCE].toString()
                                        .toDouble()
                            }
                        }
                    }
                }
                fragment.days.add(record)
            }

            val trailingStartDate = endDate - trailingDays + 1

            for (i in 0 until trailingDays) {
                val dateInt = trailingStartDate + i
                val record = StatRecord().apply {
                    date = dateInt
                    for (obj in data) {
                        if (date == (obj[StatRecord.DATE].toString()
                                .toInt())
                        ) {
                            if (obj[StatRecord.WORKINGTIME] != null) {
                                isContent = true
                                workingTime =
                                    obj[StatRecord.WORKINGTIME].toString()
                                        .toInt()
                            }
                            if (obj[StatRecord.DISTANCE] != null) {
                                isContent = true
                                distance =
                                    obj[StatRecord.DISTANCE].toString()
                                        .toDouble()
                            }
                        }
                    }
                }
                fragment.days.add(record)
            }
            // Runs only after every grid day is appended, so the finance records are matched
            // against a complete days list.
            fragment.loadFinanceData(filters)
        }
    }

    /**
     * Kept for the ad check and the adapter, both used after attachment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WeeklyStatsBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Releases the ad view, if any, and clears its container when the view hierarchy is torn
        // down.
        binding.adView?.destroy()
        binding.adFramelayout.removeAllViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each button moves the shared calendar by one month and reloads the whole grid.
        binding.calendarPrevButton.setOnClickListener { view ->
            goToPreviousMonth(this, view)
        }

        binding.calendarNextButton.setOnClickListener { view ->
            goToNextMonth(this, view)
        }
        // The distance icon is chosen from the signed-in user's vehicle type.
        binding.statDistance.setImageResource(
            DateUtils.getVechicleIconWithType(
                GrootAuthManager.getInstance()
                    .getVehcleType()
            )
        )

        // Ads load with the host's request only when checkShowAD allows it; otherwise the ad frame
        // is hidden. The cast expects the host to be a StatisticActivity.
        if (DateUtils.checkShowAD(mContext)) {
            binding.adView.loadAd((activity as StatisticActivity).loadAdRequest())
        } else {
            binding.adFramelayout.visibility = View.GONE
        }
        // Starts the first load for the current month after the listeners and icon are set.
        loadStatistics()
    }

    /**
     * Queries the finance collection under the current user's document with the grid's date
     * filters, then gives each grid day the list of finance records whose date equals its own. The
     * user ID is asserted non-null, so a missing ID throws here.
     */
    private fun loadFinanceData(filters: ArrayList<QueryFilter>) {
        val pathEntries = arrayListOf(
            DocumentPath(
                AppConstants.COLLECTION_AUTH,
                GrootAuthManager.getInstance().getUserID()!!
            )
        )
        FirestoreHelper.getInstance().getQueryStoreData(
            pathEntries,
            AppConstants.COLLECTION_GROOT_FINANCE,
            filters,
            object : CollectionListener {
                override fun onFailGetData(e: Exception) {
                    // When the fragment is no longer hosted by a StatisticActivity, the callback
                    // returns without touching views. Otherwise it hides the dialog and redraws
                    // without finance data, but only while the view still exists.
                    val host = activity as? StatisticActivity ?: return
                    host.hideLoading(loadingDialog)
                    if (view != null) refreshView()
                }

                override fun onSuccessGetData(data: ArrayList<Map<String, Any>>) {
                    (activity as? StatisticActivity ?: return).hideLoading(loadingDialog)
                    // Every grid day gets a new list, empty when no finance record matches.
                    // Matching scans all fetched records for each day.
                    for (mRecord in days) {
                        val financeRecords = ArrayList<FinanceRecord>()
                        for (i in data.indices) {
                            val map = data[i]
                            // date, financeType and moneyType are cast to Long, so these fields
                            // must arrive as Long; any other type throws ClassCastException.
                            if (mRecord.date == ((map["date"] as Long).toInt())
                            ) {
                                val record = FinanceRecord()
                                record.financeType =
                                    (map["financeType"] as Long).toInt()
                                record.moneyType =
                                    (map["moneyType"] as Long).toInt()
                                record.money =
                                    map["money"].toString()
                                        .toFloat()
                                // desc and id go through toString, so a missing field becomes the
                                // text "null" rather than null.
                                record.desc =
                                    map["desc"].toString()
                                record.id =
                                    (map["id"].toString())
                                map["date"]?.let {
                                    record.date = (it as Long).toInt()
                                }
                                financeRecords.add(record)
                            }
                        }
                        mRecord.arrFinanceDatas = financeRecords
                    }

                    // Redraws with stat values and finance records both attached to the days.
                    refreshView()
                }
            })
    }

    /**
     * Computes a grid that pads the displayed month to whole Sunday-to-Saturday weeks and starts
     * the stat query over it. DAY_OF_WEEK runs from Sunday as 1 to Saturday as 7, which the
     * padding arithmetic relies on.
     */
    private fun loadStatistics() {
        try {
            // Any exception thrown while preparing the query, including a missing user ID, is
            // caught below, which hides the loading dialog.
            loadingDialog = (activity as StatisticActivity).showLoading()

            // Calculate the first day of the current month
            val firstDayOfCurrentMonth = calendar.clone() as Calendar
            firstDayOfCurrentMonth.set(Calendar.DAY_OF_MONTH, 1)
            // Leading padding is the number of days before the month's first weekday: a month
            // starting on Wednesday (4) gives 3, and one starting on Sunday gives 0.
            val firstDayOfWeekOfCurrentMonth = firstDayOfCurrentMonth.get(Calendar.DAY_OF_WEEK) - 1
            firstDayOfCurrentMonth.add(
                Calendar.DAY_OF_MONTH,
                -firstDayOfWeekOfCurrentMonth
            ) // Subtract leading days

            // Calculate the last day of the current month
            val lastDayOfCurrentMonth = calendar.clone() as Calendar
            lastDayOfCurrentMonth.set(
                Calendar.DAY_OF_MONTH,
                lastDayOfCurrentMonth.getActualMaximum(Calendar.DAY_OF_MONTH)
            )
            // Trailing padding fills the last week to Saturday: a month ending on Tuesday (3)
            // gives 4, and one ending on Saturday gives 0. A 31-day month running from Wednesday
            // to Friday yields 3 + 31 + 1 = 35 grid days.
            val lastDayOfGridWeekOfCurrentMonth =
                7 - lastDayOfCurrentMonth.get(Calendar.DAY_OF_WEEK)
            lastDayOfCurrentMonth.add(
                Calendar.DAY_OF_MONTH,
                lastDayOfGridWeekOfCurrentMonth
            ) // Add trailing days

            // Get the integer representations of the first and last grid days
            val firstGridDayInt =
                DateUtils.convertDateToStoreData(firstDayOfCurrentMonth.timeInMillis)
                    .toInt()
            val lastGridDayInt =
                DateUtils.convertDateToStoreData(lastDayOfCurrentMonth.timeInMillis)
                    .toInt()

            // Calculate the total number of days to display
            totalDays = DateUtils.getCountOfDays(
                lastDayOfCurrentMonth,
                firstDayOfCurrentMonth
            ) + 1

            // Reset list and prepare the query
            days = ArrayList<StatRecord>()
            // Stat documents are read from under the current user's document in the auth
            // collection.
            val pathEntries = arrayListOf(
                DocumentPath(
                    AppConstants.COLLECTION_AUTH,
                    GrootAuthManager.getInstance().getUserID()!!
                )
            )
            // Both bounds are inclusive, so documents dated on the first or last grid day are
            // returned. The same list is reused later for the finance query.
            val filters = ArrayList<QueryFilter>().apply {
                add(
                    QueryFilter(
                        StatRecord.DATE,
                        firstGridDayInt,
                        FilterOperator.GREATER_EQUAL
                    )
                )
                add(
                    QueryFilter(
                        StatRecord.DATE,
                        lastGridDayInt,
                        FilterOperator.LESS_EQUAL
                    )
                )
            }

            // The callback appends to fragment.days when the result arrives, so days must already
            // be the fresh list created above.
            FirestoreHelper.getInstance().getQueryStoreData(
                pathEntries, AppConstants.COLLECTION_GROOT_STAT,
                filters,
                StatQueryCallback(
                    leadingDays = firstDayOfWeekOfCurrentMonth,
                    startDate = firstGridDayInt,
                    fragment = this,
                    endDate = lastGridDayInt,
                    trailingDays = lastDayOfGridWeekOfCurrentMonth,
                    filters = filters
                )
            )
        } catch (ignored: Exception) {
            (activity as? StatisticActivity)?.hideLoading(loadingDialog)
        }
    }

    private fun goToPreviousMonth(fragment: CalendarStatFragment2, view: View) {
        // Calendar.add carries across years, so January goes back to December of the previous
        // year.
        fragment.calendar.add(Calendar.MONTH, -1)
        fragment.loadStatistics()
    }

    private fun goToNextMonth(fragment: CalendarStatFragment2, view: View) {
        fragment.calendar.add(Calendar.MONTH, 1)
        fragment.loadStatistics()
    }

    /**
     * Sets the month title, then folds days into one StatRecord per seven-day run for the weekly
     * adapter, or shows the empty view when days has no entries.
     */
    private fun refreshView() {
        binding.calendarDateDisplay.setText(
            DateUtils.getModifiedLocaleDateforMonth(
                Locale.getDefault(),
                calendar.timeInMillis
            )
        )

        // Holds the week rows built below. Each row carries summed time and distance, the merged
        // finance records, a date-range label and whether it contains today.
        val datas = ArrayList<StatRecord>()

        // Initialize the adapter if day data exists
        if (days.size > 0) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.emptyView.visibility = View.GONE

            // Prepare weekly data
            for (k in 0 until totalDays / 7) {
                // Week k covers days[k * 7] to days[k * 7 + 6]. The indexing expects days to hold
                // at least totalDays entries in grid order.
                val data = StatRecord()
                data.arrFinanceDatas = ArrayList()

                var sumTime = 0
                var sumDistance = 0.0
                var showLog = false
                for (l in 0..6) {
                    sumTime += days[k * 7 + l].workingTime
                    // Each day's distance is summed in full. For example, 2.7 + 2.7 adds up to 5.4.
                    sumDistance += days[k * 7 + l].distance
                    // The week shows content if any of its seven days had stat values.
                    showLog = days[k * 7 + l].isContent || showLog
                    val singleDayFinanceRecords = days[k * 7 + l].arrFinanceDatas
                    // A day without a finance list is skipped; the other days' records are
                    // appended in day order.
                    if (singleDayFinanceRecords != null
                        && data.arrFinanceDatas != null
                    ) {
                        data.arrFinanceDatas!!.addAll(singleDayFinanceRecords)
                    }
                }
                // The label joins the week's first and last day with " ~ " and a line break. Each
                // day is parsed from its integer date string and formatted for the default locale.
                data.duration =
                    (DateUtils.getModifiedLocaleDateforWeek(
                        Locale.getDefault(),
                        DateUtils.convertStringToCalendar(days[k * 7].date.toString()).timeInMillis
                    ) + " ~ \n" + DateUtils.getModifiedLocaleDateforWeek(
                        Locale.getDefault(),
                        DateUtils.convertStringToCalendar(days[k * 7 + 6].date.toString()).timeInMillis
                    ))


                // A row is flagged when any of its days equals today's integer date, and the flag
                // is used for scrolling below.
                for (i in 0..6) {
                    val todayDateInt = DateUtils
                        .convertDateToStoreData(Calendar.getInstance().timeInMillis)
                        .toInt()
                    if (todayDateInt == days[k * 7 + i].date) {
                        data.isContainToday = true
                    }
                }
                data.workingTime = sumTime
                data.distance = sumDistance
                data.isContent = showLog
                datas.add(data)
            }

            // Initialize the adapter
            StatisticAdapter(mContext, StatisticPeriod.WEEKLY).apply {
                binding.recyclerView.adapter = this
                setData(datas)
            }

            // Scroll to today's item if present in the list
            val scrollPosition = datas.indexOfFirst { it.isContainToday }
            // indexOfFirst gives the first flagged row, or -1 when the displayed grid does not
            // include today.
            binding.recyclerView.scrollToPosition(scrollPosition)
        } else {
            // Empty state: hide RecyclerView, show empty view
            binding.recyclerView.visibility = View.GONE
            binding.emptyView.visibility = View.VISIBLE
        }
    }
}
