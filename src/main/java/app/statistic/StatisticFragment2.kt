/*
 * Shows a user's working time, distance and finance figures for a seven-day window, a monthly pay
 * period or a year, drawn as bar or combined charts. Tab and prev/next clicks move currentDate and
 * call one of three loaders. Each loader clears dataList and queries the stat collection for a
 * date range, then passes the same filters to loadFinanceData, which merges finance entries by
 * date and calls the show method for the current tab. The year path first goes through
 * aggregateMonthlyData. dataList, currentDate, mCurrentTab and the buttons' selected flags are
 * shared state, and the show methods read dataList, so a loader has to run before any redraw.
 */
package app.statistic

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.base2.AppConstants
import app.base2.DateUtils
import app.data.StoreDataManager as FirestoreHelper
import app.databinding.PremiumGraphStatsBinding
import app.finance.FinanceRecord as FinanceData
import finance.FinanceRecord
import logging.Logger
import app.prefs.PrefsHelper
import query.DocumentPath
import query.FilterOperator
import query.QueryFilter
import com.welvatia.groot.auth.GrootAuthManager
import com.welvatia.groot.statistic.StatisticActivity
import com.welvatia.groot.ui.LoadingDialog
import java.util.Calendar
import java.util.Locale

class StatisticFragment2 : Fragment() {

    /**
     * Set in onAttach and used only for preference reads, so the tab clicks and the month and year
     * paths need the fragment to be attached.
     */
    lateinit var mContext: Context
    lateinit var binding: PremiumGraphStatsBinding

    val MONTHLY_DISTANCE_MAX = 9000f
    val MONTHLY_WORKINGTIME_MAX = 450f
    val DAILY_DISTANCE_MAX = 400f
    val DAILY_WORKINGTIME_MAX = 24f

    /**
     * Anchors the period on screen. In the weekly tab it is the last of the seven days. Prev/next
     * step it, and every tab click resets it to now.
     */
    private var currentDate: Calendar

    /**
     * Rebuilt by each loader. It holds one record per day for week and month. For a year it first
     * holds one record per stat document, then aggregateMonthlyData replaces it with twelve month
     * records.
     */
    private var dataList = ArrayList<FinanceRecord>()
    /**
     * Handle returned by showLoading and handed back to hideLoading in the finance callbacks, so a
     * newer load overwrites it.
     */
    var loadingDialog: LoadingDialog? = null

    /**
     * Chooses both the prev/next step size and which show method runs. It starts as weekly to
     * match the preselected week tab and the loadWeekData call at the end of onViewCreated.
     */
    var mCurrentTab: TabType = TabType.WEEKLY_TAB

    init {
        currentDate = Calendar.getInstance()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PremiumGraphStatsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Step sizes are 7 days for weekly, one month for the pay-period tab and one year for the
        // monthly tab. Any other TabType does nothing.
        binding.calendarPrevButton.setOnClickListener {
            when(mCurrentTab) {
                TabType.WEEKLY_TAB -> {
                    currentDate.add(Calendar.DATE, -7)
                    loadWeekData()
                }
                TabType.DAILY_TAB -> {
                    currentDate.add(Calendar.MONTH, -1)
                    loadMonthData()
                }
                TabType.MONTHLY_TAB -> {
                    currentDate.add(Calendar.YEAR, -1)
                    loadYearData()
                }
                else -> {}
            }
        }

        // Mirrors the previous button with positive steps, so repeated prev and next clicks return
        // to the same anchor date.
        binding.calendarNextButton.setOnClickListener {
            when(mCurrentTab) {
                TabType.WEEKLY_TAB -> {
                    currentDate.add(Calendar.DATE, 7)
                    loadWeekData()
                }
                TabType.DAILY_TAB -> {
                    currentDate.add(Calendar.MONTH, 1)
                    loadMonthData()
                }
                TabType.MONTHLY_TAB -> {
                    currentDate.add(Calendar.YEAR, 1)
                    loadYearData()
                }
                else -> {}
            }
        }

        // The initial highlight has to agree with the default mCurrentTab, because the selected
        // flags are read nowhere else for tabs.
        binding.tabRecentlyWeek.isSelected = true
        binding.tabRecentlyWeek.setOnClickListener {
            // Resetting to now means switching tabs always returns to the period that contains
            // today, never to the one being browsed.
            currentDate = Calendar.getInstance()
            mCurrentTab = TabType.WEEKLY_TAB
            binding.tabRecentlyWeek.isSelected = true
            binding.tabMonthly.isSelected = false
            binding.tabDaily.isSelected = false

            loadWeekData()
        }

        binding.tabDaily.setOnClickListener {
            currentDate = Calendar.getInstance()
            mCurrentTab = TabType.DAILY_TAB
            binding.tabRecentlyWeek.isSelected = false
            binding.tabMonthly.isSelected = false
            binding.tabDaily.isSelected = true
            // The first period shown is the one that holds today.
            val lastDay = PrefsHelper.getIntValuePref(mContext, PrefsHelper.sharedFileName, AppConstants.SHARED_KEY_LAST_DATE, 29)
            val today = currentDate.get(Calendar.DAY_OF_MONTH)
            // Works out which period holds today. With a cut-off of 10, a period runs from the
            // 11th to the next month's 10th, so day 5 belongs to the period that began last month,
            // and the month steps back. With 18, a period runs from the previous month's 19th to
            // the 18th, so day 20 falls in next month's period, and it steps forward. With 29 or
            // more, the calendar month is used unchanged.
            if (lastDay < 15 && today <= lastDay) currentDate.add(Calendar.MONTH, -1)
            else if (lastDay in 15..28 && today > lastDay) currentDate.add(Calendar.MONTH, 1)

            loadMonthData()
        }

        binding.tabMonthly.setOnClickListener {
            currentDate = Calendar.getInstance()
            mCurrentTab = TabType.MONTHLY_TAB
            binding.tabRecentlyWeek.isSelected = false
            binding.tabMonthly.isSelected = true
            binding.tabDaily.isSelected = false

            loadYearData()
        }

        // These three selected flags decide what showGraph draws. Working time and distance share
        // barChart, and only finance uses the combined chart and its sub-buttons.
        binding.btnGraphFinance.isSelected = true
        // Only switches the view and redraws from the current dataList; no new query is sent.
        binding.btnGraphWorkingTime.setOnClickListener {
            binding.btnGraphWorkingTime.isSelected = true
            binding.btnGraphDistance.isSelected = false
            binding.btnGraphFinance.isSelected = false

            binding.layoutCombiedChart.visibility = View.GONE
            binding.barChart.visibility = View.VISIBLE
            binding.layoutFinanceBtns.visibility = View.GONE

            when(mCurrentTab) {
                TabType.WEEKLY_TAB -> showWeeklyGraph()
                TabType.DAILY_TAB -> showDailyGraph()
                TabType.MONTHLY_TAB -> showMonthlyGraph()
                else -> {}
            }
        }

        binding.btnGraphDistance.setOnClickListener {
            binding.btnGraphWorkingTime.isSelected = false
            binding.btnGraphDistance.isSelected = true
            binding.btnGraphFinance.isSelected = false

            binding.layoutCombiedChart.visibility = View.GONE
            binding.barChart.visibility = View.VISIBLE
            binding.layoutFinanceBtns.visibility = View.GONE
            when(mCurrentTab) {
                TabType.WEEKLY_TAB -> showWeeklyGraph()
                TabType.DAILY_TAB -> showDailyGraph()
                TabType.MONTHLY_TAB -> showMonthlyGraph()
                else -> {}
            }
        }

        // Shows the combined chart together with the net/income/expense buttons, which the other
        // two modes hide.
        binding.btnGraphFinance.setOnClickListener {
            binding.btnGraphWorkingTime.isSelected = false
            binding.btnGraphDistance.isSelected = false
            binding.btnGraphFinance.isSelected = true

            binding.layoutCombiedChart.visibility = View.VISIBLE
            binding.barChart.visibility = View.GONE
            binding.layoutFinanceBtns.visibility = View.VISIBLE
            when(mCurrentTab) {
                TabType.WEEKLY_TAB -> showWeeklyGraph()
                TabType.DAILY_TAB -> showDailyGraph()
                TabType.MONTHLY_TAB -> showMonthlyGraph()
                else -> {}
            }
        }

        // Net is the default finance view, which setSumData and showGraph fall back on through the
        // selected flags.
        binding.btnGraphNetIncome.isSelected = true
        binding.btnGraphNetIncome.setOnClickListener {
            binding.btnGraphNetIncome.isSelected = true
            binding.btnGraphIncome.isSelected = false
            binding.btnGraphExpense.isSelected = false

            // Only the total label is recomputed here from dataList; the chart is not sent data
            // again in this handler.
            binding.combinedChart.changeViewType(RecordType.NET_TYPE)
            setSumData()
        }

        binding.btnGraphIncome.setOnClickListener {
            binding.btnGraphNetIncome.isSelected = false
            binding.btnGraphIncome.isSelected = true
            binding.btnGraphExpense.isSelected = false

            binding.combinedChart.changeViewType(RecordType.INCOME_TYPE)
            setSumData()
        }

        binding.btnGraphExpense.setOnClickListener {
            binding.btnGraphNetIncome.isSelected = false
            binding.btnGraphIncome.isSelected = false
            binding.btnGraphExpense.isSelected = true

            binding.combinedChart.changeViewType(RecordType.EXPENSE_TYPE)
            setSumData()
        }

        // The first weekly load runs once all listeners are set, so the callbacks find the
        // selected flags already in place.
        loadWeekData()
    }

    /**
     * Recomputes all three totals on every call and shows the one matching the selected finance
     * button. moneySum adds each record's income field, which loadFinanceData sets to net. For a
     * day with entries of 100 income and 30 expense, income is 70, so moneySum gains 70, incomeSum
     * 100 and expenseSum 30. Every financeType other than FINANCE_INPUT_INCOME counts as expense.
     */
    fun setSumData() {
        val countDataList = dataList.size
        var moneySum = 0f
        var incomeSum = 0f
        var expenseSum = 0f

        for (i in 0 until countDataList) {
            moneySum += dataList[i].income

            val arrFinance = dataList[i].arrFinanceDatas
            arrFinance?.let {
                for (j in 0 until it.size) {
                    if (arrFinance[j].financeType == AppConstants.FINANCE_INPUT_INCOME)
                        incomeSum += arrFinance[j].money
                    else
                        expenseSum += arrFinance[j].money
                }
            }
        }

        // Expense is the fallback when neither net nor income is selected.
        if (binding.btnGraphNetIncome.isSelected) {
            binding.tvAllSum.text = DateUtils.getMoneyLocaleValue(moneySum)
        } else if (binding.btnGraphIncome.isSelected) {
            binding.tvAllSum.text = DateUtils.getMoneyLocaleValue(incomeSum)
        } else {
            binding.tvAllSum.text = DateUtils.getMoneyLocaleValue(expenseSum)
        }

    }

    /**
     * Checks the mode in the order working time, distance, finance. The filters only decide
     * whether the empty label shows, while the full dataList, zero days included, goes to the
     * chart so the whole period keeps its slots.
     */
    fun showGraph() {
        if (binding.btnGraphWorkingTime.isSelected) {
            val arrData = dataList.filter {
                it.workingTime > 0
            }
            if (arrData.isNotEmpty()) {
                binding.tvEmptyDate.visibility = View.GONE
            } else {
                binding.tvEmptyDate.visibility = View.VISIBLE
            }

            binding.barChart.setWorkingTimeData(mCurrentTab, dataList)

        } else if (binding.btnGraphDistance.isSelected) {
            val arrData = dataList.filter {
                it.distance > 0.0
            }
            if (arrData.isNotEmpty()) {
                binding.tvEmptyDate.visibility = View.GONE
            } else {
                binding.tvEmptyDate.visibility = View.VISIBLE
            }
            binding.barChart.setDistanceData(mCurrentTab, dataList)
        } else {
            val arrData = dataList.filter {
                // Any record with finance entries hides the empty label, whatever its net value.
                !it.arrFinanceDatas.isNullOrEmpty()
            }
            if (arrData.isNotEmpty()) {
                binding.tvEmptyDate.visibility = View.GONE
            } else {
                binding.tvEmptyDate.visibility = View.VISIBLE
            }
            // The record type passed matches the selected finance sub-button, with expense as the
            // fallback.
            if (binding.btnGraphNetIncome.isSelected) {
                binding.combinedChart.setFinanceData(mCurrentTab, RecordType.NET_TYPE, dataList)
            } else if (binding.btnGraphIncome.isSelected) {
                binding.combinedChart.setFinanceData(mCurrentTab, RecordType.INCOME_TYPE, dataList)
            } else {
                binding.combinedChart.setFinanceData(mCurrentTab, RecordType.EXPENSE_TYPE, dataList)
            }
        }
        // The total is refreshed after every redraw, so it follows both the period and the finance
        // view.
        setSumData()
    }

    /**
     * Builds the label from the first and last dataList dates. This relies on the weekly loader
     * adding the seven days in ascending order and needs dataList to be non-empty.
     */
    fun showWeeklyGraph() {
        binding.calendarDateDisplay.text =
            DateUtils.getModifiedLocaleDateforWeek(Locale.getDefault(), DateUtils.convertStringToCalendar(dataList[0].date.toString()).timeInMillis) +
            " ~ " + DateUtils.getModifiedLocaleDateforWeek(Locale.getDefault(), DateUtils.convertStringToCalendar(dataList[dataList.size - 1].date.toString()).timeInMillis)
        showGraph()
    }

    /**
     * The month and year labels come from currentDate rather than dataList, because the year
     * view's records hold month numbers, not dates.
     */
    fun showDailyGraph() {
        binding.calendarDateDisplay.text =
            DateUtils.getModifiedLocaleDateforMonth(Locale.getDefault(), currentDate.timeInMillis)
        showGraph()
    }

    fun showMonthlyGraph() {
        binding.calendarDateDisplay.text =
            DateUtils.getModifiedLocaleDateforYear(Locale.getDefault(), currentDate.timeInMillis)
        showGraph()
    }

    /**
     * Second stage of every load. It reuses the caller's date filters against the finance
     * collection under the same user document. Both callbacks hide the loading dialog and then
     * route to the tab's show path. On failure, dataList keeps only its stat records.
     */
    fun loadFinanceData(filters: ArrayList<QueryFilter>) {
        val arrPath = ArrayList<DocumentPath>()
        arrPath.add(
            DocumentPath(
                AppConstants.COLLECTION_AUTH,
                GrootAuthManager.getInstance().userID!!
            )
        )

        FirestoreHelper.getInstance().getQueryStoreData(
            arrPath,
            AppConstants.COLLECTION_GROOT_FINANCE,
            filters,
            object : FirestoreHelper.CollectionListener {
                override fun onFailGetData(e: java.lang.Exception) {
                    (activity as? StatisticActivity ?: return).hideLoading(loadingDialog)
                    when(mCurrentTab) {
                        TabType.WEEKLY_TAB -> showWeeklyGraph()
                        TabType.DAILY_TAB -> showDailyGraph()
                        else -> aggregateMonthlyData()
                    }
                }

                override fun onSuccessGetData(data: ArrayList<Map<String, Any?>>) {
                    (activity as? StatisticActivity ?: return).hideLoading(loadingDialog)
                    val financeDatas = ArrayList<FinanceData>()
                    for (i in 0 until data.size) {
                        val map = data[i]
                        val item = FinanceData()
                        // Numeric fields are cast to Long, so a missing or differently typed
                        // financeType or moneyType throws inside this callback.
                        item.financeType = (map["financeType"] as Long).toInt()
                        item.moneyType = (map["moneyType"] as Long).toInt()
                        // Money is parsed from its string form, so both whole-number and decimal
                        // stored values are accepted.
                        item.money = map["money"].toString().toFloat()
                        item.desc = map["desc"].toString()
                        item.id = map["id"].toString()

                        // Date is optional; entries without it keep FinanceData's default date and
                        // are grouped under it.
                        val date = map["date"]
                        date?.let {
                            item.date = (it as Long).toInt()
                        }

                        financeDatas.add(item)
                    }

                    // Each date group either replaces the finance entries of the dataList record
                    // with that date or becomes a new record. Entries of 100 income and 40 expense
                    // on one day give that record an income of 60.
                    val groupByData = financeDatas.groupBy { it.date }
                    for (md in groupByData) {
                        // Only flags a match here; the actual update happens in the second scan
                        // below.
                        var isExist = false
                        for (j in 0 until dataList.size) {
                            if (dataList[j].date == md.key) {
                                isExist = true
                            }
                        }
                        // This mostly applies in year mode, where dataList holds only dates that
                        // had stat documents. The week and month loaders prefill every day of the
                        // filtered range.
                        if (!isExist) {
                            val fRecord = FinanceRecord()
                            md.key?.let { fRecord.date = it }
                            fRecord.arrFinanceDatas = ArrayList(md.value)

                            var income = 0f
                            var expense = 0f
                            for (i in 0 until fRecord.arrFinanceDatas!!.size) {
                                if (fRecord.arrFinanceDatas!![i].financeType == AppConstants.FINANCE_INPUT_INCOME)
                                    income += fRecord.arrFinanceDatas!![i].money
                                else
                                    expense += fRecord.arrFinanceDatas!![i].money
                            }
                            // The income field holds net, income minus expense, which setSumData
                            // and the monthly aggregation add up.
                            fRecord.income = income - expense
                            dataList.add(fRecord)
                        } else {
                            // Replaces the record's entries rather than appending to them, and
                            // recomputes net from the new list.
                            for (j in 0 until dataList.size) {
                                if (dataList[j].date == md.key) {
                                    dataList[j].arrFinanceDatas = ArrayList(md.value)
                                    var income = 0f
                                    var expense = 0f
                                    for (i in 0 until dataList[j].arrFinanceDatas!!.size) {
                                        if (dataList[j].arrFinanceDatas!![i].financeType == AppConstants.FINANCE_INPUT_INCOME)
                                            income += dataList[j].arrFinanceDatas!![i].money
                                        else
                                            expense += dataList[j].arrFinanceDatas!![i].money
                                    }
                                    dataList[j].income = income - expense
                                }
                            }
                        }
                    }

                    // The year path goes through aggregateMonthlyData, which swaps the daily
                    // records for twelve month records before drawing.
                    when(mCurrentTab) {
                        TabType.WEEKLY_TAB -> showWeeklyGraph()
                        TabType.DAILY_TAB -> showDailyGraph()
                        else -> aggregateMonthlyData()
                    }
                }
            })
    }

    /**
     * The window is currentDate minus 6 days through currentDate, seven days inclusive: an anchor
     * on the 10th gives the 4th to the 10th.
     */
    private fun loadWeekData() {
        try {
            // This cast throws if the host is not a StatisticActivity; the catch below only logs
            // it.
            loadingDialog = (activity as StatisticActivity).showLoading()

            // Cleared before the query because both callbacks only append.
            dataList.clear()
            val calendar = currentDate.clone() as Calendar
            calendar.add(Calendar.DATE, -6)

            // startDate is kept as the stored integer and turned back into a Calendar through its
            // string form in the callbacks.
            var startDate = DateUtils.convertDateToStoreData(calendar.timeInMillis).toInt()
            val lastDate = DateUtils.convertDateToStoreData(currentDate.timeInMillis).toInt()

            val arrPath = ArrayList<DocumentPath>()
            arrPath.add(
                DocumentPath(
                    AppConstants.COLLECTION_AUTH,
                    GrootAuthManager.getInstance().userID!!
                )
            )

            val filters = ArrayList<QueryFilter>()
            filters.add(
                QueryFilter(
                    FinanceRecord.DATE,
                    startDate,
                    FilterOperator.GREATER_EQUAL
                )
            )
            filters.add(
                QueryFilter(
                    FinanceRecord.DATE,
                    lastDate,
                    FilterOperator.LESS_EQUAL
                )
            )

            // The stat query comes first; finance follows from either callback.
            FirestoreHelper.getInstance().getQueryStoreData(
                arrPath,
                AppConstants.COLLECTION_GROOT_STAT,
                filters,
                object : FirestoreHelper.CollectionListener {
                    override fun onFailGetData(e: java.lang.Exception) {
                        // When the stat query fails, seven empty day records are still built, so
                        // the chart and the week label keep a full window.
                        var curCalendar = DateUtils.convertStringToCalendar(startDate.toString())
                        for (i in 0 until 7) {
                            val item = FinanceRecord()
                            item.date = DateUtils.convertDateToStoreData(curCalendar.timeInMillis)
                                .toInt()
                            dataList.add(item)
                            curCalendar.add(Calendar.DATE, 1)
                        }

                        loadFinanceData(filters)
                    }

                    // Each of the seven days is matched by date against every returned document.
                    // Working time and distance are optional, and isContent marks a day that had
                    // either of them.
                    override fun onSuccessGetData(data: ArrayList<Map<String, Any?>>) {
                        var curCalendar = DateUtils.convertStringToCalendar(startDate.toString())
                        for (i in 0 until 7) {
                            val item = FinanceRecord()
                            item.date = DateUtils.convertDateToStoreData(curCalendar.timeInMillis)
                                .toInt()
                            for (j in 0 until data.size) {
                                val map = data[j]
                                if (item.date == map[FinanceRecord.DATE].toString()
                                        .toInt()
                                ) {
                                    map[FinanceRecord.WORKINGTIME]?.let {
                                        item.isContent = true
                                        item.workingTime = it.toString().toInt()
                                    }
                                    map[FinanceRecord.DISTANCE]?.let {
                                        item.isContent = true
                                        item.distance = it.toString().toDouble()
                                    }
                                }
                            }
                            dataList.add(item)
                            curCalendar.add(Calendar.DATE, 1)
                        }

                        loadFinanceData(filters)
                    }
                }
            )

        } catch (e: Exception) {
            // Setup failures such as the cast or a null userID are only logged, and no query is
            // sent.
            Logger.e(e.message)
        }

    }

    /**
     * Builds twelve records for currentDate's year, with date holding the month number 1 to 12.
     * Each record sums distance, working time and net income and gathers the finance entries of
     * the daily records in that month's period. With a cut-off of 29 or more, the period is the
     * calendar month. Below 15, month i runs from the (L+1)th of i to the Lth of i+1. From 15 to
     * 28 it runs from the (L+1)th of i−1 to the Lth of i, so with L=20 March covers Feb 21 to Mar
     * 20.
     */
    private fun aggregateMonthlyData() {
        val tmpArrData = ArrayList<FinanceRecord>()

        // An empty dataList skips aggregation and draws an empty year.
        if (dataList.isNotEmpty()) {
            var curCalendar: Calendar
            var lastDate = PrefsHelper.getIntValuePref(mContext,
                PrefsHelper.sharedFileName,
                AppConstants.SHARED_KEY_LAST_DATE, 29)

            for (i in 1 until 13) {
                val arrMonthlyItem = FinanceRecord()
                arrMonthlyItem.date = i
                arrMonthlyItem.arrFinanceDatas = ArrayList()
                curCalendar = currentDate.clone() as Calendar
                // The day is set to 1 before the month so that an anchor such as the 31st does not
                // roll a short month over into the next one.
                curCalendar.set(Calendar.DAY_OF_MONTH, 1)
                curCalendar.set(Calendar.MONTH, i - 1)

                var curMonthFirstDate =
                    DateUtils.getFirstDayOnMonth(curCalendar).toInt()
                var curMonthLastDate = DateUtils.getLastDayOnMonth(curCalendar).toInt()
                var isFilterForLastDate = false
                // A cut-off of 29 or more keeps DateUtils' calendar-month bounds.
                if (lastDate < 29) {
                    isFilterForLastDate = true
                    if (lastDate < 15) {
                        val startCal = curCalendar.clone() as Calendar
                        startCal.set(Calendar.DATE, lastDate + 1)
                        val lastCal = curCalendar.clone() as Calendar
                        lastCal.add(Calendar.MONTH, 1)
                        // Adds the month before setting the day, so month i's period ends in month
                        // i+1, and December's period ends in January of the next year.
                        lastCal.set(Calendar.DATE, lastDate)
                        curMonthFirstDate =
                            DateUtils.convertDateToStoreData(startCal.timeInMillis).toInt()
                        curMonthLastDate =
                            DateUtils.convertDateToStoreData(lastCal.timeInMillis).toInt()
                    } else {
                        val startCal = curCalendar.clone() as Calendar
                        // Steps back a month first, so January's period starts on the (L+1)th of
                        // the previous December.
                        startCal.add(Calendar.MONTH, -1)
                        startCal.set(Calendar.DATE, lastDate + 1)
                        val lastCal = curCalendar.clone() as Calendar
                        lastCal.set(Calendar.DATE, lastDate)
                        curMonthFirstDate =
                            DateUtils.convertDateToStoreData(startCal.timeInMillis).toInt()
                        curMonthLastDate =
                            DateUtils.convertDateToStoreData(lastCal.timeInMillis).toInt()
                    }
                }
                if (isFilterForLastDate) {
                    for (j in 0 until dataList.size) {
                        // Bounds are inclusive and compare the stored integer dates, which relies
                        // on them sorting in date order, as the query filters do.
                        if (dataList[j].date < curMonthFirstDate || dataList[j].date > curMonthLastDate) {
                            continue
                        }
                        arrMonthlyItem.distance += dataList[j].distance
                        arrMonthlyItem.workingTime += dataList[j].workingTime
                        arrMonthlyItem.income += dataList[j].income
                        dataList[j].arrFinanceDatas?.let {
                            arrMonthlyItem.arrFinanceDatas?.addAll(it)
                        }
                    }
                } else {
                    for (j in 0 until dataList.size) {
                        if (dataList[j].date < curMonthFirstDate || dataList[j].date > curMonthLastDate) {
                            continue
                        }
                        arrMonthlyItem.distance += dataList[j].distance
                        arrMonthlyItem.workingTime += dataList[j].workingTime
                        arrMonthlyItem.income += dataList[j].income
                        dataList[j].arrFinanceDatas?.let {
                            arrMonthlyItem.arrFinanceDatas?.addAll(it)
                        }
                    }
                }

                // Every month gets a record, even one with no data, so the chart always has twelve
                // slots.
                tmpArrData.add(arrMonthlyItem)
            }

            // From here dataList holds months, not days. Prev/next and tab clicks always reload
            // before drawing again.
            dataList = tmpArrData
            showMonthlyGraph()
        } else {
            showMonthlyGraph()
        }
    }

    /**
     * The range is currentDate's calendar month, or the pay period set by the stored cut-off. With
     * L=10 and an anchor of March 20, it runs from Mar 11 to Apr 10; with L=20, from Feb 21 to Mar
     * 20.
     */
    private fun loadMonthData() {
        try {
            loadingDialog = (activity as StatisticActivity).showLoading()

            dataList.clear()
            var startDate = DateUtils.getFirstDayOnMonth(currentDate).toInt()
            var lastDate = DateUtils.getLastDayOnMonth(currentDate).toInt()

            val actualLastDate = PrefsHelper.getIntValuePref(mContext,
                PrefsHelper.sharedFileName,
                AppConstants.SHARED_KEY_LAST_DATE, 29)
            // The preference defaults to 29, and any value of 29 or more keeps the calendar month.
            if (actualLastDate < 29) {
                if (actualLastDate < 15) {
                    val startCal = currentDate.clone() as Calendar
                    // Below 15, the period starts in currentDate's month and ends in the following
                    // one.
                    startCal.set(Calendar.DATE, actualLastDate + 1)
                    val lastCal = currentDate.clone() as Calendar
                    lastCal.add(Calendar.MONTH, 1)
                    lastCal.set(Calendar.DATE, actualLastDate)
                    startDate = DateUtils.convertDateToStoreData(startCal.timeInMillis).toInt()
                    lastDate = DateUtils.convertDateToStoreData(lastCal.timeInMillis).toInt()
                } else {
                    // From 15 to 28, the period starts in the previous month and ends in
                    // currentDate's month.
                    val startCal = currentDate.clone() as Calendar
                    startCal.add(Calendar.MONTH, -1)
                    startCal.set(Calendar.DATE, actualLastDate + 1)
                    val lastCal = currentDate.clone() as Calendar
                    lastCal.set(Calendar.DATE, actualLastDate)
                    startDate = DateUtils.convertDateToStoreData(startCal.timeInMillis).toInt()
                    lastDate = DateUtils.convertDateToStoreData(lastCal.timeInMillis).toInt()
                }
            }

            val arrPath = ArrayList<DocumentPath>()
            arrPath.add(
                DocumentPath(
                    AppConstants.COLLECTION_AUTH,
                    GrootAuthManager.getInstance().userID!!
                )
            )

            val filters = ArrayList<QueryFilter>()
            filters.add(
                QueryFilter(
                    FinanceRecord.DATE,
                    startDate,
                    FilterOperator.GREATER_EQUAL
                )
            )
            filters.add(
                QueryFilter(
                    FinanceRecord.DATE,
                    lastDate,
                    FilterOperator.LESS_EQUAL
                )
            )
            FirestoreHelper.getInstance().getQueryStoreData(
                arrPath,
                AppConstants.COLLECTION_GROOT_STAT,
                filters,
                object : FirestoreHelper.CollectionListener {
                    override fun onFailGetData(e: java.lang.Exception) {
                        // Counts the days in the range. With the +1 below, a Mar 11 to Apr 10
                        // range gives 31 daily records.
                        var dayNums = DateUtils.getCountOfDays(
                            DateUtils.convertStringToCalendar(lastDate.toString()),
                            DateUtils.convertStringToCalendar(startDate.toString())
                        )
                        dayNums++ // include end date
                        var curCalendar = DateUtils.convertStringToCalendar(startDate.toString())
                        for (i in 0 until dayNums) {
                            val item = FinanceRecord()
                            item.date = DateUtils.convertDateToStoreData(curCalendar.timeInMillis)
                                .toInt()
                            // Today's record is flagged with isContainToday, which is compared
                            // against a fresh Calendar on each iteration.
                            if (item.date == DateUtils.convertDateToStoreData(Calendar.getInstance().timeInMillis)
                                    .toInt()
                            ) {
                                item.isContainToday = true
                            }
                            // Even when the stat query fails, every day in the range gets an empty
                            // record, so the chart keeps the full period.
                            dataList.add(item)
                            curCalendar.add(Calendar.DATE, 1)
                        }

                        loadFinanceData(filters)
                    }

                    override fun onSuccessGetData(data: ArrayList<Map<String, Any?>>) {
                        var curCalendar: Calendar

                        var dayNums = DateUtils.getCountOfDays(
                            DateUtils.convertStringToCalendar(lastDate.toString()),
                            DateUtils.convertStringToCalendar(startDate.toString())
                        )
                        dayNums++ // include end date

                        curCalendar = DateUtils.convertStringToCalendar(startDate.toString())
                        // Same day-by-day fill as the failure path, with stat fields copied from
                        // any document whose date matches.
                        for (i in 0 until dayNums) {
                            val item = FinanceRecord()
                            item.date = DateUtils.convertDateToStoreData(curCalendar.timeInMillis)
                                .toInt()
                            if (item.date == DateUtils.convertDateToStoreData(Calendar.getInstance().timeInMillis)
                                    .toInt()
                            ) {
                                item.isContainToday = true
                            }
                            for (j in 0 until data.size) {
                                val map = data[j]
                                if (item.date == map[FinanceRecord.DATE].toString().toInt()) {
                                    map[FinanceRecord.WORKINGTIME]?.let {
                                        item.isContent = true
                                        item.workingTime = it.toString().toInt()
                                    }
                                    map[FinanceRecord.DISTANCE]?.let {
                                        item.isContent = true
                                        item.distance = it.toString().toDouble()
                                    }
                                }
                            }
                            dataList.add(item)
                            curCalendar.add(Calendar.DATE, 1)
                        }

                        loadFinanceData(filters)
                    }
                }
            )
        } catch (e: Exception) {
            Logger.e(e.message)
        }

    }

    /**
     * The range is currentDate's calendar year, or twelve pay periods. Below 15, it runs from Jan
     * (L+1) to the Lth of January of the next year. From 15 to 28, it runs from Dec (L+1) of the
     * previous year to Dec L. These bounds cover every period aggregateMonthlyData builds.
     */
    private fun loadYearData() {
        try {
            loadingDialog = (activity as StatisticActivity).showLoading()

            dataList.clear()
            var startDate = DateUtils.getFirstDayOnYear(currentDate).toInt()
            var lastDate = DateUtils.getLastDayOnYear(currentDate).toInt()

            val actualLastDate = PrefsHelper.getIntValuePref(mContext,
                PrefsHelper.sharedFileName,
                AppConstants.SHARED_KEY_LAST_DATE, 29)
            if (actualLastDate < 29) {
                if (actualLastDate < 15) {
                    val startCal = currentDate.clone() as Calendar
                    startCal.set(Calendar.MONTH, 0)
                    startCal.set(Calendar.DATE, actualLastDate + 1)
                    val lastCal = currentDate.clone() as Calendar
                    lastCal.set(Calendar.MONTH, 11)
                    // Setting December and then adding a month moves into January of the next year
                    // before the day is set.
                    lastCal.add(Calendar.MONTH, 1)
                    lastCal.set(Calendar.DATE, actualLastDate)
                    startDate = DateUtils.convertDateToStoreData(startCal.timeInMillis).toInt()
                    lastDate = DateUtils.convertDateToStoreData(lastCal.timeInMillis).toInt()
                } else {
                    val startCal = currentDate.clone() as Calendar
                    startCal.set(Calendar.MONTH, 0)
                    // Setting January and then subtracting a month lands on December of the
                    // previous year.
                    startCal.add(Calendar.MONTH, -1)
                    startCal.set(Calendar.DATE, actualLastDate + 1)
                    val lastCal = currentDate.clone() as Calendar
                    lastCal.set(Calendar.MONTH, 11)
                    lastCal.set(Calendar.DATE, actualLastDate)
                    startDate = DateUtils.convertDateToStoreData(startCal.timeInMillis).toInt()
                    lastDate = DateUtils.convertDateToStoreData(lastCal.timeInMillis).toInt()
                }
            }

            val arrPath = ArrayList<DocumentPath>()
            arrPath.add(
                DocumentPath(
                    AppConstants.COLLECTION_AUTH,
                    GrootAuthManager.getInstance().userID!!
                )
            )

            val filters = ArrayList<QueryFilter>()
            filters.add(
                QueryFilter(
                    FinanceRecord.DATE,
                    startDate,
                    FilterOperator.GREATER_EQUAL
                )
            )
            filters.add(
                QueryFilter(
                    FinanceRecord.DATE,
                    lastDate,
                    FilterOperator.LESS_EQUAL
                )
            )
            FirestoreHelper.getInstance().getQueryStoreData(
                arrPath,
                AppConstants.COLLECTION_GROOT_STAT,
                filters,
                object : FirestoreHelper.CollectionListener {
                    // On failure, dataList stays empty, so aggregation is skipped unless finance
                    // entries add records.
                    override fun onFailGetData(e: java.lang.Exception) {
                        loadFinanceData(filters)
                    }

                    override fun onSuccessGetData(data: ArrayList<Map<String, Any?>>) {
                        // There is no per-day fill here: one record is made per stat document that
                        // has a date, because aggregation sums by month range anyway.
                        for (i in 0 until data.size) {
                            val map = data[i]
                            val item = FinanceRecord()
                            if (map[FinanceRecord.DATE] == null) continue
                            item.date = map[FinanceRecord.DATE].toString().toInt()
                            map[FinanceRecord.WORKINGTIME]?.let {
                                item.isContent = true
                                item.workingTime = it.toString().toInt()
                            }
                            map[FinanceRecord.DISTANCE]?.let {
                                item.isContent = true
                                item.distance = it.toString().toDouble()
                            }
                            dataList.add(item)
                        }

                        // Finance entries for dates without a stat document are appended by
                        // loadFinanceData before aggregation runs.
                        loadFinanceData(filters)
                    }
                }
            )
        } catch (e: Exception) {
            Logger.e(e.message)
        }

    }
}
