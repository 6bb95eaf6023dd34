package support.util

import android.view.View
import android.view.ViewTreeObserver
import android.view.Window

/**
 * Keeps [view] above the soft keyboard: when the covered height of [window] changes, the view's
 * bottom padding becomes [paddingBottom] plus the height the keyboard adds. [keyboardHeight] holds
 * the covered height last seen; its value at creation is taken as the keyboard closed.
 */
class KeyboardFixListener(
    private val window: Window,
    private val keyboardHeight: IntArray,
    private val view: View,
    private val paddingBottom: Int
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Read once at construction. Later heights are measured against it: with 48 closed and 848
     * open, the padding grows by 800.
     */
    private val closedHeight = keyboardHeight[0]

    override fun onGlobalLayout() {
        val height = KeyboardUtils.getKeyboardHeight(window)
        // Padding is set only on a change, because setPadding asks for another layout, which calls
        // this listener again.
        if (height != keyboardHeight[0]) {
            keyboardHeight[0] = height
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, paddingBottom + height - closedHeight)
        }
    }
}
