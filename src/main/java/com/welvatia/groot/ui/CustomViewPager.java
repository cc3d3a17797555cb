/*
 * A ViewPager with a runtime switch for swiping. setPagingEnabled stores a flag, and the scroll
 * check, touch interception and touch handling all test it before handing over to ViewPager.
 */
package com.welvatia.groot.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public CustomViewPager (Context context) {
        super(context);
    }

    public CustomViewPager (Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // With paging off this reports that no view can scroll by dx, and the short-circuit skips
        // the base check entirely.
        return pagingEnabled && super.canScroll(v, checkV, dx, x, y);
    }

    public Boolean getPagingStatus() {
        return pagingEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return pagingEnabled && super.onInterceptTouchEvent(ev);
        }catch (IllegalArgumentException e){
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false while disabled leaves the touch unconsumed, so the pager never tracks a
        // drag.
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
