package support.util

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager

object KeyboardUtils {

    /** Hides the soft keyboard opened for [view]'s window; nothing for a null view. */
    fun hideKeyboard(view: View?) {
        view ?: return
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The height in pixels of what covers the bottom of [window]: the keyboard when it is open;
     * 0 before the window is laid out, when nothing can cover it yet.
     */
    fun getKeyboardHeight(window: Window): Int {
        val height = window.decorView.rootView.height
        // A zero height would make the subtraction below meaningless, so an unlaid window reports
        // nothing covered.
        if (height == 0) return 0
        val visible = Rect()
        window.decorView.getWindowVisibleDisplayFrame(visible)
        // visible.bottom is where the uncovered part of the window ends. A 2000 px root whose
        // frame ends at 1200 gives 800.
        return height - visible.bottom
    }
}
