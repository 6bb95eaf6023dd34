package app.mine.callbacks

import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.ui.mine.MineLoveLongFragment

/** While "全选" is on in edit mode, each page loaded into the list is selected too. */
class FavoriteHistoryCallback(private val fragment: MineLoveLongFragment) : (List<VideoItemBean>?) -> Unit {
    override fun invoke(list: List<VideoItemBean>?) {
        MineLoveLongFragment.getListFragment(fragment).apply {
            // A null page selects nothing. An id that is already present is just set to "1" again,
            // so repeated pages do no harm.
            if (isEditMode && isSelectAll) list?.forEach { selectedIds[it.id] = "1" }
        }
    }
}
