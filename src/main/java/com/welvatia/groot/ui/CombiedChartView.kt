/*
 * Draws a list of finance summaries as a combined chart. Each summary gets an income bar and an
 * expense bar, grouped around one x position, plus a line point for the summary's income.
 * setFinanceData stores the list, tab and view type in fields, builds both kinds of data from
 * those fields, sets up the axes and animates. changeViewType later rebuilds the same data with
 * another view type, reusing the stored list. The view type decides which series is coloured and
 * labelled, while the others are dimmed with blank value labels.
 */
package com.welvatia.groot.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.base2.AppConstants
import app.base2.DateUtils
import app.finance.FinanceRecord
import finance.FinanceRecord as FinanceSummary
import app.statistic.RecordType
import app.statistic.TabType
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.welvatia.groot.R
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class CombiedChartView : CombinedChart, OnChartValueSelectedListener {
    constructor(context: Context) : super(context) {
        // mContext is assigned before the explicit init() call. createBarData and createLineData
        // read it for colours, so it must be set before any data is built.
        mContext = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        mContext = context
        init()
    }

    /**
     * The view registers itself as the selection listener in init, but selecting or clearing a
     * value has no effect.
     */
    override fun onValueSelected(e: Entry?, selectionInfo: Highlight?) {
    }

    override fun onNothingSelected() {
    }

    /**
     * These defaults hold until setFinanceData overwrites them. changeViewType only replaces
     * mCurrentViewType, and it rebuilds from the mArrDatas and mCurrentTab already stored.
     */
    var mCurrentTab: TabType = TabType.DAILY_TAB
    var mCurrentViewType: RecordType = RecordType.NET_TYPE
    /**
     * Holds the caller's list by reference, and each summary becomes the x position equal to its
     * index plus one.
     */
    var mArrDatas: ArrayList<FinanceSummary> = ArrayList()

    /**
     * Must call super.init() first; the lines after only adjust the chart it sets up.
     */
    protected override fun init() {
        super.init()
        setOnChartValueSelectedListener(this)
        description.isEnabled = false
        setBackgroundColor(Color.WHITE)
        setDrawGridBackground(false)
        setDrawBarShadow(false)
        setHighlightFullBarEnabled(false)
        setPinchZoom(false)
        setEnabled(false)
        setHighlightFullBarEnabled(false)
        setDrawBorders(false)
        setScaleEnabled(false)
        setDrawBarShadow(false)
        setDrawValueAboveBar(true)
        legend.isEnabled = false
        // Bars are drawn first and the lines after them, so the line and its labels appear on top
        // of the bars.
        drawOrder = arrayOf(CombinedChart.DrawOrder.BAR, CombinedChart.DrawOrder.LINE)
        setExtraOffsets(0f, 0f, 0.5f, 1f)

        val mAxisRight = axisRight
        // The right axis is hidden, so the settings below only take effect if it is enabled again.
        // All series are bound to the left axis.
        mAxisRight.isEnabled = false
        mAxisRight.setDrawLabels(false)
        mAxisRight.setDrawZeroLine(true)
        mAxisRight.setDrawAxisLine(true)
        mAxisRight.setDrawGridLines(false)
        mAxisRight.axisMinimum = 0f
        mAxisRight.gridColor = ContextCompat.getColor(context!!, R.color.groot_color5)

        val xAxis = xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.granularity = 1f
        xAxis.setDrawGridLines(false)
    }

    fun setFinanceData(currentTab: TabType, viewType: RecordType, arrayList: ArrayList<FinanceSummary>) {
        mArrDatas = arrayList
        mCurrentTab = currentTab
        mCurrentViewType = viewType
        // budget ends up as the largest single record amount across all summaries. For records of
        // 300, 1200 and 50 it becomes 1200. With no records, or none above 0, it stays 0, and
        // setYLabel then hides the left axis labels.
        var budget = 0f
        val data = CombinedData()
        data.setData(createLineData())
        data.setData(createBarData())

        for (index in 0 until arrayList.size) {
            val datasTemp: ArrayList<FinanceRecord>? = arrayList[index].arrFinanceDatas
            if (datasTemp != null) for (i in 0 until datasTemp.size) {
                if (datasTemp[i].money > budget) {
                    budget = datasTemp[i].money
                }
            }
        }

        // Both axes are configured before the new data is assigned and the chart is redrawn.
        this.setXLabel(mCurrentTab, mArrDatas)
        this.setYLabel(budget)

        this@CombiedChartView.data = data
        this@CombiedChartView.invalidate()

        // The chart animates along y over 1000 ms, and only here; changeViewType redraws without
        // animating.
        this.animateY(1000)
    }

    private fun createBarData(): BarData {
        val arrValuesIncome = ArrayList<BarEntry>()
        val arrValuesExpense = ArrayList<BarEntry>()
        var incomeMoney: Float
        var expenseMoney: Float
        // Positions run from 1 to the list size. A summary with a null record list still gets
        // zero-height income and expense bars, so every position has one entry of each kind.
        for (i in 1..mArrDatas.size) {
            val datasTemp: ArrayList<FinanceRecord>? = mArrDatas[i - 1].arrFinanceDatas
            incomeMoney = 0f
            expenseMoney = 0f
            if (datasTemp != null) for (j in 0 until datasTemp.size) {
                // Any record whose financeType is not the income constant is summed as expense.
                if (datasTemp[j].financeType == AppConstants.FINANCE_INPUT_INCOME) {
                    incomeMoney += datasTemp[j].money
                } else {
                    expenseMoney += datasTemp[j].money
                }
            }
            arrValuesIncome.add(BarEntry(i.toFloat(), incomeMoney))
            arrValuesExpense.add(BarEntry(i.toFloat(), expenseMoney))
        }

        val incomeDataSet = BarDataSet(arrValuesIncome, "")
        // Only the series matching the view type gets the full colour and money labels, and only
        // on bars above 0. Otherwise the series gets the dimmed colour and an empty label.
        if (mCurrentViewType == RecordType.INCOME_TYPE) {
            incomeDataSet.setColor(ContextCompat.getColor(mContext, R.color.groot_graph_income))

            incomeDataSet.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return if (value > 0f) {
                        DateUtils.getMoneyLocaleValue(value)
                    } else {
                        ""
                    }
                }
            }
        } else {
            incomeDataSet.setColor(ContextCompat.getColor(mContext, R.color.groot_graph_income_dis))

            incomeDataSet.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return ""
                }
            }
        }

        incomeDataSet.valueTextColor = Color.rgb(0, 0, 0)
        incomeDataSet.setValueTextSize(10f)
        incomeDataSet.axisDependency = YAxis.AxisDependency.LEFT

        val expenseDataSet = BarDataSet(arrValuesExpense, "")
        if (mCurrentViewType == RecordType.EXPENSE_TYPE) {
            expenseDataSet.setColor(ContextCompat.getColor(mContext, R.color.groot_graph_expense))

            expenseDataSet.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return if (value > 0f) {
                        DateUtils.getMoneyLocaleValue(value)
                    } else {
                        ""
                    }
                }
            }
        } else {
            expenseDataSet.setColor(ContextCompat.getColor(mContext, R.color.groot_graph_expense_dis))

            expenseDataSet.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return ""
                }
            }
        }

        expenseDataSet.valueTextColor = Color.rgb(0, 0, 0)
        expenseDataSet.setValueTextSize(10f)
        expenseDataSet.axisDependency = YAxis.AxisDependency.LEFT

        val d = BarData(incomeDataSet, expenseDataSet)
        d.barWidth = 0.45f
        // Group width is 2 × (0.45 + 0.02) + 0.06 = 1.0, so groups starting at 0.5 place summary
        // i's pair across i − 0.5 to i + 0.5. That centres the pair on x = i, where the line
        // points sit.
        d.groupBars(0.5f, 0.06f, 0.02f) // fromX, groupSpace, barSpace

        return d
    }


    private fun createLineData(): LineData {
        val d = LineData()
        var isPass: Boolean

        // LINE SET
        val arrValues = ArrayList<Entry>()
        // lineEntry gets a y = 0 point at every position from 1 to the list size, while arrValues
        // only gets the non-zero incomes.
        val lineEntry = ArrayList<Entry>()

        for (i in 1 until mArrDatas.size + 1) {
            isPass = false
            val entryZero = Entry(
                (i + 0f),
                0f
            )
            lineEntry.add(entryZero)

            // A summary with income 0 is skipped rather than plotted. For incomes 5, 0 and 8,
            // points are added only at x = 1 and x = 3, and the line joins them directly.
            if (mArrDatas[i - 1].income == 0f) isPass = true
            if (!isPass) arrValues.add(Entry(i + 0f, mArrDatas[i - 1].income))
        }

        // This series is drawn transparent, with zero line width, zero circle radius and no
        // values. It still spans every x position from 1 to the list size, even when the visible
        // income line skips some.
        val set1 = LineDataSet(lineEntry, "")
        set1.color = ContextCompat.getColor(mContext, R.color.groot_transparant)
        set1.lineWidth = 0f
        set1.setCircleColor(ContextCompat.getColor(mContext, R.color.groot_transparant))
        set1.setCircleRadius(0f)
        set1.setFillColor(ContextCompat.getColor(mContext, R.color.groot_transparant))
        set1.mode = LineDataSet.Mode.LINEAR
        set1.setDrawValues(false)
        set1.setValueTextSize(0f)

        val set = LineDataSet(arrValues, "")
        // In the net view the income line is coloured and labelled with money values, including
        // zero and negative ones. In other views it is dimmed and its labels are empty.
        if (mCurrentViewType == RecordType.NET_TYPE) {
            set.color = ContextCompat.getColor(mContext, R.color.groot_color3)
            set.setCircleColor(ContextCompat.getColor(mContext, R.color.groot_color3))
            set.setFillColor(ContextCompat.getColor(mContext, R.color.groot_color3))

            set.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return DateUtils.getMoneyLocaleValue(value)
                }
            }
        } else {
            set.color = ContextCompat.getColor(mContext, R.color.groot_graph_net_income_dis)
            set.setCircleColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.groot_graph_net_income_dis
                )
            )
            set.setFillColor(ContextCompat.getColor(mContext, R.color.groot_graph_net_income_dis))

            set.valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return ""
                }
            }
        }

        set.lineWidth = 2.5f
        set.setCircleRadius(3f)
        set.mode = LineDataSet.Mode.LINEAR
        set.setDrawValues(true)
        set.setValueTextSize(10f)
        set.setValueTextColor(Color.rgb(0, 0, 0))

        set.axisDependency = YAxis.AxisDependency.LEFT


        d.addDataSet(set1)
        d.addDataSet(set)

        return d
    }

    /**
     * Rebuilds the bars and lines from the stored list and tab with the new view type. Axes,
     * labels and budget are left as the last setFinanceData call set them.
     */
    fun changeViewType(viewType: RecordType) {
        mCurrentViewType = viewType
        val data = CombinedData()
        data.setData(createLineData())
        data.setData(createBarData())
        this@CombiedChartView.data = data
        this@CombiedChartView.invalidate()
    }

    fun setXLabel(type: TabType, arrData: ArrayList<FinanceSummary>) {
        val xAxis = xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)

        when (type) {
            TabType.DAILY_TAB -> {
                // Daily labels are kept at least 3 x units apart, and labelCount asks for up to
                // one label per summary.
                xAxis.granularity = 3f
                xAxis.labelCount = arrData.size

                xAxis.valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        // value.toInt() truncates a position to the summary index plus one. For
                        // example, 2.0 reads arrData[1].date, and positions past the list size
                        // show "0".
                        val index = value.toInt()
                        return if (index <= arrData.size) {
                            DateUtils.getDay(
                                Locale.getDefault(),
                                DateUtils.convertStringToCalendar(arrData[index - 1].date.toString())
                            )
                        } else {
                            "0"
                        }
                    }
                }
            }

            TabType.WEEKLY_TAB -> {
                // The half-unit padding on each side keeps the outer bar groups visible, since
                // each one reaches 0.5 beyond its position.
                xAxis.spaceMin = 0.5f
                xAxis.spaceMax = 0.5f
                xAxis.granularity = 1f
                xAxis.labelCount = arrData.size

                xAxis.valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        val index = value.toInt()
                        return if (index <= arrData.size) {
                            DateUtils.displayGraphWeekDateWithDayofWeek(
                                mContext,
                                DateUtils.convertStringToCalendar(arrData[index - 1].date.toString())
                            )
                        } else {
                            "0"
                        }
                    }
                }
            }

            TabType.MONTHLY_TAB -> {
                xAxis.spaceMin = 0.5f
                xAxis.spaceMax = 0.5f
                xAxis.granularity = 1f
                xAxis.labelCount = arrData.size

                xAxis.valueFormatter = object : ValueFormatter() {
                    override fun getFormattedValue(value: Float): String {
                        // Only the list size is read here. The label is a month of the current
                        // year derived from the position itself: value 3 sets MONTH to 2, which
                        // Calendar counts as March.
                        val cal = Calendar.getInstance()
                        return if (value.toInt() <= arrData.size) {
                            // Setting the day to 1 first stops a later day of month, such as 31,
                            // from rolling the date into the next month when MONTH is changed.
                            cal[Calendar.DAY_OF_MONTH] = 1
                            cal[Calendar.MONTH] = (value - 1).toInt()
                            DateUtils.getMonth(Locale.getDefault(), cal)
                        } else {
                            "0"
                        }
                    }
                }
            }

            else -> {
            }
        }

    }

    fun setYLabel(budget: Float) {
        val leftAxis: AxisBase = axisLeft
        // The left axis is pinned to start at 0, and its labels show only when some record amount
        // exceeds 0.
        leftAxis.axisMinimum = 0f

        if (budget == 0f) {
            leftAxis.setDrawLabels(false)
        } else {
            leftAxis.setDrawLabels(true)
        }

        val rightAxis: YAxis = axisRight
        // The right axis settings are applied again here, so it stays hidden after every data
        // load.
        rightAxis.isEnabled = false
        rightAxis.setDrawLabels(false)
        rightAxis.setDrawGridLines(false)
    }

    /**
     * Set in every constructor, and read when the bar and line data are built and by the weekly
     * axis labels.
     */
    lateinit var mContext: Context;
}
