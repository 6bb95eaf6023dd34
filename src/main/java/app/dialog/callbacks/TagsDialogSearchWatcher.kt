/*
 * Filters TagsDialog's tag list as the search text changes. When the text is empty, it restores
 * the full allTags list; otherwise it keeps tags whose name or first_letter contains the text,
 * ignoring case.
 */
package app.dialog.callbacks

import android.text.Editable
import android.text.TextWatcher
import com.dratatia.median.darkwebjy.ui.dialog.TagsDialog

internal class TagsDialogSearchWatcher(private val dialog: TagsDialog) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Nothing happens while allTags is null. For example, typing b keeps tags whose name or
     * first_letter contains b or B.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        dialog.allTags?.let {
            // toMutableList always yields a new list, so later changes made through the adapter do
            // not alter allTags.
            dialog.adapter.setNewData(
                if (s.isNullOrEmpty()) {
                    it
                } else {
                    it.filter { t ->
                        (t.name?.contains(
                            s,
                            true
                        ) == true || (t.first_letter?.contains(s, true) == true))
                    }
                }.toMutableList()
            )
        }
    }

}
