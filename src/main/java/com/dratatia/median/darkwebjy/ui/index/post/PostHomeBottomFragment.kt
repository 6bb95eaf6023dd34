package com.dratatia.median.darkwebjy.ui.index.post

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.PostListBean
import com.dratatia.median.darkwebjy.ui.search.child.CommonPostListFragment
import com.dratatia.median.jyanwangnew.R
import d.a.f1

class PostHomeBottomFragment : CommonPostListFragment() {

    override fun getLayoutId(): Int {
        return R.layout.list_frag
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_posthome_postitem
    }

    /**
     * The list is requested immediately after the base setup rather than waiting for user action.
     */
    override fun loadData() {
        super.loadData()
        loadList()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun loadList(): f1? {
        // homeId is shared by all instances through the companion object, so it must be set before
        // the list loads; empty by default.
        getRequestParams().put("home_id", homeId)
        return super.loadList()
    }

    override fun convert(helper: BaseViewHolder, item: PostListBean) {
        super.convert(helper, item)
    }

    companion object {
        var homeId = ""
    }


}
