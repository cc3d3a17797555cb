/*
 * A ViewPager whose swiping can be turned off at runtime. One flag, set through setPagingEnabled,
 * is checked by the scroll check, touch interception and touch handling, and each of these defers
 * to the base pager only while the flag is true.
 */
package com.welvatia.groot.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ControlTouchViewPager extends ViewPager {
    /**
     * Starts true, so the pager swipes normally until setPagingEnabled(false) is called.
     */
    private boolean pagingEnabled = true;

    public ControlTouchViewPager (Context context) {
        super(context);
    }

    public ControlTouchViewPager (Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // Control page scroll
        return pagingEnabled && super.canScroll(v, checkV, dx, x, y);
    }

    public Boolean getPagingStatus() {
        return pagingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Control screen's draggable
        try {
            return pagingEnabled && super.onInterceptTouchEvent(ev);
        }catch (IllegalArgumentException e){
            // An IllegalArgumentException from the base interception is printed and the event is
            // left unintercepted, so it goes on to the child views instead of propagating.
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touching a disabled screen has no effect on screen scrolling.
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public void removeView(View view) {
        super.removeView(view);
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }

}
