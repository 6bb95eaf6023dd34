/*
 * Keeps a length counter in step with an input's text; only afterTextChanged acts, the two other
 * callbacks do nothing.
 */
package app.dialog.callbacks

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/** Shows the typed length against [max] in [countView], e.g. "3/10". */
class CountTextWatcher(private val countView: TextView, private val max: Int = 10) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // A null Editable counts as 0, so the default reads "0/10"; max is only shown, never
        // enforced.
        countView.text = "${s?.length ?: 0}/$max"
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
