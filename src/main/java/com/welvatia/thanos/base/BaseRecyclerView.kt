/*
 * A RecyclerView that steals touch events from its children only when its normal interception
 * agrees and the gesture detector reports a mostly vertical scroll, so horizontal drags stay with
 * the children. setTouchEnable can switch interception off entirely.
 */
package com.welvatia.thanos.base

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs

open class BaseRecyclerView : RecyclerView {
    private var touchEnabled = true
    private val gestureDetector = GestureDetector(context, VerticalScrollListener())

    // Only claims the gesture when the scroll is more vertical than horizontal
    inner class VerticalScrollListener : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            return abs(distanceY) > abs(distanceX)
        }
    }


    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Example: a drag with distanceX 10 and distanceY 4 makes onScroll return false, so the event
     * is not intercepted and the child receives it.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        if (!touchEnabled) false else super.onInterceptTouchEvent(ev) && gestureDetector.onTouchEvent(ev)

    /**
     * With false, onInterceptTouchEvent returns false for every event and touches pass straight to
     * child views.
     */
    fun setTouchEnable(onTouch: Boolean) {
        touchEnabled = onTouch
    }

}
