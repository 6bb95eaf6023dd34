/*
 * Marks the item as the fragment's current video, then loads its lines, and LineSelectionCallback
 * applies the result at the fragment's current position.
 */
package app.playlist.actions

import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListFragment

class PlayVideoAction(
    private val fragment: PlayListFragment,
    private val item: VideoDetailBean
) : (Boolean) -> Unit {
    override fun invoke(loaded: Boolean) {
        fragment.currentVideoId = item.id
        fragment.loadLines(item.id, LineSelectionCallback(fragment))
    }
}
