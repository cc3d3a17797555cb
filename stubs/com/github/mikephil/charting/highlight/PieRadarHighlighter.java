// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart, not served): PieRadarHighlighter, the base of a radar chart's highlighter.
package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.charts.Chart;

import java.util.ArrayList;
import java.util.List;

public abstract class PieRadarHighlighter<T extends Chart> {
    protected T chart;
    protected List<Highlight> highlightBuffer = new ArrayList<>();

    public PieRadarHighlighter(T chart) { this.chart = chart; }

    protected abstract Highlight getClosestHighlight(int index, float x, float y);
}
