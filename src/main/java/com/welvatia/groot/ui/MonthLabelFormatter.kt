/*
 * Labels monthly bars with a month name: X value v selects the zero-based Calendar month v - 1, so
 * 3 gives the third month of the current year through DateUtils.getMonth, and values above
 * records.size return "0".
 */
package com.welvatia.groot.ui

import app.base2.DateUtils
import com.github.mikephil.charting.formatter.ValueFormatter
import finance.FinanceRecord
import java.util.Calendar
import java.util.Locale

class MonthLabelFormatter(private val records: ArrayList<FinanceRecord>): ValueFormatter()
{
    override fun getFormattedValue(value: Float): String
    {
        val calendar = Calendar.getInstance()

        return if(value.toInt() <= records.size)
        {
            // Setting the day to 1 first keeps a current date such as the 31st from rolling over
            // into the next month when the month field changes.
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.MONTH, (value - 1).toInt())
            DateUtils.getMonth(Locale.getDefault(), calendar)
        }
        else "0"
    }
}
