/*
 * Shows a clear icon in the end slot of an EditText only while the field has focus and text, and
 * empties the field when that icon is tapped. Text changes and focus changes both call
 * updateClearIcon, which swaps only the end drawable. onTouchEvent checks that this drawable is
 * present before clearing.
 */
package com.qunidayede.supportlibrary.widget

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat

/**
 * An EditText with a clear icon at its end, shown while it has focus and text; a tap on the icon
 * empties the field. The icon is the layout's drawableEnd, or the platform's clear icon.
 */
class ClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Declared before the init block so that the layout's end drawable is captured before
     * updateClearIcon can take it off.
     */
    private val clearIcon: Drawable = (compoundDrawablesRelative[2]
        ?: ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel)!!).apply {
        // setCompoundDrawablesRelative uses the drawable's own bounds, so without these it would
        // draw at zero size.
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }

    init {
        updateClearIcon()
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateClearIcon()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        updateClearIcon()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The hit strip is measured from the right edge: with width 300, paddingEnd 10 and
        // totalPaddingEnd 58, it runs from x 242 to 290. A hidden icon is null here, so taps then
        // pass through.
        if (event.action == MotionEvent.ACTION_UP && compoundDrawablesRelative[2] != null &&
            event.x >= width - totalPaddingEnd && event.x <= width - paddingEnd
        ) {
            // Clearing fires onTextChanged, which hides the icon; returning true consumes the
            // release.
            setText("")
            return true
        }
        return super.onTouchEvent(event)
    }

    private fun updateClearIcon() {
        val drawables = compoundDrawablesRelative
        val show = hasFocus() && !text.isNullOrEmpty()
        // The start, top and bottom drawables are passed back unchanged.
        setCompoundDrawablesRelative(drawables[0], drawables[1], if (show) clearIcon else null, drawables[3])
    }
}
