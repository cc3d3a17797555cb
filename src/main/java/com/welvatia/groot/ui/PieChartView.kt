/*
 * A View that draws its own pie and takes only the colour sets from the chart library. setData
 * replaces the held records with a copy of the given list and asks for a redraw. onDraw then works
 * out every slice again from those records on each pass, reusing only the Paint and RectF.
 */
package com.welvatia.groot.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.finance.FinanceRecord
import com.github.mikephil.charting.utils.ColorTemplate

/**
 * Pie of the given records, one slice per record sized by its money, drawn clockwise from the top
 * in list order. Slice colours follow the palette order FinanceChartFragment uses for its legend.
 */
class PieChartView : View {

    private val items = ArrayList<FinanceRecord>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val oval = RectF()
    /**
     * Slice i takes colour i modulo this list's size, so slice colours wrap once there are more
     * records than colours.
     */
    private val colors = ArrayList<Int>().apply {
        addAll(ColorTemplate.VORDIPLOM_COLORS.toList())
        addAll(ColorTemplate.JOYFUL_COLORS.toList())
        addAll(ColorTemplate.COLORFUL_COLORS.toList())
        addAll(ColorTemplate.LIBERTY_COLORS.toList())
        addAll(ColorTemplate.PASTEL_COLORS.toList())
        add(ColorTemplate.getHoloBlue())
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setData(data: List<FinanceRecord>) {
        items.clear()
        items.addAll(data)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val total = items.sumOf { it.money.toDouble() }
        // An empty list or an all-zero total draws nothing, which also avoids dividing by zero
        // below.
        if (total <= 0.0) return
        // The pie is the largest square inside the padding, centred: a 400 by 300 view with no
        // padding gives size 300, left 50, top 0.
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2
        oval.set(left, top, left + size, top + size)
        var start = -90f
        items.forEachIndexed { index, item ->
            val sweep = (item.money / total * 360).toFloat()
            paint.color = colors[index % colors.size]
            canvas.drawArc(oval, start, sweep, true, paint)
            start += sweep
        }
    }
}
