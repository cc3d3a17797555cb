// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart, not served): ChartData, the data sets one chart shows.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected final List<T> mDataSets;

    public ChartData() { mDataSets = new ArrayList<>(); }

    public ChartData(List<T> dataSets) { mDataSets = dataSets; }

    @SafeVarargs
    public ChartData(T... dataSets) { mDataSets = new ArrayList<>(Arrays.asList(dataSets)); }

    public List<T> getDataSets() { return mDataSets; }

    public int getDataSetCount() { return mDataSets.size(); }

    public T getDataSetByIndex(int index) { return mDataSets.get(index); }

    public void addDataSet(T dataSet) { mDataSets.add(dataSet); }

    public int getEntryCount() {
        int count = 0;
        for (T set : mDataSets) count += set.getEntryCount();
        return count;
    }

    public void setValueTextSize(float size) {
        for (T set : mDataSets) set.setValueTextSize(size);
    }

    /** Smallest (which 0) or largest (which 1) x (axis 0) or y (axis 1) over all entries; 0 when empty. */
    float bound(int axis, int which) {
        boolean any = false;
        float r = 0f;
        for (T set : mDataSets)
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float v = axis == 0 ? e.getX() : e.getY();
                if (!any || (which == 0 ? v < r : v > r)) r = v;
                any = true;
            }
        return r;
    }

    /**
     * Bounds are rescanned on every call and are 0 with no entries, whereas the library returns
     * cached bounds that stay at plus or minus Float.MAX_VALUE when empty.
     */
    public float getXMin() { return bound(0, 0); }

    public float getXMax() { return bound(0, 1); }

    public float getYMin() { return bound(1, 0); }

    public float getYMax() { return bound(1, 1); }
}
