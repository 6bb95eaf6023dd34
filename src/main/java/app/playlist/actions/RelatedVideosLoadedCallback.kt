/*
 * On a successful reply that has a video, builds a list with that video first and its related
 * videos after it. It then replaces the fragment's list and scrolls to the top.
 */
package app.playlist.actions

import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListFragment
import kotlin.jvm.internal.Ref

internal class RelatedVideosLoadedCallback(
    private val fragment: PlayListFragment,
    private val handled: Ref.BooleanRef
) : (Boolean?, VideoDetailBean?) -> Unit {

    override fun invoke(isSuccess: Boolean?, bean: VideoDetailBean?) {
        if (isSuccess == true && bean != null) {
            val list: MutableList<VideoDetailBean> = ArrayList()
            list.add(bean)
            list.addAll(bean.relation_video)
            fragment.run {
                currentPosition = 0
                // The flag is shared through the Ref with whoever built this callback, and it is
                // set only on this success path.
                handled.element = true
                setVideoList(list)
                recyclerView().scrollToPosition(currentPosition)
            }
        }
    }
}
