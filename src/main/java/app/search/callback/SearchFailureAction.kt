package app.search.callback

import com.dratatia.median.darkwebjy.ui.search.model.SearchInfoModel

import common.util.CommonUtils

class SearchFailureAction(
    private val dismissLoading: Boolean,
    private val model: SearchInfoModel
) : Function1<Exception, Unit> {

    /**
     * Same handling as the error action: the loading indicator is hidden only when dismissLoading
     * is set, and the error is dropped.
     */
    override fun invoke(error: Exception) {
        if (dismissLoading) {
            CommonUtils.setLoadingState(false, null, false, 6, model.loadingState)
        }
    }
}
