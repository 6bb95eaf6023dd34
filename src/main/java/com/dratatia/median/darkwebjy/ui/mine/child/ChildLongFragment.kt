/*
 * Shows a vertical, paged list of long videos for one list type taken from the fragment arguments.
 * BaseListFragment drives it: loadData sends the current page with fixed long-canvas parameters to
 * "user/getList" and passes the results to onDataLoaded, or calls onDataError on failure. Each row
 * is filled by convert, and tapping a row opens the detail screen for that item's id.
 */
package com.dratatia.median.darkwebjy.ui.mine.child

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.core.BaseListFragment
import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsActivity
import com.dratatia.median.darkwebjy.view.decoration.ItemDecorationV
import com.dratatia.median.jyanwangnew.R
import kotlinx.coroutines.Job
import app.network.NetworkClient
import app.index.home.click.VideoItemBinder
import app.util.JsonMapParser
import app.common.ext.dp2px

class ChildLongFragment : BaseListFragment<VideoItemBean>(){

    // List type passed in the fragment arguments
    private val type by lazy {
        // If the arguments or the key are missing, type is an empty string, and loadData still
        // sends it as the "type" parameter.
        arguments?.getString("key_type") ?: ""
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL,false)
    }

    override fun horizontalSpacing() = dp2px(requireContext(),10F)
    override fun verticalSpacing() = dp2px(requireContext(),10F)

    override fun onItemClick(adapter: BaseQuickAdapter<VideoItemBean, BaseViewHolder>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        // The item is looked up by the clicked position in the adapter's current data list.
        val item = adapter.data[position] as VideoItemBean
        val activity = requireActivity()
        MovieDetailsActivity.start(activity, item.id)
    }

    override fun loadData(): Job? {
        val parameter = HashMap<String, String>()
        parameter["type"] = type
        parameter["canvas"] = "long"
        // The page value comes from BaseListFragment and is sent as text, so each call fetches
        // whichever page the base class is on.
        parameter["page"] = page.toString()
        val request = NetworkClient.requestList(
            "user/getList",
            VideoItemBean::class.java,
            parameter,
            { onDataLoaded(it) },
            { onDataError() })
        return request
    }

    override fun convert(holder: BaseViewHolder, item: VideoItemBean) {
        VideoItemBinder.bind(requireContext(), holder, item, isLongVideo = true)
        // A null nickname shows as empty text, and the second line joins the formatted play count
        // and favorite count.
        holder.setText(R.id.tv_creatorName, item.nickname ?: "").setText(R.id.tv_hisDesc,
            JsonMapParser.formatCount(item.play_num) + " 次播放C·" + JsonMapParser.formatCount(item.love) + " 次收藏"
        )
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        return ItemDecorationV(dp2px(requireContext(),12F))
    }

    override fun getEmptyText(): String = "暂无数据"

    override fun getItemLayoutId(): Int = R.layout.video_long_item2
}
