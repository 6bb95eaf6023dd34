/*
 * Shows a list of tags fetched from "user/getList" with the "tag" list parameters, each row drawn
 * as "#name", and opens TagDetailActivity for the tapped tag. loadData returns the request Job and
 * hands the rows to onDataLoaded, or calls onDataError when the request fails.
 */
package com.dratatia.median.darkwebjy.ui.mine.child

import android.content.Intent
import android.view.View
import app.network.NetworkClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.tag.TagBean
import com.dratatia.median.darkwebjy.core.BaseListFragment
import com.dratatia.median.darkwebjy.ui.search.TagDetailActivity
import kotlinx.coroutines.Job

/** The collected tastes (tags) of a list ("key_type"); a tap opens the tag's videos. */
class ChildTagsFragment : BaseListFragment<TagBean>() {

    override fun getItemLayoutId(): Int = R.layout.item_tag

    override fun loadData(): Job? = NetworkClient.requestList(
        "user/getList", TagBean::class.java,
        listParams("tag"), { onDataLoaded(it) }, { onDataError() })

    override fun convert(holder: BaseViewHolder, item: TagBean) {
        // A null name still shows a bare "#" rather than "null".
        holder.setText(R.id.tvTag, "#" + (item.name ?: ""))
    }

    override fun onItemClick(adapter: BaseQuickAdapter<TagBean, BaseViewHolder>, view: View, position: Int) {
        val tag = adapter.data[position]
        // The name is passed as it is, so the detail page may receive null where the row showed
        // only "#".
        startActivity(Intent(requireContext(), TagDetailActivity::class.java).putExtra("id", tag.id).putExtra("name", tag.name))
    }
}
