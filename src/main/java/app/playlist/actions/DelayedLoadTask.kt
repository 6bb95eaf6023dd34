/*
 * Runnable that starts play at whatever pending position the fragment holds at the moment it runs.
 */
package app.playlist.actions

import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListFragment

class DelayedLoadTask(private val fragment: PlayListFragment) : Runnable {
    override fun run() {
        fragment.startPlay(fragment.pendingPosition)
    }
}
