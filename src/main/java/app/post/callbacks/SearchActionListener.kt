package app.post.callbacks

import android.view.KeyEvent
import android.widget.TextView
import com.dratatia.median.darkwebjy.ui.post.SelectTagsActivity

/** The keyboard's search action filters the boards by the typed text. */
class SearchActionListener(private val activity: SelectTagsActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        activity.filterTags()
        // Returning true marks the action as handled, so the editor's default action does not run.
        return true
    }
}
