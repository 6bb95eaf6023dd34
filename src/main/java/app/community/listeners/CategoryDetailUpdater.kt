/*
 * Pushes a loaded PostCategoryDetailBean into the view model's category detail LiveData. A null
 * value leaves the LiveData unchanged.
 */
package app.community.listeners

import com.dratatia.median.darkwebjy.bean.response.PostCategoryDetailBean
import com.dratatia.median.darkwebjy.ui.index.post.PostHomeViewModel

class CategoryDetailUpdater(private val viewModel: PostHomeViewModel) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        value as PostCategoryDetailBean?
        value?.run { viewModel.getCategoryDetailLiveData().value = this }
    }
}
