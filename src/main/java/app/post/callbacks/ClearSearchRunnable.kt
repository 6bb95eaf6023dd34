package app.post.callbacks

import com.dratatia.median.darkwebjy.ui.post.SelectTagsActivity

/** Shows every board again once the search field has been cleared. */
class ClearSearchRunnable(private val activity: SelectTagsActivity) : Runnable {
    override fun run() {
        // This is the same filter as the search action, applied to the field after it has been
        // cleared.
        activity.filterTags()
    }
}
