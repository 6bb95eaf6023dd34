/*
 * Applies the same loading-state call as the error path on success, then publishes the result,
 * possibly null, to stateLiveData. The cast throws unless that LiveData is mutable, and setting
 * value must happen on the main thread.
 */
package app.search.action

import androidx.lifecycle.MutableLiveData
import common.util.CommonUtils
import com.dratatia.median.darkwebjy.bean.response.tag.TagInfoBean
import com.dratatia.median.darkwebjy.ui.search.TagInfoModel

class TagInfoSuccessCallback(val model: TagInfoModel) : (TagInfoBean?) -> Unit {
    override fun invoke(infoBean: TagInfoBean?) {
        CommonUtils.setLoadingState(false, null, false, 6, model.loadingState)
        (model.stateLiveData as MutableLiveData<TagInfoBean?>).value = infoBean
    }
}
