// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart, not served): YAxis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    protected boolean mDrawZeroLine;

    public YAxis(AxisDependency dependency) { mAxisDependency = dependency; }

    public void setPosition(YAxisLabelPosition position) { mPosition = position; }

    public void setDrawZeroLine(boolean enabled) { mDrawZeroLine = enabled; }
}
