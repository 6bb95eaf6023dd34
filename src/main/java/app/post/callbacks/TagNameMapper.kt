/*
 * Maps a tag to its name for joinToString when building tag text.
 */
package app.post.callbacks

import com.dratatia.median.darkwebjy.bean.response.TagSubBean

object TagNameMapper  : (TagSubBean) -> String {
    override fun invoke(item: TagSubBean): String = item.name
}
