package app.mine.callbacks

import com.dratatia.median.darkwebjy.bean.response.HeadImageBean
import com.dratatia.median.darkwebjy.ui.mine.MineViewModel
import common.util.CommonUtils

/**
 * Clears the loading state, then publishes the list, including null, to headImages.
 */
class MineListHandler(private val viewModel: MineViewModel) : (List<*>?) -> Unit {
    override fun invoke(it: List<*>?) {
        CommonUtils.setLoadingState(false, null, false, 6, viewModel.loadingState)
        @Suppress("UNCHECKED_CAST")
        viewModel.headImages.setValue(it as List<HeadImageBean.HeadImagesBean>?)
    }
}
