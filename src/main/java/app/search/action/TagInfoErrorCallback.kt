package app.search.action

import com.android.tools.r8.GeneratedOutlineSupport
import com.dratatia.median.darkwebjy.ui.search.TagInfoModel

class TagInfoErrorCallback(val model: TagInfoModel) : (Exception) -> Unit {
    override fun invoke(errorResultModel: Exception) {
        // Only the load state is reset; stateLiveData keeps its previous value.
        GeneratedOutlineSupport.k0(false, null, false, 6, model.loadState())
    }

}
