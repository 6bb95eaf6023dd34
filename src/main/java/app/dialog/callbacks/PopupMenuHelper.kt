package app.dialog.callbacks

import android.view.View
import android.widget.PopupMenu

/**
 * A drop-down menu of text options under an anchor view.
 */
object PopupMenuHelper {

    /** Shows [options] under [anchor]; the chosen option's text goes to [onSelect]. */
    fun show(anchor: View, options: List<String>, onSelect: (String) -> Unit) {
        val menu = PopupMenu(anchor.context, anchor)
        // Options are added by title only, so two equal texts cannot be told apart in onSelect.
        options.forEach { menu.menu.add(it) }
        menu.setOnMenuItemClickListener {
            onSelect(it.title.toString())
            // Returning true marks the click as handled.
            true
        }
        menu.show()
    }
}
