/*
 * Shows pages of "user/getList" in a three-column grid, using the "key_type" and "canvas"
 * arguments that newInstance stores. listParams builds the request map for any BaseListFragment
 * from that fragment's own arguments and its current page. A tap opens the play list at that
 * item's id.
 */
package com.dratatia.median.darkwebjy.ui.mine.child

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.index.home.click.VideoItemBinder
import app.network.NetworkClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.core.BaseListFragment
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListActivity
import kotlinx.coroutines.Job

/** The short videos or picture sets ("canvas") of a list ("key_type": love, buy or recent), three a row. */
class ChildShortFragment : BaseListFragment<VideoItemBean>() {

    companion object {
        /**
         * Both values go into arguments, so they survive the fragment being recreated.
         */
        fun newInstance(type: String, canvas: String) = ChildShortFragment().apply {
            arguments = Bundle().apply {
                putString("key_type", type)
                putString("canvas", canvas)
            }
        }
    }

    override fun getItemLayoutId(): Int = R.layout.video_short_item3

    override fun createLayoutManager(): RecyclerView.LayoutManager = GridLayoutManager(requireContext(), 3)

    override fun loadData(): Job? = NetworkClient.requestList(
        "user/getList", VideoItemBean::class.java,
        listParams(arguments?.getString("canvas") ?: ""), { onDataLoaded(it) }, { onDataError() })

    override fun convert(holder: BaseViewHolder, item: VideoItemBean) {
        VideoItemBinder.bind(requireContext(), holder, item)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<VideoItemBean, BaseViewHolder>, view: View, position: Int) {
        PlayListActivity.launch(requireContext(), adapter.data[position].id)
    }
}

/** A page's request of MineListMoreActivity: its list ("key_type": love, buy or recent), [canvas] and page. */
internal fun BaseListFragment<*>.listParams(canvas: String) =
    hashMapOf("type" to (arguments?.getString("key_type") ?: ""), "canvas" to canvas, "page" to page.toString())
