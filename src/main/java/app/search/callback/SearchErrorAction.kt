/*
 * Error callback for a search request: when built with dismissLoading true it calls
 * setLoadingState with false on the model's loadingState; the exception itself is ignored.
 */
package app.search.callback

import com.dratatia.median.darkwebjy.ui.search.model.SearchInfoModel

import common.util.CommonUtils

class SearchErrorAction(
    private val dismissLoading: Boolean,
    private val model: SearchInfoModel
) : (Exception) -> Unit {

    override fun invoke(exception: Exception) {
        if (dismissLoading) {
            CommonUtils.setLoadingState(false, null, false, 6, model.loadingState)
        }
    }
}
