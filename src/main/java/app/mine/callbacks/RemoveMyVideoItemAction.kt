package app.mine.callbacks

import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.ui.mine.RemoveMyVideosListFragment

 class RemoveMyVideoItemAction(
    private val fragment: RemoveMyVideosListFragment,
    private val item: VideoItemBean
) : () -> Unit {
    override fun invoke() {
        // Removes the video by its id first, then refreshes the list so the removal shows.
        val vodId = item.id
        fragment.removeVideo(vodId)
        fragment.refresh()
    }
}
