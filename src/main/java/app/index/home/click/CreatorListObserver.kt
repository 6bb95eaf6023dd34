package app.index.home.click

import androidx.lifecycle.Observer
import com.dratatia.median.darkwebjy.bean.response.CreatorBean
import com.dratatia.median.darkwebjy.ui.index.home.FollowFragment

/**
 * Shows the creators in the row, after the local "全部" (all) entry.
 */
class CreatorListObserver(private val fragment: FollowFragment) : Observer<List<CreatorBean>?> {

	override fun onChanged(value: List<CreatorBean>?) {
		// The "all" entry always comes first, even for a null or empty list, so position 0 is
		// never a real creator.
		val data = arrayListOf(CreatorBean().apply {
			isAll = true
			nickname = "全部"
		})
		value?.let { data.addAll(it) }
		fragment.creatorAdapter.setList(data)
	}
}
