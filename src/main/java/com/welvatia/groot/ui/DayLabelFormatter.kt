/*
 * Maps an X value from BarChartView back to its record, so value 1 uses records[0]; that record's
 * date string is parsed and formatted as a day through DateUtils, and values outside 1..size
 * return "0".
 */
package com.welvatia.groot.ui

import app.base2.DateUtils
import com.github.mikephil.charting.formatter.ValueFormatter
import finance.FinanceRecord
import java.util.Locale

class DayLabelFormatter(private val records: ArrayList<FinanceRecord>): ValueFormatter()
{
    override fun getFormattedValue(value: Float): String
    {
        return if(value.toInt() >= 1 && value.toInt() <= records.size)
        {
            DateUtils.getDay(Locale.getDefault(), DateUtils.convertStringToCalendar(records[value.toInt() - 1].date.toString()))
        }
        else "0"
    }
}
