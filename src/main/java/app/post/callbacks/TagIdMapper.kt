/*
 * Maps a tag to its id; used as a joinToString transform.
 */
package app.post.callbacks

import com.dratatia.median.darkwebjy.bean.response.TagSubBean

object TagIdMapper : (TagSubBean) -> String {
    override fun invoke(item: TagSubBean): String = item.id
}
