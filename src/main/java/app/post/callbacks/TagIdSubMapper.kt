package app.post.callbacks

import com.dratatia.median.darkwebjy.bean.response.TagSubBean

/**
 * Gives a tag's id; used when joining ids in TagSelectionListener.
 */
object TagIdSubMapper : (TagSubBean) -> String {
    override fun invoke(item: TagSubBean): String = item.id
}
