package app.playlist.actions

import app.index.home.click.IgnoreExceptionHandler
import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListFragment
import com.dratatia.median.darkwebjy.view.text.ImageTextView

/**
 * Click action that sends a love request for the item's id.
 */
class LoveClickAction(
    private val fragment: PlayListFragment,
    private val item: VideoDetailBean,
    private val view: ImageTextView
) : (ImageTextView) -> Unit {
    override fun invoke(v: ImageTextView) {
        // Failures are ignored through IgnoreExceptionHandler; success goes to LoveCountAction.
        fragment.movieDoLove(item.id, LoveCountAction(view, fragment, item), IgnoreExceptionHandler)
    }
}
