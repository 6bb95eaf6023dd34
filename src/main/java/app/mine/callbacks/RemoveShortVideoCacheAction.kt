/*
 * No-argument action bound to one video item. When invoked, it asks the fragment to remove the
 * cache entry for that item's id.
 */
package app.mine.callbacks

import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.ui.mine.RemoveShortVideoCacheListFragment

class RemoveShortVideoCacheAction(
    private val fragment: RemoveShortVideoCacheListFragment,
    private val item: VideoItemBean
) : () -> Unit {

    override fun invoke() {
        fragment.removeCache(item.id)
    }
}
