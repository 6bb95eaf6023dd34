/*
 * Puts a loaded tag list into the post view model's tag LiveData after updating the loading state;
 * a null list or null entries pass through unchanged.
 */
package app.post.callbacks

import com.dratatia.median.darkwebjy.bean.response.TagSubBean
import com.dratatia.median.darkwebjy.ui.post.PostViewModel
import common.util.CommonUtils

class TagListCallback(private val viewModel: PostViewModel) : (MutableList<TagSubBean?>?) -> Unit {
    override fun invoke(bean: MutableList<TagSubBean?>?) {
        CommonUtils.setLoadingState(false, null, false, 6, viewModel.loadingState)
        viewModel.getTagListLiveData().value = bean
    }
}
