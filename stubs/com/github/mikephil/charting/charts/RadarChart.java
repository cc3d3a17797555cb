// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart, not served): RadarChart, the geometry of a radar (web) chart; draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.utils.MPPointF;

public class RadarChart extends Chart<RadarData> {
    protected float mRotationAngle;

    public RadarChart(Context context) { super(context); }

    public RadarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public RadarChart(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    protected void init() {
        super.init();
        mRotationAngle = 270f;
    }

    public float getRotationAngle() { return mRotationAngle; }

    public MPPointF getCenterOffsets() {
        float[] r = contentRect();
        return MPPointF.getInstance((r[0] + r[2]) / 2f, (r[1] + r[3]) / 2f);
    }

    public float distanceToCenter(float x, float y) {
        MPPointF c = getCenterOffsets();
        return (float) Math.hypot(x - c.x, y - c.y);
    }

    public float getYChartMin() { return mData == null ? 0f : Math.min(0f, mData.getYMin()); }

    /** Pixels per value unit: the web's radius over the value range. */
    public float getFactor() {
        float[] r = contentRect();
        float range = mData == null ? 1f : mData.getYMax() - getYChartMin();
        return Math.min(r[2] - r[0], r[3] - r[1]) / 2f / (range > 0f ? range : 1f);
    }

    /** Degrees between two spokes, one spoke per entry of the largest set. */
    public float getSliceAngle() {
        int n = 0;
        if (mData != null) for (int i = 0; i < mData.getDataSetCount(); i++) n = Math.max(n, mData.getDataSetByIndex(i).getEntryCount());
        return 360f / Math.max(n, 1);
    }
}
