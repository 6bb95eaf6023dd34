package app.postlist.handlers

import common.util.CommonUtils
import com.dratatia.median.darkwebjy.ui.search.child.InfoModel

/**
 * 仅当对标签详细信息的 WEB 请求发生错误时调用的函数类。
 * @param infoModel 父 InfoModel 实例。
 */
class TagInfoErrorCallback(private val infoModel: InfoModel) : (Exception) -> Unit {
    /**
     * 请求失败时更新加载状态。
     * @param e 请求发生的异常。
     */
    override fun invoke(e: Exception) {
        // The exception is not shown or logged; only the loading state is cleared.
        CommonUtils.setLoadingState(false, null, false, 6, infoModel.loadingState)
    }
}
