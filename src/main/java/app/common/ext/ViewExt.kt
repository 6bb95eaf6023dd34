package app.common.ext

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * This is shared by every view that uses click, so a tap on one view also blocks a tap on another
 * within the interval.
 */
private var lastClickTime = 0L

/**
 * Runs [block] on a click of this view. A click that comes less than [interval] ms after the last
 * accepted one, on any view, is ignored, so a double tap does not act twice.
 */
fun <T : View> T.click(interval: Long = 500L, block: (T) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        // With the default 500 ms, clicks at 0 and 300 ms run only once; a click at 500 ms runs
        // again.
        if (now - lastClickTime >= interval) {
            lastClickTime = now
            block(this)
        }
    }
}

/** Shows [text] followed by [link]; a click on [link] calls [onClick] with it. */
fun TextView.setLinkText(text: String, link: String, onClick: (String) -> Unit) {
    val content = SpannableString(text + link)
    // The span covers only the link's characters, from text.length to the end.
    content.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick(link)
    }, text.length, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = content
    // Without LinkMovementMethod, a ClickableSpan receives no clicks.
    movementMethod = LinkMovementMethod.getInstance()
}
