/*
 * Loads pages of a user's favourite or history videos from "user/getList" with type, canvas, sort
 * and page params. Each page goes both to the base list and to the callback set by newInstance.
 * Rows show a checkbox only while isEditMode is true. A tap in edit mode toggles the row's id in
 * selectedIds and redraws only that row. For the long canvas under FavoriteAndHistoryActivity, the
 * page model's sort and filter states set sortDesc and refresh the list.
 */
package com.dratatia.median.darkwebjy.ui.mine

import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.index.home.click.VideoItemBinder
import app.network.NetworkClient
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.core.BaseListFragment
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListActivity
import com.dratatia.median.darkwebjy.ui.mine.favority.FavoriteAndHistoryActivity
import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsActivity
import kotlinx.coroutines.Job

/**
 * The favourite ([pageType] "favorite") or watched ("history") videos of [canvas]
 * ("user/getList"), newest first unless the page's sort says otherwise. In edit mode a tap
 * selects a row (its id in [selectedIds]) for the host's delete; otherwise it opens the video.
 */
open class FavoriteHistoryListFragment : BaseListFragment<VideoItemBean>() {

    companion object {
        /**
         * Sets only pageType and callback; canvas stays "long" unless a subclass overrides it.
         */
        fun newInstance(pageType: String, callback: (List<VideoItemBean>?) -> Unit) =
            FavoriteHistoryListFragment().apply {
                this.pageType = pageType
                this.callback = callback
            }
    }

    var pageType = "favorite"
    /**
     * Open so a subclass can switch to short videos. It drives the request's canvas, how rows
     * bind, whether sorting is observed and where a tap goes.
     */
    open val canvas = "long"
    var callback: (List<VideoItemBean>?) -> Unit = {}
    var isEditMode = false
    var isSelectAll = false
    /**
     * Ids of the selected rows. The value is only a marker; membership is what counts.
     */
    val selectedIds = HashMap<String, String>()
    /**
     * Returns the same map as selectedIds, not a copy.
     */
    val selectedItems get() = selectedIds
    var deleteRequest: Job? = null
    private var sortDesc = true

    override fun getItemLayoutId(): Int = R.layout.video_item_select

    override fun initData() {
        // The page's sort buttons act on the long list (its first tab).
        if (canvas == "long") (activity as? FavoriteAndHistoryActivity)?.viewModel()?.pageModel()?.let { model ->
            model.sortState().observe(viewLifecycleOwner) { sort(it == true) }
            // The two states act in opposite ways: a true sort state means descending, while a
            // true filter state means ascending. Whichever emits last decides the order.
            model.filterState().observe(viewLifecycleOwner) { sort(it != true) }
        }
        super.initData()
    }

    /**
     * Each change refreshes the list, so the new order is requested from the server rather than
     * applied to the rows already loaded.
     */
    private fun sort(desc: Boolean) {
        sortDesc = desc
        refresh()
    }

    /**
     * A pageType of "favorite" maps to type "love", and any other value maps to "history". The
     * callback gets each loaded page, possibly null, after onDataLoaded has taken it.
     */
    override fun loadData(): Job? = NetworkClient.requestList(
        "user/getList", VideoItemBean::class.java,
        hashMapOf(
            "type" to if (pageType == "favorite") "love" else "history", "canvas" to canvas,
            "sort" to if (sortDesc) "desc" else "asc", "page" to page.toString()
        ),
        { onDataLoaded(it); callback(it) }, { onDataError() })

    override fun convert(holder: BaseViewHolder, item: VideoItemBean) {
        VideoItemBinder.bind(requireContext(), holder, item, isLongVideo = canvas == "long")
        holder.setText(R.id.tv_creatorName, item.nickname ?: "")
        holder.getView<CheckBox>(R.id.cb_select).apply {
            visibility = if (isEditMode) View.VISIBLE else View.GONE
            isChecked = selectedIds.containsKey(item.id)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<VideoItemBean, BaseViewHolder>, view: View, position: Int) {
        val item = adapter.data[position]
        when {
            isEditMode -> {
                // Toggle: remove returns null when the id was absent, and the id is then added.
                // For example, a first tap adds the id and a second tap removes it.
                if (selectedIds.remove(item.id) == null) selectedIds[item.id] = "1"
                adapter.notifyItemChanged(position)
            }
            // Outside edit mode, long videos open their detail page and other canvases open the
            // play list at this id.
            canvas == "long" -> MovieDetailsActivity.start(requireContext(), item.id)
            else -> PlayListActivity.launch(requireContext(), item.id)
        }
    }
}
