/*
 * Binds each daily-pick block by its itemType: 2 is a long-video collection, 3 a short-video
 * collection with one featured video above a grid, 4 a long-video pick grid and 5 a horizontal
 * short-video pick strip, while -1 maps to the home_unknown layout but has no branch in convert.
 * Each branch fills a nested RecyclerView whose layout manager, decoration, child adapter and item
 * listener are made only on that view's first bind and reused afterwards. Later binds only refresh
 * the tag and replace the data with setNewData.
 */
package com.dratatia.median.darkwebjy.ui.index.found.child

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.HomeBlockBean
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.view.decoration.ItemDecorationH
import com.dratatia.median.jyanwangnew.R
import com.qunidayede.supportlibrary.utils.GridItemDecoration
import app.ui.index.found.listeners.CollectionLongClickListener
import app.ui.index.found.listeners.CollectionShortClickListener
import app.ui.index.found.listeners.LongGroupOptionListener
import app.ui.index.found.listeners.LongGroupTitleListener
import app.ui.index.found.listeners.ShortGroupOptionListener
import app.ui.index.found.listeners.ShortGroupTitleListener
import app.ui.index.found.listeners.ShortVideoClickListener
import app.ui.index.found.listeners.LongVideoClickListener
import app.ui.index.found.listeners.TopVideoClickListener
import app.index.home.click.VideoItemBinder
import app.common.ext.dp2px
import app.common.ext.click

/**
 * 发现/每日精选中的区块布局
 */
class DayPickStyleAdapter : BaseMultiItemQuickAdapter<HomeBlockBean, BaseViewHolder>(null) {
    /**
     * The numbers registered here must match the ones tested in convert for a block to get both a
     * layout and binding code.
     */
    init {
        addItemType(-1, R.layout.home_unknown)
        addItemType(2, R.layout.block_style_collection_long)
        addItemType(3, R.layout.block_style_collection_short)
        addItemType(4, R.layout.block_style_pick_long)
        addItemType(5, R.layout.block_style_pick_short)
    }

    /**
     * Reads only the field that matches the itemType: long_video_group, short_video_group,
     * long_videos or short_videos.
     */
    override fun convert(holder: BaseViewHolder, item: HomeBlockBean) {
        when (item.itemType) {
            2 -> {
                val group = item.long_video_group
                // The divider is hidden for both collection types; the pick types leave the divider
                // as the layout defines it.
                holder.setGone(R.id.v_listDivider, true)
                // The title and option listeners are constructed anew on every bind with the
                // current group.
                holder.getView<LinearLayout>(R.id.ll_titleLayout)
                    .click(block = LongGroupTitleListener(this, group))
                // Inside with, this is the option ImageView, passed to the listener with this
                // outer adapter and the holder.
                with(holder.getView<ImageView>(R.id.iv_option)) {
                    this.click(
                        block = LongGroupOptionListener(
                            group,
                            this,
                            this@DayPickStyleAdapter,
                            holder
                        )
                    )
                }
                // A null group name shows as empty text.
                holder.setText(R.id.tv_title, group.name ?: "")
                // With work_num 12 and collect_num 30 this shows 12个作品·30次收藏, a work count
                // followed by a favorite count.
                holder.setText(R.id.tv_desc, "${group.work_num}个作品·${group.collect_num}次收藏")

                with(holder.getView<RecyclerView>(R.id.rv_list)) {
                    // Refreshed on every bind, so it holds the current group even though the item
                    // listener is built only once; type 4 tags the long_videos list and type 5 the
                    // whole block.
                    this.tag = group
                    // The inner grid does not take part in nested scrolling with the outer list.
                    this.isNestedScrollingEnabled = false
                    var adapter = this.adapter
                    // A null adapter means this RecyclerView is being set up for the first time; a
                    // recycled holder keeps its adapter and skips this block.
                    if (null == adapter) {
                        layoutManager = GridLayoutManager(this@DayPickStyleAdapter.context, 2)
                        // Added only when the list has no decoration, so spacing is not stacked on
                        // the same list.
                        if (itemDecorationCount == 0) {
                            GridItemDecoration.Builder(this@DayPickStyleAdapter.context)
                                .apply {
                                    setColor(R.color.transparent)
                                    // Column gap is dp2px of 5.0 and row gap dp2px of 8.0; the
                                    // short collection grid uses 5.0 for both.
                                    horizontalSpan = dp2px(this@DayPickStyleAdapter.context, 5.0)
                                    verticalSpan = dp2px(this@DayPickStyleAdapter.context, 8.0)
                                    showFirstLine = false
                                    showSideLine = false
                                    showLastLine = false
                                }
                                .let { addItemDecoration(GridItemDecoration(it)) }
                        }
                        // This child adapter receives every entry of group.items, with none split
                        // off as in the type 3 branch.
                        adapter = DayPickCollectionLongAdapter()
                        this.adapter = adapter
                        // Built with only this outer adapter and kept across rebinds, so it holds
                        // no reference to any particular group.
                        adapter.setOnItemClickListener(CollectionLongClickListener(this@DayPickStyleAdapter))
                    }
                    (adapter as BaseQuickAdapter<VideoItemBean, BaseViewHolder>).setNewData(group.items)
                }

            }

            3 -> {
                // Header wiring matches type 2, with short_video_group and the short-video
                // listeners.
                val group = item.short_video_group
                holder.setGone(R.id.v_listDivider, true)
                holder.getView<LinearLayout>(R.id.ll_titleLayout)
                    .click(block = ShortGroupTitleListener(this, group))
                with(holder.getView<ImageView>(R.id.iv_option)) {
                    this.click(
                        block = ShortGroupOptionListener(
                            group,
                            this,
                            this@DayPickStyleAdapter,
                            holder
                        )
                    )
                }
                holder.setText(R.id.tv_title, group.name ?: "")
                holder.setText(R.id.tv_desc, "${group.work_num}个作品·${group.collect_num}次收藏")
                // Collects every item after the first; it stays empty when the group has zero or
                // one items, which clears the grid.
                val subList = arrayListOf<VideoItemBean>()
                with(holder.getView<RelativeLayout>(R.id.rl_leftVideo)) {
                    val items = group.items
                    if ((items?.size ?: 0) > 0) { //数据处理,1个放在上方
                        this.visibility = View.VISIBLE
                        // With 5 items, item 0 goes to the featured view and items 1 to 4 fill two
                        // rows of the two-column grid.
                        val topVideoBean = items.first()
                        // Binds through the block's own holder rather than a child row holder, so
                        // the binder works on this block layout's views.
                        VideoItemBinder.bind(
                            this@DayPickStyleAdapter.context,
                            holder,
                            topVideoBean,
                            showIsFavoriteIcon = true,
                            showCollectFolder = false
                        )
                        //余下的放在rv中
                        items.forEachIndexed { index, videoItemBean ->
                            if (index > 0) {
                                subList.add(videoItemBean)
                            }
                        }
                        // Set on each non-empty bind with the current top video, this adapter and
                        // the group.
                        this.setOnClickListener(
                            TopVideoClickListener(
                                topVideoBean,
                                this@DayPickStyleAdapter,
                                group
                            )
                        )
                    } else {
                        // With no items, the featured view is hidden and subList stays empty.
                        this.visibility = View.GONE
                    }

                }

                with(holder.getView<RecyclerView>(R.id.rv_list)) {
                    this.tag = group
                    this.isNestedScrollingEnabled = false
                    var adapter = this.adapter
                    if (null == adapter) {
                        layoutManager = GridLayoutManager(this@DayPickStyleAdapter.context, 2)
                        if (itemDecorationCount == 0) {
                            GridItemDecoration.Builder(this@DayPickStyleAdapter.context)
                                .apply {
                                    setColor(R.color.transparent)
                                    horizontalSpan = dp2px(this@DayPickStyleAdapter.context, 5.0)
                                    verticalSpan = dp2px(this@DayPickStyleAdapter.context, 5.0)
                                    showFirstLine = false
                                    showSideLine = false
                                    showLastLine = false
                                }
                                .let { addItemDecoration(GridItemDecoration(it)) }
                        }
                        adapter = DayPickCollectionShortAdapter()
                        this.adapter = adapter
                        // Unlike type 2, this listener also receives the RecyclerView itself.
                        adapter.setOnItemClickListener(CollectionShortClickListener(this, this@DayPickStyleAdapter))
                    }
                    (adapter as BaseQuickAdapter<VideoItemBean, BaseViewHolder>).setNewData(subList)
                }
            }

            5 -> {
                with(holder.getView<RecyclerView>(R.id.rv_list)) {
                    // Tags the whole block, not a group or a list as the other branches do.
                    this.tag = item
                    this.isNestedScrollingEnabled = false
                    var adapter = this.adapter
                    if (null == adapter) {
                        // A single horizontal row instead of a grid, spaced with an
                        // ItemDecorationH built from dp2px of 5f.
                        layoutManager = LinearLayoutManager(
                            this@DayPickStyleAdapter.context,
                            LinearLayoutManager.HORIZONTAL, false
                        )
                        if (itemDecorationCount == 0) {
                            addItemDecoration(
                                ItemDecorationH(
                                    dp2px(this@DayPickStyleAdapter.context, 5f)
                                )
                            )
                        }
                        adapter = DayPickShortAdapter()
                        // Receives the RecyclerView and this outer adapter, and is kept across
                        // rebinds like the other item listeners.
                        adapter.setOnItemClickListener(ShortVideoClickListener(this, this@DayPickStyleAdapter))
                        this.adapter = adapter
                    }
                    (adapter as BaseQuickAdapter<VideoItemBean, BaseViewHolder>).setNewData(item.short_videos)
                }
            }

            // Binds only the grid; this branch sets no title, description or option handler.
            4 -> {
                with(holder.getView<RecyclerView>(R.id.rv_list)) {
                    // Tags the long_videos list itself, the same list the grid shows.
                    this.tag = item.long_videos
                    this.isNestedScrollingEnabled = false
                    var adapter = this.adapter
                    if (null == adapter) {
                        layoutManager = GridLayoutManager(this@DayPickStyleAdapter.context, 2)
                        if (itemDecorationCount == 0) {
                            GridItemDecoration.Builder(this@DayPickStyleAdapter.context)
                                .apply {
                                    setColor(R.color.transparent)
                                    horizontalSpan = dp2px(this@DayPickStyleAdapter.context, 5.0)
                                    verticalSpan = dp2px(this@DayPickStyleAdapter.context, 8.0)
                                    showFirstLine = false
                                    showSideLine = false
                                    showLastLine = false
                                }
                                .let { addItemDecoration(GridItemDecoration(it)) }
                        }
                        adapter = DayPickLongAdapter()
                        // Built with only this outer adapter and kept across rebinds.
                        adapter.setOnItemClickListener(LongVideoClickListener(this@DayPickStyleAdapter))
                        this.adapter = adapter
                    }
                    (adapter as BaseQuickAdapter<VideoItemBean, BaseViewHolder>).setNewData(item.long_videos)
                }
            }

        }

    }
}
