/*
 * BaseListFragment drives the paging: it calls [loadData] with its current page and hands each
 * item to [convert]. The list can be narrowed by a "status" argument, which [newInstance] sets. A
 * delete shows the loading view and posts the item's id; the result goes to WorksDeleteSuccess or
 * WorksDeleteFailure, which are given the fragment (and the item, for success).
 */
package com.dratatia.median.darkwebjy.ui.index.medialib.child

import android.os.Bundle
import android.view.View
import app.common.ext.click
import app.medialib.callbacks.WorksDeleteFailure
import app.medialib.callbacks.WorksDeleteSuccess
import app.network.NetworkClient
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.PostStatusBean
import com.dratatia.median.darkwebjy.bean.response.WorksBean
import com.dratatia.median.darkwebjy.core.BaseListFragment
import common.util.CommonUtils
import kotlinx.coroutines.Job

/** The videos I uploaded ("movie/myWorks"), of one review status when given; "删除" deletes one. */
open class WorksListFragment : BaseListFragment<WorksBean>() {

    override fun getItemLayoutId(): Int = R.layout.item_mypost

    override fun getEmptyText(): String = "还没有作品"

    /**
     * Gives callers outside the class the list adapter.
     */
    fun worksAdapter() = adapter

    override fun loadData(): Job? {
        // Without a status argument an empty status is sent; for example, page 2 sends {"page":
        // "2", "status": ""}.
        val params = hashMapOf("page" to page.toString(), "status" to (arguments?.getString("status") ?: ""))
        return NetworkClient.requestList("movie/myWorks", WorksBean::class.java, params, { onDataLoaded(it) }, { onDataError() })
    }

    override fun convert(holder: BaseViewHolder, item: WorksBean) {
        // Looks up the display text for the item's status code; a code that is not in the list
        // shows no status text.
        val status = PostStatusBean.getStatusList().firstOrNull { it.status == item.status }?.statusTxt ?: ""
        // A money value of "0" is marked free; otherwise the price is shown, so name "A" with
        // money "5" reads "A（5金币）".
        holder.setText(R.id.tv_posthome_content, item.name + if (item.money == "0") "（免费）" else "（${item.money}金币）")
        holder.setText(R.id.tv_mypost_time, item.created_at + "  " + status)
        // The click is set again on every bind, so a recycled row deletes the item it currently
        // shows.
        holder.getView<View>(R.id.iv_mypost_del).click {
            showLoading()
            NetworkClient.request("movie/doDelete", String::class.java, CommonUtils.singleMap("id", item.id),
                WorksDeleteSuccess(this, item), WorksDeleteFailure(this))
        }
    }

    companion object {
        fun newInstance(status: String) = WorksListFragment().apply { arguments = Bundle().apply { putString("status", status) } }
    }
}
