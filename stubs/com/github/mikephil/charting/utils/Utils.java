// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart, not served): Utils, the polar-to-pixel helper.
package com.github.mikephil.charting.utils;

public final class Utils {
    private Utils() { }

    /** Writes into out the point dist pixels from center at angle degrees (clockwise from 3 o'clock). */
    public static void getPosition(MPPointF center, float dist, float angle, MPPointF out) {
        double rad = Math.toRadians(angle);
        out.x = (float) (center.x + dist * Math.cos(rad));
        out.y = (float) (center.y + dist * Math.sin(rad));
    }
}
