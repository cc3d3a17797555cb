// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart, not served): BarData, bar data sets with one bar width.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) { super(dataSets); }

    public BarData(IBarDataSet... dataSets) { super(dataSets); }

    public float getBarWidth() { return mBarWidth; }

    public void setBarWidth(float width) { mBarWidth = width; }

    /**
     * Moves the i-th entry of every set side by side into group i. Group i starts at
     * fromX + i * (groupSpace + sets * (barWidth + barSpace)); inside it, after groupSpace / 2, each
     * set takes barSpace / 2 + barWidth + barSpace / 2 in order, its bar centred in that slot.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int sets = mDataSets.size();
        int groups = 0;
        for (IBarDataSet set : mDataSets) groups = Math.max(groups, set.getEntryCount());
        float slot = mBarWidth + barSpace;
        float groupWidth = groupSpace + sets * slot;
        for (int i = 0; i < groups; i++) {
            float start = fromX + i * groupWidth + groupSpace / 2f;
            for (int s = 0; s < sets; s++) {
                IBarDataSet set = mDataSets.get(s);
                if (i < set.getEntryCount()) set.getEntryForIndex(i).setX(start + s * slot + slot / 2f);
            }
        }
    }
}
