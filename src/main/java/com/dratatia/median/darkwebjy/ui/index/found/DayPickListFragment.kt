/*
 * Shows daily picks in one unpaged list: loadData requests find/pick with the current page and
 * passes results or failures to the BaseListFragment callbacks. convert turns each FoundPickBean's
 * title, video lists and group into HomeBlockBean blocks, each with a style number and a link back
 * to the pick, and shows them in a nested vertical RecyclerView through DayPickStyleAdapter.
 */
package com.dratatia.median.darkwebjy.ui.index.found

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.FoundPickBean
import com.dratatia.median.darkwebjy.bean.response.HomeBlockBean
import com.dratatia.median.darkwebjy.core.BaseListFragment
import com.dratatia.median.darkwebjy.ui.index.found.child.DayPickStyleAdapter
import com.dratatia.median.darkwebjy.view.XDividerItemDecoration
import com.dratatia.median.jyanwangnew.R
import kotlinx.coroutines.Job
import app.network.NetworkClient
import app.ui.index.found.listeners.DayPickItemClickListener

class DayPickListFragment() : BaseListFragment<Any>() {

    /**
     * Created once and reused for every request, so each load only overwrites the page key.
     */
    val params by lazy { HashMap<String, String>() }
    override fun createLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }

    override fun loadData(): Job? {
        params["page"] = "$page"

        return NetworkClient.requestList(
            path = "find/pick",
            clazz = FoundPickBean::class.java,
            params = params,
            success = {
                onDataLoaded(it)
            },
            error = {
                onDataError()
            }
        )
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        // The list is typed Any, so every item must be a FoundPickBean or this cast throws
        // ClassCastException.
        item as FoundPickBean
        holder.setText(R.id.tv_findTitle, item.desc ?: "")
        // Blocks are added in a fixed order (long videos, short videos, then the group), so one
        // pick yields up to three; non-null long_video plus a long group gives styles 4 then 2.
        val findList = arrayListOf<HomeBlockBean>()
        item.long_video?.also { videos ->
            val bean = HomeBlockBean()
            bean.style = 4
            bean.long_videos = videos
            bean.pickBean = item
            findList.add(bean)
        }
        // Short videos become a block only when the list has entries.
        item.short_video?.also { videos ->
            if (videos.size > 0) {
                val bean = HomeBlockBean()
                bean.style = 5
                bean.short_videos = videos
                bean.pickBean = item
                findList.add(bean)
            }
        }

        item.video_group?.also { group ->
            val longGroup = group.isLongGroup
            if (longGroup) {
                val bean = HomeBlockBean()
                bean.style = 2
                bean.long_video_group = group
                bean.pickBean = item
                findList.add(bean)
            } else {
                val bean = HomeBlockBean()
                bean.style = 3
                bean.short_video_group = group
                bean.pickBean = item
                findList.add(bean)
            }
        }

        val rvStyle = holder.getView<RecyclerView>(R.id.rv_findStyle)
        rvStyle.tag = findList
        rvStyle.isNestedScrollingEnabled = false
        // Recycled holders keep their inner adapter, so the layout manager, adapter and click
        // listener are set only on the first bind, and later binds just replace the data.
        var adapter = rvStyle.adapter
        if (adapter == null) {
            rvStyle.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

            adapter = DayPickStyleAdapter()
            adapter.setOnItemClickListener(DayPickItemClickListener)
            rvStyle.adapter = adapter
        }
        (adapter as DayPickStyleAdapter).setNewData(findList)
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        val divider = XDividerItemDecoration(context, LinearLayoutManager.VERTICAL)
        divider.setDrawable(resources.getDrawable(R.drawable.divider_line_find))
        return divider
    }

    override fun isPagingEnabled(): Boolean {
        return false
    }

    override fun getItemLayoutId(): Int = R.layout.found_block_day_select

    companion object {
        const val INITIAL_PAGE = 0
    }

}
