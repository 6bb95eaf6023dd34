/*
 * [load] requests the creators with no params, puts the answer straight into the adapter, and only
 * then runs the success callback. Each row shows a circle-cropped avatar, the nickname, and an add
 * mark that is hidden for creators who are already followed. Tapping the mark shows the loading
 * view and calls [follow]; when the follow succeeds, the whole list is requested again, so the
 * marks come back from the server rather than being changed locally.
 */
package com.dratatia.median.darkwebjy.ui.index.home.child

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.NetworkClient
import app.video.listeners.CreatorFailureCallback
import app.video.listeners.CreatorSuccessCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.CreatorBean
import com.dratatia.median.darkwebjy.core.MyThemeActivity
import com.dratatia.median.jyanwangnew.R
import common.util.AppUtils

/**
 * The creators ("video/creatorList"); the add mark follows a creator not followed yet.
 */
class CreatorListActivity : MyThemeActivity<Any>() {

    /**
     * Created with the activity, before initView attaches it to the grid; four creators are shown
     * to a row.
     */
    val creatorAdapter = object : BaseQuickAdapter<CreatorBean, BaseViewHolder>(R.layout.item_creator) {
        override fun convert(holder: BaseViewHolder, item: CreatorBean) {
            AppUtils.imageLoader(this@CreatorListActivity).load(item.avatar ?: "").circleCrop().into(holder.getView<ImageView>(R.id.iv_head))
            // A followed creator has no add mark, so [follow] can only start from one that is not
            // followed.
            holder.setGone(R.id.iv_add, item.hadFollow())
            holder.setText(R.id.tv_name, item.nickname ?: "")
        }
    }.apply {
        // The child click listener below fires only for views registered here, so without this
        // line the add mark does nothing.
        addChildClickViewIds(R.id.iv_add)
        setOnItemChildClickListener { _, _, position -> follow(data[position]) }
    }

    override fun getLayoutId(): Int = R.layout.list_frag

    override fun initView() {
        findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = creatorAdapter
        }
    }

    /**
     * The first load shows no loading view of its own.
     */
    override fun initData() = load(false)

    private fun load(showLoading: Boolean) {
        if (showLoading) showLoading()
        NetworkClient.requestList("video/creatorList", CreatorBean::class.java, null, {
            // The list is set before the callback runs, so the callback already sees the new rows.
            creatorAdapter.setList(it)
            CreatorSuccessCallback(showLoading, this) {}(it)
        }, CreatorFailureCallback(showLoading, this) {})
    }

    private fun follow(creator: CreatorBean) {
        showLoading()
        // A creator without creator_id is sent as an empty id. The success callback is given true
        // because [follow] has already shown the loading view, and its reload runs with false so
        // the loading view is not shown a second time.
        NetworkClient.request("user/doFollow", Any::class.java, hashMapOf("id" to (creator.creator_id ?: "")),
            CreatorSuccessCallback(true, this) { load(false) }, CreatorFailureCallback(true, this) {})
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CreatorListActivity::class.java))
        }
    }
}
