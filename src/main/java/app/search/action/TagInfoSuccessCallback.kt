package app.search.action

import androidx.lifecycle.MutableLiveData
import com.android.tools.r8.GeneratedOutlineSupport
import com.dratatia.median.darkwebjy.bean.response.tag.TagInfoBean
import com.dratatia.median.darkwebjy.ui.search.TagInfoModel

/**
 * Resets the load state, then publishes the result, which may be null.
 */
class TagInfoSuccessCallback(val model: TagInfoModel) : (TagInfoBean?) -> Unit {
    override fun invoke(infoBean: TagInfoBean?) {
        GeneratedOutlineSupport.k0(false, null, false, 6, model.loadState())
        (model.stateLiveData as MutableLiveData<TagInfoBean?>).value = infoBean
    }
}
