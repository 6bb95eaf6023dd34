package app.common.ext

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View

/** [dp] density-independent pixels in pixels of this screen, rounded. */
fun dp2px(context: Context, dp: Number): Int =
    (dp.toFloat() * context.resources.displayMetrics.density + 0.5f).toInt()

fun screenWidth(activity: Activity): Int = displayMetrics(activity).widthPixels

fun screenHeight(activity: Activity): Int = displayMetrics(activity).heightPixels

/**
 * getMetrics fills the new DisplayMetrics in place, and that filled object is returned.
 */
private fun displayMetrics(activity: Activity): DisplayMetrics =
    DisplayMetrics().also { activity.windowManager.defaultDisplay.getMetrics(it) }

/** Animates the height of [view] from 0 to [height] ([expand]) or from [height] to 0. */
fun animateHeight(expand: Boolean, view: View, height: Int, durationMs: Long) {
    val animator = if (expand) ValueAnimator.ofInt(0, height) else ValueAnimator.ofInt(height, 0)
    animator.duration = durationMs
    animator.addUpdateListener {
        // Each frame reassigns layoutParams so the view is laid out again with the animated
        // height, e.g. 0 to 300 px over durationMs when expanding.
        view.layoutParams = view.layoutParams.apply { this.height = it.animatedValue as Int }
    }
    animator.start()
}
