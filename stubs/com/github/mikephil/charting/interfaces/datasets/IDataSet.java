// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart, not served): IDataSet, what a chart reads from a data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

public interface IDataSet<T extends Entry> {
    int getEntryCount();

    T getEntryForIndex(int index);

    int getColor();

    boolean isDrawValuesEnabled();

    ValueFormatter getValueFormatter();

    int getValueTextColor();

    float getValueTextSize();

    void setValueTextSize(float size);

    YAxis.AxisDependency getAxisDependency();
}
