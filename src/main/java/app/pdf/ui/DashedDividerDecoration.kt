package app.pdf.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a horizontal dashed divider below each RecyclerView item.
 */
class DashedDividerDecoration : RecyclerView.ItemDecoration() {

    val dividerPaint = Paint().apply {
        color       = Color.parseColor("#888888")   // subtle grey
        style       = Paint.Style.STROKE
        strokeWidth = 1f
        // Width and dash lengths are raw pixels, not scaled for density.
        pathEffect  = DashPathEffect(floatArrayOf(10f, 10f), 0f) // 10px dash, 10px gap
    }

    /**
     * No vertical offset is reserved, so the line sits in the item's bottom margin or directly on
     * its bottom edge.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Give a bit of horizontal room on both sides of each item
        outRect.set(8, 0, 8, 0) // left, top, right, bottom
    }

    /**
     * RecyclerView calls onDraw before drawing item views, so items paint over the line where they
     * overlap it.
     */
    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val childCount = parent.childCount
        // Only attached children are visited, so each visible item, including the last, gets a
        // line.
        for (i in 0 until childCount) {
            val child    = parent.getChildAt(i)
            val params   = child.layoutParams as RecyclerView.LayoutParams
            val leftX    = parent.paddingLeft + 16          // indent slightly
            val rightX   = parent.width - parent.paddingRight - 16
            val dividerY = child.bottom + params.bottomMargin  // just below the item

            canvas.drawLine(leftX.toFloat(), dividerY.toFloat(),
                rightX.toFloat(),  dividerY.toFloat(), dividerPaint)
        }
    }
}
