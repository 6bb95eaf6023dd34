/*
 * Sizes a bottom sheet dialog in onStart, after the superclass has started it. A positive width
 * sets the window's width with full height. A positive height sets the sheet view's height and the
 * peek height, then opens the sheet fully expanded. Zero or negative values leave the defaults.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dratatia.median.darkwebjy.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * A bottom sheet of a fixed size: [width] wide and, fully expanded, [height] high (0 keeps the
 * default).
 */
open class StrongBottomSheetDialog(
    context: Context?,
    private val width: Int = 0,
    private val height: Int = 0,
    theme: Int = 0
) : BottomSheetDialog(context!!, theme) {

    override fun onStart() {
        super.onStart()
        if (width > 0) {
            window?.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        if (height > 0) {
            findViewById<View>(R.id.design_bottom_sheet)?.let {
                it.layoutParams.height = height
                it.requestLayout()
            }
            // The peek height equals the sheet height, so the collapsed and expanded sheets are
            // the same size.
            behavior.peekHeight = height
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
