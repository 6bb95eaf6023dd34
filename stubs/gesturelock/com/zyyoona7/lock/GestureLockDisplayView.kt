// Stand-in for GestureLockView (com.zyyoona7.lock), which no registry serves: the small preview
// that shows a gesture as a 3x3 grid of dots with the gesture's dots filled in.
package com.zyyoona7.lock

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

class GestureLockDisplayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val dotCount = 3
    private var answer: List<Int> = emptyList()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setAnswer(answer: List<Int>?) {
        this.answer = answer ?: emptyList()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cell = min(width, height).toFloat() / dotCount
        val left = (width - cell * dotCount) / 2
        val top = (height - cell * dotCount) / 2
        for (i in 0 until dotCount * dotCount) {
            paint.color = if (i in answer) Color.parseColor("#2196F3") else Color.parseColor("#BDBDBD")
            canvas.drawCircle(
                left + cell * (i % dotCount + 0.5f),
                top + cell * (i / dotCount + 0.5f),
                cell / 4,
                paint
            )
        }
    }
}
