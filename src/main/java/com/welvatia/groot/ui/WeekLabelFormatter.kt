/*
 * Maps an X value to records[value - 1], parses that record's date string into a Calendar and
 * formats it with the chart's mContext; values outside 1..size return "0".
 */
package com.welvatia.groot.ui

import app.base2.DateUtils
import com.github.mikephil.charting.formatter.ValueFormatter
import finance.FinanceRecord

class WeekLabelFormatter(private val records: ArrayList<FinanceRecord>, val chart: BarChartView): ValueFormatter()
{
    override fun getFormattedValue(value: Float): String
    {
        return if(value.toInt() >= 1 && value.toInt() <= records.size)
        {
            DateUtils.displayGraphWeekDateWithDayofWeek(chart.mContext, DateUtils.convertStringToCalendar(records[value.toInt() - 1].date.toString()))
        }
        else "0"
    }
}
