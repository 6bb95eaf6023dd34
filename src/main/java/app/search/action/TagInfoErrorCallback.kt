/*
 * Passes the model's loadingState to CommonUtils.setLoadingState with fixed arguments when the
 * tag-info request fails, ignoring the exception.
 */
package app.search.action

import common.util.CommonUtils
import com.dratatia.median.darkwebjy.ui.search.TagInfoModel

class TagInfoErrorCallback(val model: TagInfoModel) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        CommonUtils.setLoadingState(false, null, false, 6, model.loadingState)
    }

}
