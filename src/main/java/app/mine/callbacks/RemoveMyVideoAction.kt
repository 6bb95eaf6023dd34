/*
 * Action that asks the fragment to remove one video by its id and then refreshes the fragment's
 * list.
 */
package app.mine.callbacks

import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.ui.mine.RemoveMyVideosListFragment

 class RemoveMyVideoAction(
    private val fragment: RemoveMyVideosListFragment,
    private val item: VideoItemBean
) : () -> Unit {
    override fun invoke() {
        val vodId = item.id
        fragment.removeVideo(vodId)
        // Refresh is called as soon as removeVideo returns.
        fragment.refresh()
    }
}
