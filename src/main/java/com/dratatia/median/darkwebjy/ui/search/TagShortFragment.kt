/*
 * Shows the short-video list for a tag page. Each item is bound as a short video with its card
 * kept and edit mode off, and items are spaced in a grid without side or first lines. While
 * registered, it listens for EventUpdate on the main thread and changes either the sort order or
 * the video type.
 */
package com.dratatia.median.darkwebjy.ui.search

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.event.EventUpdate
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.ui.search.child.CommonShortListFragment
import com.dratatia.median.jyanwangnew.R
import com.qunidayede.supportlibrary.utils.GridItemDecoration
import app.common.ext.dp2px
import app.index.home.click.VideoItemBinder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TagShortFragment : CommonShortListFragment() {

    override fun convert(helper: BaseViewHolder, item: VideoItemBean) {
        VideoItemBinder.bind(
            context = requireContext(),
            holder = helper,
            item = item,
            isLongVideo = false,
            needKeepCard = true,
            isEditMode = false
        )
        (activity as TagDetailActivity).model
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        // Spans are converted from dp: 5 dp horizontally and 4 dp vertically.
        return GridItemDecoration(GridItemDecoration.Builder(context).apply {
            setColor(R.color.transparent)
            horizontalSpan = dp2px(requireContext(), 5.0)
            verticalSpan = dp2px(requireContext(), 4.0)
            showSideLine = false
            showFirstLine = false
        })
    }

    override fun onStart() {
        super.onStart()
        // The check prevents a second registration when onStart runs again after the fragment has
        // been stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering happens only at destroy, so events still arrive while the fragment is
        // stopped.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateSearch(data: EventUpdate) {
        // When an event carries both fields, only the order is applied.
        if (data.orderBy != null) {
            setOrder(data.orderBy)
        } else if (data.videoType != null) {
            setVideoType(data.videoType)
        }
    }

    /**
     * 10 dp converted to pixels for the current screen.
     */
    override fun horizontalSpacing(): Int = dp2px(requireContext(), 10f)

}
