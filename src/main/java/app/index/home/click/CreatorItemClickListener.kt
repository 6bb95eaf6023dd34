/*
 * Handles taps on the followed-creator row: remembers the chosen position on FollowFragment and
 * swaps the content area for a new HomeListFragment loading "video/favoriteCreatorVideo", with a
 * tab that names the choice.
 */
package app.index.home.click

import android.view.View
import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.CreatorBean
import com.dratatia.median.darkwebjy.bean.response.system.MainMenusBean
import com.dratatia.median.darkwebjy.ui.index.home.FollowFragment
import com.dratatia.median.darkwebjy.ui.index.home.HomeListFragment

/**
 * Selects a creator of the row and shows that creator's videos below it; the "all" entry shows
 * the videos of every followed creator.
 */
class CreatorItemClickListener(
	private val fragment: FollowFragment,
	private val creatorAdapter: BaseQuickAdapter<CreatorBean, *>
) : OnItemClickListener {

	override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
		val creator = creatorAdapter.data[position]
		// The adapter position is stored, not the creator id.
		fragment.selectedCreator = position
		val tab = if (creator.isAll) {
			// The "all" entry reuses the fragment's own "tab_bean" argument, which is null when it
			// was not given.
			fragment.arguments?.getSerializable("tab_bean") as MainMenusBean?
		} else {
			// Any other creator gets a new tab whose filter is a JSON object with the single key
			// creator_id holding that creator's id.
			MainMenusBean().apply { filter = JSON.toJSONString(mapOf("creator_id" to creator.creator_id)) }
		}
		// replace drops the list shown before, so every tap builds a new list fragment; commit
		// applies the change asynchronously.
		fragment.childFragmentManager.beginTransaction()
			.replace(R.id.frag_content, HomeListFragment.newInstance(tab, "", true, requestUrl = "video/favoriteCreatorVideo"))
			.commit()
	}
}
