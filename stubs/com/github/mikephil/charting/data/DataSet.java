// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart, not served): DataSet, a labelled list of entries with its drawing settings.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected final List<T> mEntries;
    protected final String mLabel;
    private int mColor = Color.rgb(140, 234, 255);
    private boolean mDrawValues = true;
    private boolean mDrawIcons = true;
    private ValueFormatter mValueFormatter;
    private int mValueTextColor = Color.BLACK;
    private float mValueTextSize = 17f;
    private YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;

    public DataSet(List<T> entries, String label) {
        mEntries = entries != null ? entries : new ArrayList<>();
        mLabel = label;
    }

    @Override public int getEntryCount() { return mEntries.size(); }

    @Override public T getEntryForIndex(int index) { return mEntries.get(index); }

    @Override public int getColor() { return mColor; }

    public void setColor(int color) { mColor = color; }

    public void setDrawValues(boolean enabled) { mDrawValues = enabled; }

    @Override public boolean isDrawValuesEnabled() { return mDrawValues; }

    public void setDrawIcons(boolean enabled) { mDrawIcons = enabled; }

    @Override public ValueFormatter getValueFormatter() {
        // A missing formatter becomes one that prints String.valueOf, whereas the library falls
        // back to its shared default formatter.
        if (mValueFormatter == null) mValueFormatter = new ValueFormatter() { };
        return mValueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) { mValueFormatter = formatter; }

    @Override public int getValueTextColor() { return mValueTextColor; }

    public void setValueTextColor(int color) { mValueTextColor = color; }

    @Override public float getValueTextSize() { return mValueTextSize; }

    /**
     * The size is stored as given, whereas the library converts it from dp to pixels.
     */
    @Override public void setValueTextSize(float size) { mValueTextSize = size; }

    @Override public YAxis.AxisDependency getAxisDependency() { return mAxisDependency; }

    public void setAxisDependency(YAxis.AxisDependency dependency) { mAxisDependency = dependency; }
}
