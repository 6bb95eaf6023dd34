/*
 * Shows a followed-videos page: a horizontal row of creators above a child list that loads from
 * video/favoriteCreatorVideo. initView places the child list, attaches the creator row to its
 * adapter, starts the creator load and observes it, then hooks up the app bar and swipe refresh
 * listeners. Clicks, refresh and app bar changes go to listener classes that get this fragment,
 * which exposes creatorAdapter and selectedCreator for them. While started it is registered on
 * EventBus, and each EventSubscription event reloads the creator row.
 */
package com.dratatia.median.darkwebjy.ui.index.home

import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.index.home.click.AppBarOffsetListener
import app.index.home.click.CreatorChildClickListener
import app.index.home.click.CreatorItemClickListener
import app.index.home.click.CreatorListObserver
import app.index.home.click.FollowRefreshListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.dratatia.median.darkwebjy.bean.event.EventSubscription
import com.dratatia.median.darkwebjy.bean.response.CreatorBean
import com.dratatia.median.darkwebjy.bean.response.system.MainMenusBean
import com.dratatia.median.darkwebjy.core.MyThemeViewModelFragment
import com.dratatia.median.darkwebjy.view.decoration.ItemDecorationH
import com.dratatia.median.jyanwangnew.R
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel
import common.util.AppUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.common.ext.dp2px

class FollowFragment : MyThemeViewModelFragment() {

    /**
     * Scoped to the fragment, not its view, so the same view model outlives view rebuilds and is
     * also what getViewModel returns.
     */
    val creatorViewModel by viewModels<CreatorViewModel>()

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_follow
    }

    override fun getViewModel(): BaseViewModel {
        return creatorViewModel
    }

    private val tabBean: MainMenusBean? by lazy {
        // Null when there are no arguments or no tab_bean entry; the nullable cast keeps that null
        // instead of throwing.
        arguments?.getSerializable("tab_bean") as MainMenusBean?
    }

    /**
     * Built once per fragment instance, so each initView puts the same child list back into
     * frag_content.
     */
    private val listFragment by lazy {
        HomeListFragment.newInstance(
            tabBean,
            "",
            true,
            requestUrl = "video/favoriteCreatorVideo"
        )
    }

    override fun initView() {
        childFragmentManager.beginTransaction().replace(R.id.frag_content, listFragment).commit()

        requireView().findViewById<RecyclerView>(com.dratatia.median.darkwebjy.R.id.rv_creators).apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // Adds the spacing decoration only once, so a repeated call does not stack gaps on the
            // same list.
            if (itemDecorationCount == 0)
                addItemDecoration(
                    ItemDecorationH(
                        dp2px(
                            requireContext(),
                            10f
                        ), dp2px(requireContext(), 12f)
                    )
                )
            adapter = mCreatorAdapter
        }

        creatorViewModel.loadCreators(true)
        // Observed with the view as owner, so a rebuilt view does not add a second observer.
        creatorViewModel.creatorsLiveData.observe(viewLifecycleOwner, CreatorListObserver(this))

        requireView().findViewById<AppBarLayout>(com.dratatia.median.darkwebjy.R.id.app_bar_layout)
            .addOnOffsetChangedListener(AppBarOffsetListener(this))

        requireView().findViewById<SwipeRefreshLayout>(com.dratatia.median.darkwebjy.R.id.followSwipeLayout).apply {
            setColorSchemeColors(resources.getColor(R.color.colorAccent))
            setOnRefreshListener(FollowRefreshListener(this@FollowFragment))
        }
    }

    /**
     * Created with the fragment, before initView runs, so the row can be given it right away;
     * selectedPosition is -1 while no row is selected.
     */
    private val mCreatorAdapter = object :
        BaseQuickAdapter<CreatorBean, BaseViewHolder>(R.layout.item_creator) {
        var selectedPosition = -1
        override fun convert(helper: BaseViewHolder, item: CreatorBean) {
            val ivHead = helper.getView<ImageView>(R.id.iv_head)
            helper.getView<RelativeLayout>(R.id.rl_headBg)
                .isSelected = selectedPosition == helper.layoutPosition

            if (item.isAll) {
                // The "all" entry shows a fixed icon instead of an avatar
                AppUtils.imageLoader(this@FollowFragment).clear(ivHead)
                ivHead.setImageResource(R.drawable.home_creator_all_icon)
                helper.setGone(R.id.iv_add, true)
            } else {
                val request = AppUtils.imageLoader(this@FollowFragment).asDrawable()
                request.load(item.avatar ?: "")
                request.dontAnimate().circleCrop().into(ivHead)
                // The add button shows only for creators not followed yet; the "all" entry never
                // shows it.
                helper.setGone(R.id.iv_add, item.hadFollow())
            }
            helper.setText(R.id.tv_name, item.nickname ?: "")
        }

    }.apply {
        // Only iv_add is registered as a child view, so the child click listener fires for the add
        // button alone; other taps go to the item click listener.
        addChildClickViewIds(R.id.iv_add)
        setOnItemClickListener(CreatorItemClickListener(this@FollowFragment, this))
        setOnItemChildClickListener(CreatorChildClickListener(this, this@FollowFragment))
    }

    /** The creator row's adapter. */
    val creatorAdapter: BaseQuickAdapter<CreatorBean, BaseViewHolder> get() = mCreatorAdapter

    /** The row position of the selected creator, -1 for none; setting it redraws the row. */
    var selectedCreator: Int
        get() = mCreatorAdapter.selectedPosition
        set(value) {
            mCreatorAdapter.selectedPosition = value
            // The whole list is rebound because both the old and the new selected rows must redraw
            // their background.
            mCreatorAdapter.notifyDataSetChanged()
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistered with the view, while onStart registers again; the isRegistered check keeps
        // a later start from registering twice.
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserFollow(bean: EventSubscription?) {
        creatorViewModel.loadCreators(true)
    }
}
