// Stand-in for GestureLockView (com.zyyoona7.lock), which no registry serves: a pattern-lock
// view written from the app's callers. It draws a square grid of dots, records the dots one
// stroke touches, and either sets a new gesture (asked twice) or checks one against the answer.
package com.zyyoona7.lock

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.hypot
import kotlin.math.min

class GestureLockLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnLockResetListener {
        /** The stroke joined [connectCount] dots, fewer than the [minCount] a new gesture needs. */
        fun onConnectCountUnmatched(connectCount: Int, minCount: Int)

        /** The first drawing of the new gesture is done; the user is asked to draw it again. */
        fun onFirstPasswordFinished(answerList: List<Int>?)

        /** The second drawing is done: [isMatched] tells whether it repeats the first. */
        fun onSetPasswordFinished(isMatched: Boolean, answerList: List<Int>?)
    }

    interface OnLockVerifyListener {
        /** A dot (its index, row by row from 0) joined the stroke. */
        fun onGestureSelected(id: Int)

        /** The stroke ended; [isMatched] tells whether it equals the answer. */
        fun onGestureFinished(isMatched: Boolean)

        /** No tries are left. */
        fun onGestureTryTimesBoundary()
    }

    companion object {
        const val RESET_MODE = 0
        const val VERIFY_MODE = 1
    }

    private enum class State { NORMAL, TOUCHING, MATCHED, UNMATCHED }

    private var mode = RESET_MODE
    private var dotCount = 3
    private var minCount = 4
    private var answer: List<Int> = emptyList()
    private var firstAnswer: List<Int>? = null
    private var touchable = true
    private var state = State.NORMAL

    /** Tries left in verify mode; each unmatched gesture takes one. */
    var tryTimes = 5

    private var touchedColor = Color.parseColor("#2196F3")
    private var matchedColor = Color.parseColor("#4CAF50")
    private val unmatchedColor = Color.parseColor("#F44336")
    private val normalColor = Color.parseColor("#BDBDBD")

    private val selected = ArrayList<Int>()
    private var fingerX = 0f
    private var fingerY = 0f

    private var resetListener: OnLockResetListener? = null
    private var verifyListener: OnLockVerifyListener? = null

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val pathPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }

    fun setMode(mode: Int) {
        this.mode = mode
        firstAnswer = null
        resetGesture()
    }

    fun setDotCount(count: Int) {
        dotCount = count
        resetGesture()
    }

    /** The stored answer, for example "[0, 1, 2, 5]" as List.toString() writes it. */
    fun setAnswer(answer: String) {
        this.answer = Regex("\\d+").findAll(answer).map { it.value.toInt() }.toList()
    }

    fun setTouchedPathColor(color: Int) {
        touchedColor = color
        invalidate()
    }

    fun setMatchedPathColor(color: Int) {
        matchedColor = color
        invalidate()
    }

    fun setTouchable(touchable: Boolean) {
        this.touchable = touchable
    }

    fun setOnLockResetListener(listener: OnLockResetListener?) {
        resetListener = listener
    }

    fun setOnLockVerifyListener(listener: OnLockVerifyListener?) {
        verifyListener = listener
    }

    /** Clears the drawn stroke; in reset mode a first drawing already made is kept. */
    fun resetGesture() {
        selected.clear()
        state = State.NORMAL
        invalidate()
    }

    private fun cellSize(): Float = min(width, height).toFloat() / dotCount

    private fun centerX(index: Int): Float =
        (width - cellSize() * dotCount) / 2 + cellSize() * (index % dotCount + 0.5f)

    private fun centerY(index: Int): Float =
        (height - cellSize() * dotCount) / 2 + cellSize() * (index / dotCount + 0.5f)

    private fun dotAt(x: Float, y: Float): Int? {
        val radius = cellSize() * 0.35f
        return (0 until dotCount * dotCount).firstOrNull {
            hypot(x - centerX(it), y - centerY(it)) <= radius
        }
    }

    private fun select(x: Float, y: Float) {
        val dot = dotAt(x, y) ?: return
        if (dot in selected) return
        selected.add(dot)
        verifyListener?.takeIf { mode == VERIFY_MODE }?.onGestureSelected(dot)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!touchable) return false
        fingerX = event.x
        fingerY = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                selected.clear()
                state = State.TOUCHING
                select(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> select(event.x, event.y)
            MotionEvent.ACTION_UP -> finishGesture()
            MotionEvent.ACTION_CANCEL -> resetGesture()
        }
        invalidate()
        return true
    }

    private fun finishGesture() {
        if (selected.isEmpty()) {
            state = State.NORMAL
            return
        }
        val drawn = ArrayList(selected)
        if (mode == VERIFY_MODE) {
            val matched = drawn == answer
            if (!matched) tryTimes--
            state = if (matched) State.MATCHED else State.UNMATCHED
            verifyListener?.onGestureFinished(matched)
            if (!matched && tryTimes <= 0) verifyListener?.onGestureTryTimesBoundary()
            return
        }
        if (drawn.size < minCount) {
            state = State.UNMATCHED
            resetListener?.onConnectCountUnmatched(drawn.size, minCount)
            return
        }
        val first = firstAnswer
        if (first == null) {
            firstAnswer = drawn
            state = State.MATCHED
            resetListener?.onFirstPasswordFinished(drawn)
        } else {
            val matched = drawn == first
            state = if (matched) State.MATCHED else State.UNMATCHED
            resetListener?.onSetPasswordFinished(matched, first)
        }
    }

    private fun activeColor(): Int = when (state) {
        State.MATCHED -> matchedColor
        State.UNMATCHED -> unmatchedColor
        else -> touchedColor
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cell = cellSize()
        if (cell <= 0f) return
        val color = activeColor()
        pathPaint.color = color
        pathPaint.strokeWidth = cell / 20
        for (i in 1 until selected.size) {
            canvas.drawLine(
                centerX(selected[i - 1]), centerY(selected[i - 1]),
                centerX(selected[i]), centerY(selected[i]), pathPaint
            )
        }
        if (state == State.TOUCHING && selected.isNotEmpty()) {
            canvas.drawLine(centerX(selected.last()), centerY(selected.last()), fingerX, fingerY, pathPaint)
        }
        for (i in 0 until dotCount * dotCount) {
            val chosen = i in selected
            dotPaint.color = if (chosen) color else normalColor
            canvas.drawCircle(centerX(i), centerY(i), if (chosen) cell / 6 else cell / 10, dotPaint)
        }
    }
}
