// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart, not served): LineDataSet.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private float mLineWidth = 2.5f;
    private int mCircleColor = Color.rgb(140, 234, 255);
    private float mCircleRadius = 8f;
    private int mFillColor = Color.rgb(140, 234, 255);
    private Mode mMode = Mode.LINEAR;

    public LineDataSet(List<Entry> entries, String label) { super(entries, label); }

    @Override public float getLineWidth() { return mLineWidth; }

    /**
     * The width is stored as given, whereas the library limits it to at most 10 and converts it
     * from dp to pixels.
     */
    public void setLineWidth(float width) { mLineWidth = width; }

    @Override public int getCircleColor() { return mCircleColor; }

    public void setCircleColor(int color) { mCircleColor = color; }

    @Override public float getCircleRadius() { return mCircleRadius; }

    public void setCircleRadius(float radius) { mCircleRadius = radius; }

    public void setFillColor(int color) { mFillColor = color; }

    public Mode getMode() { return mMode; }

    public void setMode(Mode mode) { mMode = mode; }
}
