/*
 * Paged list of invite records. loadData requests "user/shareLogs" with the base class's current
 * page number, passes a non-null list to onDataLoaded and hands any failure to onDataError.
 * convert binds each ShareBean to item_share, showing a circle-cropped avatar, the nickname and
 * the registration time. Rows are separated by the divider_line drawable.
 */
package com.dratatia.median.darkwebjy.ui.share

import android.widget.ImageView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.network.NetworkClient
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.ShareBean
import com.dratatia.median.darkwebjy.core.BaseListFragment
import com.dratatia.median.darkwebjy.view.XDividerItemDecoration
import common.util.AppUtils
import kotlinx.coroutines.Job

class ShareListFragment : BaseListFragment<Any?>() {
    override fun getItemLayoutId() = R.layout.item_share
    override fun loadData(): Job {
        return NetworkClient.requestList<ShareBean>(
            clazz = ShareBean::class.java,
            path = "user/shareLogs",
            params = hashMapOf("page" to page.toString()),
            success = { list ->
                list?.let { onDataLoaded(it) }
            }, error = { onDataError() })
    }

    override fun convert(helper: BaseViewHolder, item: Any?) {
        // Every item must be a ShareBean, and any other item throws ClassCastException here.
        val bean = item as ShareBean
        AppUtils.imageLoader(this.requireContext()).load(bean.img)
            .circleCrop()
            .into(helper.getView<ImageView>(R.id.iv_avatar_shareitem))
        helper.setText(R.id.tv_postdetail_nickname, bean.nickname)
        helper.setText(R.id.tv_time, bean.register_at)
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration =  run {
        // Vertical orientation puts the divider between rows, not between columns.
        val divider = XDividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        divider.setDrawable( resources.getDrawable(R.drawable.divider_line))
        divider
    }


}
