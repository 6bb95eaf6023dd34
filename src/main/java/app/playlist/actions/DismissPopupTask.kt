/*
 * Runnable that closes the fragment's popup window if it is showing, and does nothing when the
 * popup is already closed.
 */
package app.playlist.actions

import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListFragment

class DismissPopupTask(private val fragment: PlayListFragment) : Runnable {
    override fun run() {
        if (fragment.popupWindow!!.isShowing){
            fragment.popupWindow!!.dismiss()
        }
    }
}
