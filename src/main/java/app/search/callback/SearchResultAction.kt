/*
 * Success callback for a search: it may first call setLoadingState with false on the model, then
 * posts the received list, even when null, into the MutableLiveData held as model.stateLive's
 * value.
 */
package app.search.callback

import androidx.lifecycle.MutableLiveData

import com.dratatia.median.darkwebjy.ui.search.model.SearchInfoModel

import common.util.CommonUtils

class SearchResultAction(
    private val dismissLoading: Boolean,
    private val model: SearchInfoModel
) : (List<Any>?) -> Unit {

    override fun invoke(searchList: List<Any>?) {
        if (dismissLoading) {
            CommonUtils.setLoadingState(false, null, false, 6, model.loadingState)
        }
        (model.stateLive.value as MutableLiveData<List<Any>>).value = searchList
    }
}
