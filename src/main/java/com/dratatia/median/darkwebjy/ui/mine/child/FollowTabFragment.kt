/*
 * Shows a page-by-page list of users: either the accounts being followed or the fans, depending on
 * the FollowTab that newInstance stores in the fragment arguments. loadData picks the endpoint
 * from that tab and sends the current page number. It passes the returned items to onDataLoaded,
 * or calls onDataError on failure. convert then binds each FollowItem into a row with an avatar, a
 * nickname and a follow toggle. The pending job is kept in request so that onDestroy can cancel
 * it. While this fragment is registered on the EventBus, onFollow updates the matching row
 * whenever an EventFollow is posted.
 */
package com.dratatia.median.darkwebjy.ui.mine.child

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ToggleButton
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.event.EventFollow
import com.dratatia.median.darkwebjy.bean.response.FollowBean
import com.dratatia.median.darkwebjy.bean.response.FollowItem
import com.dratatia.median.darkwebjy.core.BaseListFragment
import app.network.NetworkClient
import com.dratatia.median.jyanwangnew.R
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.common.ext.click
import com.dratatia.median.darkwebjy.view.image.CircleImageView
import app.mine.child.callback.FollowAvatarClickListener
import app.mine.child.callback.FollowClickListener

class FollowTabFragment : BaseListFragment<Any?>() {

    /**
     * Read once, on first access. It is null when the fragment was not built through newInstance,
     * which makes getEmptyText return its generic text and loadData start no request.
     */
    val tab: FollowTab? by lazy {
        arguments?.getParcelable("tab")
    }

    companion object {
        const val DEFAULT_PAGE = 0
        fun newInstance(tab: FollowTab): FollowTabFragment {
            return FollowTabFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("tab", tab)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_follow_tab
    }

    override fun getEmptyText(): String = when (tab) {
        FollowTab.Follow -> "您还没有关注用户，赶快去关注喜欢的用户吧！"
        FollowTab.Fans -> "您还没有粉丝哦，赶快去发布帖子吸引粉丝吧！"
        null -> "未找到相关内容"
    }

    /**
     * Holds the last job that loadData started. Each load overwrites it, so onDestroy cancels only
     * the most recent job.
     */
    private var request: Job? = null

    override fun getItemLayoutId(): Int {
        return R.layout.item_follow
    }

    override fun convert(holder: BaseViewHolder, data: Any?) {
        // Both tabs bind their rows as FollowItem, so any other type in the adapter data throws
        // ClassCastException here.
        val item = data as FollowItem

        // 头像
        Glide.with(requireContext())
            .load(item.img)
            .circleCrop()
            .into(holder.getView<ImageView>(R.id.civ_avatar))

        holder.setText(R.id.tv_postdetail_nickname, item.nickname)

        val btn = holder.getView<ToggleButton>(R.id.btn_follow)
        // The toggle is on only for the exact string "y". Any other value, including null, shows
        // it off.
        btn.isChecked = item.is_followed == "y"
        btn.setOnClickListener(FollowClickListener(this, item))
        holder.getView<CircleImageView>(R.id.civ_avatar).click(block = FollowAvatarClickListener(this, item))


    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<Any?, BaseViewHolder>,
        view: View,
        position: Int
    ) {
    }

    override fun loadData(): Job? {
        // With a null tab, no new request starts, and the previous job (or null) is returned.
        return when (tab) {
            FollowTab.Follow -> {
                val map = HashMap<String, String>()
                map["page"] = page.toString()
                // The follows endpoint wraps its items in a FollowBean, so the list is taken from
                // follows. A null response or a null field passes null on to onDataLoaded.
                request = NetworkClient.request("user/follows", FollowBean::class.java, params = map, success = {
                    onDataLoaded(it?.follows)
                    adapter.loadMoreModule?.isAutoLoadMore = true
                    adapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = true
                    adapter.loadMoreModule?.enableLoadMoreEndClick = true
                }, error = {
                    onDataError()
                })
                request
            }

            FollowTab.Fans -> {
                val map = HashMap<String, String>()
                map["page"] = page.toString()
                // The fans endpoint returns the list itself, with each element parsed as
                // FollowItem.
                request = NetworkClient.requestList("user/fans", FollowItem::class.java, params = map, success = {
                    onDataLoaded(it)
                    adapter.loadMoreModule?.isAutoLoadMore = true
                    adapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = true
                    adapter.loadMoreModule?.enableLoadMoreEndClick = true
                }, error = {
                    onDataError()
                })
                request
            }
            else -> request

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        cancelJobs(request)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering together with the view stops onFollow from reaching a list whose view is
        // gone. onStart registers again when the fragment becomes visible.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread because it changes adapter data and redraws the list. Only the first
     * item whose id equals event.userId takes the new state; if none matches, nothing changes.
     * Every item is cast to FollowItem during the search.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFollow(event: EventFollow) {
        (adapter.data.firstOrNull { (it as FollowItem).id == event.userId } as FollowItem?)?.apply {
            is_followed = event.isFollow
            adapter.notifyDataSetChanged()
        }
    }


    override fun onStart() {
        super.onStart()
        // EventBus throws if the same subscriber is registered twice, and onStart runs again every
        // time the fragment returns to the foreground.
        if (EventBus.getDefault().isRegistered(this).not()) {
            EventBus.getDefault().register(this)
        }
    }

}
