// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart, not served): ChartAnimator, the drawing phases (0..1) a chart animates.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;
import android.view.View;

public class ChartAnimator {
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public float getPhaseX() { return mPhaseX; }

    public float getPhaseY() { return mPhaseY; }

    public void animateY(int durationMillis, View target) {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(durationMillis);
        a.addUpdateListener(v -> {
            mPhaseY = (float) v.getAnimatedValue();
            target.invalidate();
        });
        a.start();
    }
}
