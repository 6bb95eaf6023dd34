/*
 * Runs when a tag info request succeeds. It clears the model's loading state with the same
 * arguments the error callback uses, then publishes the bean, which may be null.
 */
package app.postlist.handlers

import androidx.lifecycle.MutableLiveData
import common.util.CommonUtils
import com.dratatia.median.darkwebjy.bean.response.tag.TagInfoBean
import com.dratatia.median.darkwebjy.ui.search.child.InfoModel

/**
 * 仅当标签详细信息请求成功时调用的功能类。
 * @param infoModel 父 InfoModel 实例。
 */
class TagInfoSuccessCallback(private val infoModel: InfoModel) : (TagInfoBean?) -> Unit {
    /**
     * 更新加载状态并发布标签详情数据。
     * @param bean 请求返回的标签详情。
     */
    override fun invoke(bean: TagInfoBean?) {
        CommonUtils.setLoadingState(false, null, false, 6, infoModel.loadingState)
        // Setting value must happen on the main thread, and active observers such as
        // TagInfoObserver are called right away.
        infoModel.liveData.value = bean
    }
}
