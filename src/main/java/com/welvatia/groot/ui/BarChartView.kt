/*
 * Draws FinanceRecord lists as an MPAndroidChart bar chart, showing either distance or working
 * time for a daily, weekly or monthly tab. setDistanceData and setWorkingTimeData each turn the
 * records into bars at X positions 1..n and pack them into one BarDataSet. They then call
 * setXLabel and setYLabel, followed by setData, animateY and invalidate. setXLabel picks a label
 * formatter that maps an X position back to records[x - 1]. setYLabel fixes the left axis range
 * and labels for each category and hides the right axis labels. The mContext set by every
 * constructor is shared by the color lookups, the hour label and WeekLabelFormatter.
 */
package com.welvatia.groot.ui

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import app.base2.DateUtils
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.welvatia.groot.R
import finance.FinanceRecord
import app.statistic.TabType
import java.util.Locale

class BarChartView : BarChart, OnChartValueSelectedListener
{
    // Assigned in every constructor before init() runs, and read later by both data setters for
    // bar colors, by the working-time axis formatter and by WeekLabelFormatter.
    lateinit var mContext: Context
    protected val parties = arrayOf("Party A", "Party B", "Party C", "Party D", "Party E", "Party F", "Party G", "Party H",
        "Party I", "Party J", "Party K", "Party L", "Party M", "Party N", "Party O", "Party P", "Party Q",
        "Party R", "Party S", "Party T", "Party U", "Party V", "Party W", "Party X", "Party Y", "Party Z")


    constructor(context: Context): super(context)
    {
        mContext = context
        init()
    }


    constructor(context: Context, attrs: AttributeSet): super(context, attrs)
    {
        mContext = context
        init()
    }


    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(context, attrs, defStyle)
    {
        mContext = context
        init()
    }


    // Registers this view as its own selection listener and sets display options once per
    // construction; data, axes and formatters are applied later by setDistanceData or
    // setWorkingTimeData.
    override fun init()
    {
        super.init()
        setOnChartValueSelectedListener(this)

        setDrawBarShadow(false)
        setDrawValueAboveBar(true)

        description.isEnabled = false
        // if more than 60 entries are displayed in the chart, no values will be drawn
        setMaxVisibleValueCount(60)
        // scaling can now only be done on x- and y-axis separately
        setPinchZoom(false)
        setDrawGridBackground(false)

        //Legend(설명) 안 보이게 하기
        val l = legend
        l.isEnabled = false    //false로 설정하면 된다.
    }


    // Rebuilds the whole chart from arrData, replacing any earlier data; every tab branch below
    // converts units the same way and differs only in the X labels that setXLabel picks.
    fun setDistanceData(type: TabType, arrData: ArrayList<FinanceRecord>)
    {
        val values = ArrayList<BarEntry>()

        // X positions are 1-based, so bar i shows arrData[i-1]; the label formatters undo this
        // with value - 1, and changing the start would shift every label by one record.
        for(i in 1 until arrData.size + 1)
        {
            when(type)
            {
                TabType.WEEKLY_TAB ->
                {
                    // US locale shows miles through DateUtils.metersToMiles; elsewhere distance is
                    // divided by 1000, so a distance of 2500 draws a bar of height 2.5.
                    if(Locale.getDefault().country == "US")
                        values.add(BarEntry(i.toFloat(), DateUtils.metersToMiles(arrData[i-1].distance).toFloat()))
                    else
                        values.add(BarEntry(i.toFloat(), (arrData[i-1].distance / 1000f).toFloat()))
                }

                TabType.DAILY_TAB ->
                {
                    if(Locale.getDefault().country == "US")
                        values.add(BarEntry(i.toFloat(), DateUtils.metersToMiles(arrData[i-1].distance).toFloat()))
                    else
                        values.add(BarEntry(i.toFloat(), (arrData[i-1].distance / 1000f).toFloat()))
                }

                TabType.MONTHLY_TAB ->
                {
                    if(Locale.getDefault().country == "US")
                        values.add(BarEntry(i.toFloat(), DateUtils.metersToMiles(arrData[i-1].distance).toFloat()))
                    else
                        values.add(BarEntry(i.toFloat(), (arrData[i-1].distance / 1000f).toFloat()))
                }
            }
        }

        val set1: BarDataSet = BarDataSet(values, "The year 2017")
        set1.color = ContextCompat.getColor(mContext, R.color.graph_distance)     //막대 그래프 컬러
        set1.setDrawValues(false)
        set1.setDrawIcons(false)

        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(set1)

        val data = BarData(dataSets)
        data.setValueTextSize(10f)
        // Bars sit one unit apart on X, so a width of 0.9 leaves a 0.1 gap between neighbours.
        data.barWidth = 0.9f

        //max는 y축을 정의할 때 사용한다.
        val maxRecord: FinanceRecord? = arrData.maxByOrNull { it.distance }
        setXLabel(type, arrData)
        // The Y maximum is converted to the same unit as the bars so the tallest bar reaches the
        // top of the axis; with an empty list maxRecord is null, setYLabel is not called and the
        // left axis keeps its previous settings.
        if(Locale.getDefault().country == "US")
            maxRecord?.let { setYLabel(StatCategory.DISTANCE, type, DateUtils.metersToMiles(it.distance).toFloat()) }
        else
            maxRecord?.let { setYLabel(StatCategory.DISTANCE, type, (it.distance).toFloat() / 1000f) }

        setData(data)

        animateY(1000)    //이렇게 해줘야 막대 그래프가 일어서는 Animation 적용됨.

        invalidate()
    }


    // Bar height is workingTime divided by 60, so a value of 150 draws a bar of 2.5 against the
    // hour-suffixed axis labels.
    fun setWorkingTimeData(type: TabType, arrData: ArrayList<FinanceRecord>)
    {
        val values = ArrayList<BarEntry>()

        for(i in 1 until arrData.size + 1)
        {
            when(type)
            {
                TabType.WEEKLY_TAB ->
                {
                    values.add(BarEntry(i.toFloat(), (arrData[i-1].workingTime / 60f)))
                }

                TabType.DAILY_TAB ->
                {
                    values.add(BarEntry(i.toFloat(), (arrData[i - 1].workingTime / 60f)))
                }

                TabType.MONTHLY_TAB ->
                {
                    values.add(BarEntry(i.toFloat(), (arrData[i - 1].workingTime / 60f)))
                }

            }
        }

        val set1: BarDataSet = BarDataSet(values, "The year 2017")
        set1.color = ContextCompat.getColor(mContext, R.color.graph_workingtime)        //막대 그래프 컬러
        set1.setDrawValues(false)
        set1.setDrawIcons(false)

        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(set1)

        val data = BarData(dataSets)
        data.setValueTextSize(10f)
        data.barWidth = 0.9f

        //max는 y축을 정의할 때 사용한다.
        val maxRecord: FinanceRecord? = arrData.maxByOrNull { it.workingTime }
        setXLabel(type, arrData)
        // Non-monthly tabs pass null because setYLabel uses a fixed 0..22 axis for them; the
        // monthly tab passes the raw maximum workingTime, which setYLabel divides by 60 itself,
        // unlike the distance path that passes an already converted value.
        if(type != TabType.MONTHLY_TAB)
            setYLabel(StatCategory.WORKING_TIME, type, null)
        else
            setYLabel(StatCategory.WORKING_TIME, type, maxRecord?.workingTime?.toFloat())

        setData(data)

        animateY(1000)    //이렇게 해줘야 막대 그래프가 일어서는 Animation 적용됨.

        invalidate()
    }


    override fun onValueSelected(e: Entry?, h: Highlight?)
    {
    }


    override fun onNothingSelected()
    {
    }


    // Places labels below the bars and installs a formatter for the tab; labelCount equals the
    // number of records, so there is at most one label per bar.
    fun setXLabel(type: TabType, arrData: ArrayList<FinanceRecord>)
    {
        val xAxis = xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)

        when(type)
        {
            TabType.WEEKLY_TAB ->
            {
                xAxis.granularity = 1f
                xAxis.labelCount = arrData.size
                xAxis.valueFormatter = WeekLabelFormatter(arrData, this)
            }

            TabType.DAILY_TAB ->
            {
                // A granularity of 3 keeps daily labels at least three X positions apart, so not
                // every day bar gets a label.
                xAxis.granularity = 3f
                xAxis.labelCount = arrData.size
                xAxis.valueFormatter = DayLabelFormatter(arrData)
            }

            TabType.MONTHLY_TAB ->
            {
                xAxis.granularity = 1f
                xAxis.labelCount = arrData.size
                xAxis.valueFormatter = MonthLabelFormatter(arrData)
            }
        }
    }


    // Sets only the left axis range, label count and formatter; maxValue is read for the monthly
    // working-time tab and for distance, and a null leaves the axis maximum unchanged.
    fun setYLabel(graphType: StatCategory, tabType: TabType, maxValue: Float?)
    {
        when(graphType)
        {
            StatCategory.WORKING_TIME ->
            {
                val leftAxis = axisLeft
                leftAxis.axisMinimum = 0f
                if(tabType != TabType.MONTHLY_TAB)
                {
                    // A fixed range of 0 to 22 with 23 forced labels puts one label on each whole
                    // number, and the formatter below blanks the even ones, so 1, 3, ... 21 are
                    // shown.
                    leftAxis.axisMaximum = 22f
                    leftAxis.setLabelCount(23, true)
                }
                else
                {
                    if(maxValue != null)
                        // maxValue arrives as raw workingTime and is divided by 60 here, so 540
                        // gives an axis top of 9, and the 10 forced labels then fall on the whole
                        // numbers 0 to 9.
                        leftAxis.axisMaximum = (maxValue / 60f)
                    leftAxis.setLabelCount(10, true)
                }

                leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                leftAxis.setDrawGridLines(false)

                leftAxis.valueFormatter = object: ValueFormatter()
                {
                    override fun getFormattedValue(value: Float): String
                    {
                        // Any value whose remainder by 2 is zero gets an empty label; other values
                        // are truncated to an integer and followed by the hour string, so 3.0
                        // shows as 3 plus that suffix.
                        return if(value % 2 == 0f) "" else value.toInt().toString() + mContext.getString(R.string.groot_hour)
                    }
                }
            }

            StatCategory.DISTANCE ->
            {
                val leftAxis = axisLeft
                leftAxis.axisMinimum = 0f
                // maxValue is already in miles or kilometers; the 10 forced labels split 0..max
                // evenly, so a maximum of 9 puts labels on 0, 1, ... 9.
                maxValue?.let {leftAxis.axisMaximum = it }
                leftAxis.setLabelCount(10, true)

                leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                leftAxis.setDrawGridLines(false)

                //Axis Label 표시 format
                leftAxis.valueFormatter = DistanceLabelFormatter()
            }
        }

        //Y축 오른쪽 숫자 제거
        val rightAxis = axisRight
        rightAxis.setDrawLabels(false)
        rightAxis.setDrawGridLines(false)
    }
}
