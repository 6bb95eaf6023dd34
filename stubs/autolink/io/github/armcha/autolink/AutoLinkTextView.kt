// Stand-in for AutoLinkTextView V2 (io.github.armcha.autolink), which no registry serves: a text
// view that finds the parts of its text matching the added modes, styles them with the spans
// given for each mode, and reports a tap on one to the onAutoLinkClick callback.
package io.github.armcha.autolink

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class AutoLinkTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    // The text view's constructor calls setText before these are initialised; setText leaves
    // such text as it is.
    private lateinit var modes: MutableList<Mode>
    private lateinit var spans: MutableMap<Mode, List<CharacterStyle>>
    private var clickListener: ((AutoLinkItem) -> Unit)? = null

    init {
        modes = ArrayList()
        spans = HashMap()
    }

    fun addAutoLinkMode(vararg modes: Mode) {
        this.modes.addAll(modes)
    }

    fun addSpan(mode: Mode, vararg spans: CharacterStyle) {
        this.spans[mode] = spans.toList()
    }

    fun onAutoLinkClick(body: (AutoLinkItem) -> Unit) {
        clickListener = body
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!::modes.isInitialized || text.isNullOrEmpty() || modes.isEmpty()) {
            super.setText(text, type)
            return
        }
        val spannable = SpannableString(text)
        for (mode in modes) {
            // Every mode is cast to MODE_CUSTOM in this stub, so any other mode throws, unlike the
            // library, which also matches built-in modes such as URL and hashtag.
            val regexes = (mode as MODE_CUSTOM).regex
            for (regex in regexes) {
                Regex(regex).findAll(text).forEach { match ->
                    val item = AutoLinkItem(match.range.first, match.range.last + 1, match.value, mode)
                    spannable.setSpan(LinkSpan(item), item.startPoint, item.endPoint, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    spans[mode]?.forEach {
                        // A span object can mark only one range, so each match gets its own wrapper.
                        spannable.setSpan(
                            CharacterStyle.wrap(it), item.startPoint, item.endPoint,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        }
        super.setText(spannable, BufferType.SPANNABLE)
        movementMethod = LinkMovementMethod.getInstance()
    }

    private inner class LinkSpan(private val item: AutoLinkItem) : ClickableSpan() {
        override fun onClick(widget: View) {
            clickListener?.invoke(item)
        }

        // The look of a link comes only from the spans given to addSpan.
        override fun updateDrawState(ds: TextPaint) {}
    }
}
