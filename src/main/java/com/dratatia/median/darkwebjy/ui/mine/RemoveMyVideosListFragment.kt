/*
 * Pages through "movie/myWorks" and shows each upload's name and its status text from
 * PostStatusBean.getStatusList. The delete buttons are visible only while the activity's
 * MyVideosViewModel edit mode is true, and every change of that mode rebinds all rows. Row taps
 * and delete taps go to action objects that get this fragment. removeVideo sends "movie/doDelete"
 * and routes the result to the success and error handlers.
 */
package com.dratatia.median.darkwebjy.ui.mine

import android.view.View
import androidx.fragment.app.activityViewModels
import app.mine.callbacks.PlayVideoIfOnlineAction
import app.mine.callbacks.RemoveMyVideoAction
import app.mine.callbacks.RemoveVideosErrorHandler
import app.mine.callbacks.RemoveVideosSuccessHandler
import app.network.NetworkClient
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.PostStatusBean
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.core.BaseListFragment
import common.util.CommonUtils
import kotlinx.coroutines.Job

/**
 * Every video I uploaded ("movie/myWorks"): a tap plays one that is online; in edit mode (the
 * activity's "编辑") each row's "删除" deletes it.
 */
class RemoveMyVideosListFragment : BaseListFragment<VideoItemBean>() {

    /**
     * Shared with the hosting activity's scope, so it is the same model MyVideosActivity holds
     * when hosted there.
     */
    private val viewModel: MyVideosViewModel by activityViewModels()

    override fun getItemLayoutId(): Int = R.layout.item_mypost

    override fun getEmptyText(): String = "还没有上传视频"

    override fun loadData(): Job? =
        NetworkClient.requestList("movie/myWorks", VideoItemBean::class.java, hashMapOf("page" to page.toString()), { onDataLoaded(it) }, { onDataError() })

    override fun initData() {
        super.initData()
        // Observed after super.initData; the rebind lets convert read editMode again.
        viewModel.editMode().observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
    }

    override fun convert(holder: BaseViewHolder, item: VideoItemBean) {
        holder.setText(R.id.tv_posthome_content, item.name)
        // A status missing from the list shows an empty string.
        holder.setText(R.id.tv_mypost_time, PostStatusBean.getStatusList().firstOrNull { it.status == item.status }?.statusTxt ?: "")
        // The button is gone unless the mode is exactly true, so null counts as off.
        holder.setGone(R.id.iv_mypost_del, viewModel.editMode().value != true)
        holder.itemView.setOnClickListener { PlayVideoIfOnlineAction(item, this)() }
        holder.getView<View>(R.id.iv_mypost_del).setOnClickListener { RemoveMyVideoAction(this, item)() }
    }

    fun removeVideo(id: String) {
        // A null response reaches the success handler as an empty string.
        NetworkClient.request("movie/doDelete", String::class.java, CommonUtils.singleMap("id", id),
            { RemoveVideosSuccessHandler(this)(it ?: "") }, RemoveVideosErrorHandler(this))
    }
}
