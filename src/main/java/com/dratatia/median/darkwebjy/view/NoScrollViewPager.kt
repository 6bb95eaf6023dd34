package com.dratatia.median.darkwebjy.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A pager that does not follow swipes: its page changes only in code (the home screen's bottom
 * tabs), so the pages' own horizontal scrolling keeps its touches.
 */
class NoScrollViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /**
     * The pager never intercepts, so every touch reaches the current page's own views.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = false

    /**
     * Touches that reach the pager are refused too, so a swipe never moves the page;
     * setCurrentItem still does.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean = false
}
