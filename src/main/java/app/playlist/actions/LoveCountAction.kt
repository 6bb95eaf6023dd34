/*
 * Flips the like view's selected state, moves its displayed count by one, and stores the new state
 * in the video's has_love as "y" or "n". The "点赞" placeholder counts as 0, and a result of 0 or -1
 * reverts to the placeholder. Text that is not a number keeps its value.
 */
package app.playlist.actions

import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListFragment
import com.dratatia.median.darkwebjy.view.text.ImageTextView

/**
 * 操作点赞数
 */
class LoveCountAction(
    val likeView: ImageTextView,
    val fragment: PlayListFragment,
    val videoDetail: VideoDetailBean
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        likeView.isSelected = !likeView.isSelected
        val isSelected = likeView.isSelected
        val source =
            if (likeView.text.toString() == "点赞") "0" else likeView.text.toString()
        if (null != source.toIntOrNull()) {
            if (isSelected) {
                likeView.text =
                    (source.toInt() + 1).toString()
            } else if (!isSelected) {
                likeView.text =
                    (source.toInt() - 1).toString()
            }
            if (likeView.text != "0") {
                if (likeView.text == "-1") {
                    likeView.text = "点赞"
                }
            } else {
                likeView.text = "点赞"
            }
        }
        // This runs outside the numeric check, so has_love still follows the selected state when
        // the label was not a number.
        videoDetail.has_love = if (likeView.isSelected) "y" else "n"
    }

}
