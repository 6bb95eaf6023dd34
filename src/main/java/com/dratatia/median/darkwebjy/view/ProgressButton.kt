package com.dratatia.median.darkwebjy.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A submit button that is enabled by its form ([setEnable]) and is disabled and dimmed while its
 * request runs ([setProgress]).
 */
class ProgressButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var enable = true
    private var progress = false

    fun setEnable(enable: Boolean) {
        this.enable = enable
        refresh()
    }

    fun setProgress(progress: Boolean) {
        this.progress = progress
        refresh()
    }

    private fun refresh() {
        isEnabled = enable && !progress
        alpha = if (isEnabled) 1f else 0.5f
    }
}
