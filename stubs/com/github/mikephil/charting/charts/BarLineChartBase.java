// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart, not served): BarLineChartBase, a chart on x/y axes; draws its bars and lines plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected XAxis mXAxis;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected int mMaxVisibleCount;
    protected boolean mPinchZoomEnabled;
    protected boolean mDrawGridBackground;
    protected boolean mDrawBorders;
    protected boolean mScaleEnabled;
    protected boolean mDrawBarShadow;
    protected boolean mDrawValueAboveBar;
    protected Paint mPaint;
    private float mLeft, mBottom, mMinX, mMinY, mScaleX, mScaleY;

    public BarLineChartBase(Context context) { super(context); }

    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    @Override
    protected void init() {
        super.init();
        mXAxis = new XAxis();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mMaxVisibleCount = 100;
        mScaleEnabled = true;
        mDrawValueAboveBar = true;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    public XAxis getXAxis() { return mXAxis; }

    public YAxis getAxisLeft() { return mAxisLeft; }

    public YAxis getAxisRight() { return mAxisRight; }

    public void setMaxVisibleValueCount(int count) { mMaxVisibleCount = count; }

    /**
     * Only stored: this stub has no touch handling, so this flag and the scale flag below do
     * nothing. In MPAndroidChart they enable pinch and axis scaling.
     */
    public void setPinchZoom(boolean enabled) { mPinchZoomEnabled = enabled; }

    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }

    public void setDrawBorders(boolean enabled) { mDrawBorders = enabled; }

    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }

    /** Draws the data sets; the x range is the entries' range widened by half a unit and the axis spaces. */
    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the grid background, the border and the data are drawn. MPAndroidChart also draws
        // axis lines, labels, grid lines, the legend and the description.
        super.onDraw(canvas);
        float[] r = contentRect();
        mPaint.setStyle(Paint.Style.FILL);
        if (mDrawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(r[0], r[1], r[2], r[3], mPaint);
        }
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(Color.BLACK);
            canvas.drawRect(r[0], r[1], r[2], r[3], mPaint);
        }
        if (mData == null || mData.getEntryCount() == 0) return;
        mMinX = mData.getXMin() - 0.5f - mXAxis.getSpaceMin();
        float maxX = mData.getXMax() + 0.5f + mXAxis.getSpaceMax();
        mMinY = mAxisLeft.getAxisMinimum();
        float maxY = mAxisLeft.getAxisMaximum();
        if (mMinY >= maxY) {
            mMinY = Math.min(0f, mData.getYMin());
            maxY = mData.getYMax();
        }
        if (maxY <= mMinY) maxY = mMinY + 1f;
        mLeft = r[0];
        mBottom = r[3];
        mScaleX = (r[2] - r[0]) / (maxX - mMinX);
        mScaleY = (r[3] - r[1]) / (maxY - mMinY) * mAnimator.getPhaseY();
        drawData(canvas);
    }

    private float px(float x) { return mLeft + (x - mMinX) * mScaleX; }

    private float py(float y) { return mBottom - (y - mMinY) * mScaleY; }

    private void drawValue(Canvas canvas, IDataSet<? extends Entry> set, Entry e, float x, float y) {
        // The limit is compared with the raw entry count; MPAndroidChart also multiplies the limit
        // by the current zoom scale.
        if (!set.isDrawValuesEnabled() || mData.getEntryCount() >= mMaxVisibleCount) return;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(set.getValueTextColor());
        mPaint.setTextSize(set.getValueTextSize() * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()), x, y, mPaint);
    }

    protected void drawBars(Canvas canvas, BarData data) {
        if (data == null) return;
        float half = data.getBarWidth() / 2f;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float top = py(Math.max(e.getY(), 0f)), bottom = py(Math.min(e.getY(), 0f));
                mPaint.setStyle(Paint.Style.FILL);
                if (mDrawBarShadow) {
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(px(e.getX() - half), contentRect()[1], px(e.getX() + half), mBottom, mPaint);
                }
                mPaint.setColor(set.getColor());
                canvas.drawRect(px(e.getX() - half), top, px(e.getX() + half), bottom, mPaint);
                drawValue(canvas, set, e, px(e.getX()), mDrawValueAboveBar ? top - 4f : top + mPaint.getTextSize());
            }
        }
    }

    /**
     * Draws straight segments and filled circles only; MPAndroidChart also honours a set's cubic
     * or stepped mode, area fill and circle holes.
     */
    protected void drawLines(Canvas canvas, LineData data) {
        if (data == null) return;
        float d = getResources().getDisplayMetrics().density;
        for (ILineDataSet set : data.getDataSets()) {
            Path path = new Path();
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (i == 0) path.moveTo(px(e.getX()), py(e.getY()));
                else path.lineTo(px(e.getX()), py(e.getY()));
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(set.getLineWidth() * d);
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(px(e.getX()), py(e.getY()), set.getCircleRadius() * d, mPaint);
                drawValue(canvas, set, e, px(e.getX()), py(e.getY()) - set.getCircleRadius() * d - 4f);
            }
        }
    }
}
