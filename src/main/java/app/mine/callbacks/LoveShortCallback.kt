package app.mine.callbacks

import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.ui.mine.MineLoveShortFragment

/** While "全选" is on in edit mode, each page loaded into the liked list is selected too. */
class LoveShortCallback(private val fragment: MineLoveShortFragment) : (List<VideoItemBean>?) -> Unit {
    override fun invoke(list: List<VideoItemBean>?) {
        MineLoveShortFragment.getListFragment(fragment).apply {
            // A null page selects nothing. An id that is already present is just set to "1" again,
            // so repeated pages do no harm.
            if (isEditMode && isSelectAll) list?.forEach { selectedIds[it.id] = "1" }
        }
    }
}
