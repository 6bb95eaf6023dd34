package com.dratatia.median.darkwebjy.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text button on a rounded gold gradient.
 */
class GradientRoundCornerButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        background = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(0xFFF5D58B.toInt(), 0xFFD9A441.toInt())).apply {
            // 100 dp is more than half a usual button height, so GradientDrawable draws the ends
            // as half circles.
            cornerRadius = 100f * resources.displayMetrics.density
        }
    }
}
