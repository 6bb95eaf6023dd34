package app.post.callbacks

import com.dratatia.median.darkwebjy.ui.post.PostInputActivity

/**
 * Does the same work as TagSelectionCallback, using the Sub mappers.
 */
class TagSelectionListener(private val activity: PostInputActivity) : (java.util.ArrayList<com.dratatia.median.darkwebjy.bean.response.TagSubBean>) -> Unit {
    override fun invoke(list: java.util.ArrayList<com.dratatia.median.darkwebjy.bean.response.TagSubBean>) {
        activity.selectedTags = list
        // For tags named "a" and "b", this gives "a  #b"; an empty list gives "".
        val tagNames = list.joinToString("  #", transform = TagNameSubMapper)
        // For ids 1 and 2, this gives "1,2", stored as the bean's tag_id.
        val tagIds = list.joinToString(",", transform = TagIdSubMapper)
        activity.mUploadBean.tag_id = tagIds
        activity.mUploadBean.tag_names = tagNames
        activity.showTagNames(tagNames)
    }

}
