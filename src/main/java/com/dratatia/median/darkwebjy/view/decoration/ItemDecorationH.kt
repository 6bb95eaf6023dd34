package com.dratatia.median.darkwebjy.view.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal spacing: [space] px between neighbouring items and [edge] px before the first and
 * after the last one.
 */
class ItemDecorationH(private val space: Int, private val edge: Int = 0) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        outRect.left = if (position == 0) edge else space / 2
        outRect.right = if (position == count - 1) edge else space - space / 2
    }
}
