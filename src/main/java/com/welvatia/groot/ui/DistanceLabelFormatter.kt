/*
 * Labels distance axis values; a value whose remainder by 2 is zero gets an empty label, and any
 * other value is truncated and given a unit, so 3.0 becomes "3Km" outside the US.
 */
package com.welvatia.groot.ui

import com.github.mikephil.charting.formatter.ValueFormatter
import java.util.Locale

class DistanceLabelFormatter: ValueFormatter()
{
    override fun getFormattedValue(value: Float): String
    {
        return if(value % 2 == 0f)
            ""
        else
        {
            value.toInt().toString() + if (Locale.getDefault().country == "US") "ml"
            else "Km"
        }
    }
}
