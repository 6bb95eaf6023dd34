package app.mine.callbacks

import androidx.fragment.app.Fragment
import com.dratatia.median.darkwebjy.ui.mine.MineRecentLongFragment

/** Hands a history delete's result to the recent page holding the list, which reloads and says so. */
object RemoveLongCallback : (Fragment, Boolean) -> Unit {
    /**
     * The result is dropped unless the list's parent is a MineRecentLongFragment with a top view
     * model.
     */
    override fun invoke(list: Fragment, removed: Boolean) {
        (list.parentFragment as? MineRecentLongFragment)?.getTopViewModel()?.deleteResultLiveData?.value = removed
    }
}
