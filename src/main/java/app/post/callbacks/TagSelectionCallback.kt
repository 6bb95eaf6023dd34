/*
 * Applies a tag selection to the activity: it stores the list, writes the joined names and ids to
 * the upload bean, and shows the names.
 */
package app.post.callbacks

import com.dratatia.median.darkwebjy.bean.response.TagSubBean
import com.dratatia.median.darkwebjy.ui.post.PostInputActivity

class TagSelectionCallback(private val activity: PostInputActivity) :(
        ArrayList<TagSubBean>
    ) -> Unit{
    override fun invoke(list:ArrayList<TagSubBean> ) {
        activity.selectedTags = list
        // Separators go between items only, so names A and B give "A  #B" and ids 1 and 2 give
        // "1,2"; an empty list gives empty strings.
        val tagNames = list.joinToString("  #", transform = TagNameMapper)
        val tagIds = list.joinToString(",", transform = TagIdMapper)
        activity.mUploadBean.tag_id = tagIds
        activity.mUploadBean.tag_names = tagNames
        activity.showTagNames(tagNames)
    }
}
