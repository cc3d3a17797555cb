// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart, not served): MPPointF, a point in pixels.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public static MPPointF getInstance(float x, float y) {
        MPPointF p = new MPPointF();
        p.x = x;
        p.y = y;
        return p;
    }
}
