package app.index.home.click

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.dratatia.median.darkwebjy.bean.response.CreatorBean
import com.dratatia.median.darkwebjy.ui.index.home.FollowFragment

/**
 * The add button of a creator follows that creator: it hides at once, and comes back if the
 * follow fails; on success the row is redrawn as followed.
 */
class CreatorChildClickListener(
	private val creatorAdapter: BaseQuickAdapter<CreatorBean, *>,
	private val fragment: FollowFragment
) : OnItemChildClickListener {

	override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
		// Reads from creatorAdapter, not the adapter passed in, so position must index
		// creatorAdapter's data.
		val creator = creatorAdapter.data[position]
		// Hiding the button first prevents a second tap while the follow request runs.
		view.visibility = View.GONE
		// FollowItemUpdater gets the view and the position so it can restore or redraw this row.
		fragment.creatorViewModel.followCreator(
			creator.creator_id,
			true,
			FollowItemUpdater(creator, creatorAdapter, position, view)
		)
	}
}
