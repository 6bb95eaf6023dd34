/*
 * Gives each RecyclerView cell offsets so that every gap between columns is the same width and
 * each cell in a row loses the same width, then fills those offsets with one colour. The Builder
 * collects the spans, edge flags and colour. build() hands the builder itself to the decoration.
 * getItemOffsets reads the builder on every layout pass, and onDraw paints around each laid-out
 * child.
 */
package com.qunidayede.supportlibrary.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Spacing between the cells of a grid (a linear list counts as one column), painted in the
 * builder's colour. Spans are in pixels.
 */
class GridItemDecoration(private val builder: Builder) : RecyclerView.ItemDecoration() {

    /**
     * The colour is copied here once, so setColor has to run before build() for the paint to get
     * it.
     */
    private val paint = Paint().apply { color = builder.paintColor }

    /**
     * setColor needs a non-null context; the other settings work without one.
     */
    class Builder(private val context: Context?) {
        /**
         * Zero means no colour: onDraw then paints nothing, and the gaps show whatever is behind
         * the list.
         */
        internal var paintColor: Int = 0

        /** Space between two columns. */
        var horizontalSpan: Int = 0

        /** Space between two rows. */
        var verticalSpan: Int = 0

        /** Space above the first row. */
        var showFirstLine: Boolean = false

        /** Space below the last row. */
        var showLastLine: Boolean = false

        /** Space on the outer left and right of the grid. */
        var showSideLine: Boolean = false

        fun setColor(@ColorRes res: Int): Builder {
            paintColor = ContextCompat.getColor(context!!, res)
            return this
        }

        /**
         * The decoration keeps this builder, so span and flag changes made later apply on the next
         * layout pass.
         */
        fun build(): GridItemDecoration = GridItemDecoration(this)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = spanCount(parent)
        val itemCount = state.itemCount
        // The span index from the layout params gives the true column when items take more than
        // one span; other managers fall back to the position modulo the span count.
        val column = when (val params = view.layoutParams) {
            is GridLayoutManager.LayoutParams -> params.spanIndex
            is StaggeredGridLayoutManager.LayoutParams -> params.spanIndex
            else -> position % spanCount
        }
        // Rows count lines of spanCount positions: with 3 spans and 7 items, position 6 is row 2,
        // which is also the last row.
        val row = position / spanCount
        val lastRow = (itemCount - 1) / spanCount
        val h = builder.horizontalSpan
        if (builder.showSideLine) {
            // With outer edges every gap is h: with 3 spans and h 30, the columns get left/right
            // 30/10, 20/20 and 10/30.
            outRect.left = h - column * h / spanCount
            outRect.right = (column + 1) * h / spanCount
        } else {
            // Without outer edges, 3 spans and h 30 give 0/20, 10/10 and 20/0, so inner gaps stay
            // 30 and each cell loses 20.
            outRect.left = column * h / spanCount
            outRect.right = h - (column + 1) * h / spanCount
        }
        // Only the first row may get a top offset; the other rows take their gap from the bottom
        // of the row above, so gaps are not doubled.
        outRect.top = if (row == 0 && builder.showFirstLine) builder.verticalSpan else 0
        outRect.bottom = if (row < lastRow || builder.showLastLine) builder.verticalSpan else 0
    }

    /**
     * Paints, under the children, the four bands between each child's decorated bounds (margins
     * included) and its own edges. The side bands span only the child's height, so the corners are
     * painted once.
     */
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (builder.paintColor == 0) return
        val bounds = Rect()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            c.drawRect(bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), child.top.toFloat(), paint)
            c.drawRect(bounds.left.toFloat(), child.bottom.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat(), paint)
            c.drawRect(bounds.left.toFloat(), child.top.toFloat(), child.left.toFloat(), child.bottom.toFloat(), paint)
            c.drawRect(child.right.toFloat(), child.top.toFloat(), bounds.right.toFloat(), child.bottom.toFloat(), paint)
        }
    }

    /**
     * Any other or missing manager counts as one column, so a linear list gets side offsets only
     * when showSideLine is set.
     */
    private fun spanCount(parent: RecyclerView): Int = when (val manager = parent.layoutManager) {
        is GridLayoutManager -> manager.spanCount
        is StaggeredGridLayoutManager -> manager.spanCount
        else -> 1
    }
}
