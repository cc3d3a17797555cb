/*
 * Asks the system not to claim edge gestures anywhere over a given view. If the view already has a
 * settled layout, the exclusion is set at once; otherwise a one-shot layout listener sets it after
 * the next layout pass. One shared Rect, wrapped in a lazily built one-item list, is resized to
 * the view before it is passed.
 */
package view.gesture

import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat

class GestureExclusionHelper(view: View) {

    private val rect = Rect()

    private val exclusionRects by lazy {
        listOf(rect)
    }

    init {
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            ViewCompat.setSystemGestureExclusionRects(view, refreshExclusionRects(view))
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first, so only the first layout sets the rect
                    // and later size changes do not update it.
                    v.removeOnLayoutChangeListener(this)
                    ViewCompat.setSystemGestureExclusionRects(v, refreshExclusionRects(v))
                }
            })
        }
    }

    private fun refreshExclusionRects(view: View): List<Rect> {
        setRectToViewSize(rect, view)
        return getCachedRects()
    }

    private fun getCachedRects(): List<Rect> {
        return exclusionRects
    }

    private fun setRectToViewSize(rect: Rect, view: View): Rect {
        // Coordinates are relative to the view itself; for example, a 1080 by 200 view gives
        // Rect(0, 0, 1080, 200).
        rect.set(0, 0, view.width, view.height)
        return rect
    }
}
