package app.post.callbacks

import com.dratatia.median.darkwebjy.bean.response.TagSubBean

/**
 * Gives a tag's name; used when joining names in TagSelectionListener.
 */
object TagNameSubMapper : (TagSubBean) -> String {
    override fun invoke(item: TagSubBean): String = item.name
}
