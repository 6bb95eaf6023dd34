/*
 * Reuses CommonPostListFragment with its own page and item layouts, and adds home_id to the
 * request parameters before every load. homeId is a companion value shared by all instances and
 * starts empty, so it has to be set before loadData runs.
 */
package com.dratatia.median.darkwebjy.ui.index.post

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.PostListBean
import com.dratatia.median.darkwebjy.ui.search.child.CommonPostListFragment
import com.dratatia.median.jyanwangnew.R
import kotlinx.coroutines.Job

class PostHomeBottomFragment : CommonPostListFragment() {

    override fun getLayoutId(): Int {
        return R.layout.list_frag
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_posthome_postitem
    }

    override fun onResume() {
        super.onResume()
    }

    override fun loadData(): Job? {
        // The key is written again on every load, so changing homeId takes effect on the next page
        // or refresh.
        params.put("home_id", homeId)
        return super.loadData()
    }

    override fun convert(helper: BaseViewHolder, item: PostListBean) {
        super.convert(helper, item)
    }

    companion object {
        var homeId = ""
    }


}
