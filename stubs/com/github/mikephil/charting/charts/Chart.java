// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart, not served): Chart, the base chart view holding its data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/** Every constructor calls init(); subclasses set their defaults there, not in field initialisers. */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    /**
     * With null or empty data the stub draws no chart, where MPAndroidChart shows its no-data text
     * instead.
     */
    protected T mData;
    protected Description mDescription;
    protected Legend mLegend;
    protected ChartAnimator mAnimator;
    protected OnChartValueSelectedListener mSelectionListener;
    protected float mExtraLeftOffset, mExtraTopOffset, mExtraRightOffset, mExtraBottomOffset;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        setWillNotDraw(false);
        mDescription = new Description();
        mLegend = new Legend();
        mAnimator = new ChartAnimator();
    }

    public T getData() { return mData; }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public Description getDescription() { return mDescription; }

    public Legend getLegend() { return mLegend; }

    public ChartAnimator getAnimator() { return mAnimator; }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) { mSelectionListener = listener; }

    public void animateY(int durationMillis) { mAnimator.animateY(durationMillis, this); }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = left;
        mExtraTopOffset = top;
        mExtraRightOffset = right;
        mExtraBottomOffset = bottom;
        invalidate();
    }

    /** Left, top, right, bottom of the drawing area in pixels (padding and extra offsets, in dp, removed). */
    protected float[] contentRect() {
        // Only padding and extra offsets are removed; MPAndroidChart also reserves room for axis
        // labels and the legend.
        float d = getResources().getDisplayMetrics().density;
        return new float[] {getPaddingLeft() + mExtraLeftOffset * d, getPaddingTop() + mExtraTopOffset * d,
                getWidth() - getPaddingRight() - mExtraRightOffset * d, getHeight() - getPaddingBottom() - mExtraBottomOffset * d};
    }
}
