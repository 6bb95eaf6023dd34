/*
 * BaseListFragment pages the list through [loadData]; when the first page arrives, the row of
 * [initId] is found and handed to [startPlay]. [startPlay] needs a row that is laid out: when
 * there is none, it records the position, scrolls to it and posts DelayedLoadTask; otherwise it
 * records the position and hands the row's player to PlayVideoAction. A snap helper and a scroll
 * listener turn each finished swipe into a [startPlay] call for the new row. Setting [playUrl]
 * sets up and starts [videoView]. Setting [playName] relabels the line button on the current row.
 * The public fields are the state that the action and callback classes share with the fragment.
 */
package com.dratatia.median.darkwebjy.ui.index.selected.child

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.common.ext.click
import app.network.NetworkClient
import app.playlist.actions.DelayedLoadTask
import app.playlist.actions.DownloadVideoAction
import app.playlist.actions.FavoriteAction
import app.playlist.actions.FollowUserAction
import app.playlist.actions.FullscreenClickAction
import app.playlist.actions.LoveClickAction
import app.playlist.actions.OpenUserPostAction
import app.playlist.actions.PlayErrorCallback
import app.playlist.actions.PlayProgressListener
import app.playlist.actions.PlayVideoAction
import app.playlist.actions.RelatedVideosLoadedCallback
import app.playlist.actions.SeekBarListener
import app.playlist.actions.ShareVideoAction
import app.playlist.actions.ShowSpinnerPopupAction
import app.playlist.actions.ShowUpgradePriceDialogAction
import app.playlist.actions.SpinnerItemListener
import app.playlist.actions.TagClickListener
import app.playlist.actions.ToggleBottomToolAction
import app.playlist.actions.TrialEndCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean
import com.dratatia.median.darkwebjy.bean.response.tag.TagBean
import com.dratatia.median.darkwebjy.core.BaseListFragment
import com.dratatia.median.darkwebjy.view.text.ImageTextView
import com.dratatia.median.darkwebjy.view.video.ListPlayerView
import com.dratatia.median.jyanwangnew.R
import com.shuyu.gsyvideoplayer.GSYVideoManager
import common.util.AppUtils
import common.util.CommonUtils
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

/**
 * The short videos of PlayListActivity, one per page, swiped vertically: [serviceApi]
 * (movie/search when none) with the launch's request params from [firstPage], opened at
 * [initId]; with "show_only_one" the video [initId] and its related videos. The video on screen
 * loads its play lines ("movie/detail") and plays the saved line, the full stream when the
 * server allows it, else the preview, whose end offers the unlock.
 */
class PlayListFragment : BaseListFragment<VideoDetailBean>() {

    /**
     * Read from the arguments in onCreate; it selects the first video to play and, in single mode,
     * the video whose detail is loaded.
     */
    var initId: String? = null
    var serviceApi: String? = null
    /**
     * Renamed on the JVM because the property's default getter would have the same signature as
     * the getFirstPage override.
     */
    @get:JvmName("firstPageValue")
    var firstPage = 1
    var loadJob: Job? = null
    /**
     * In single mode [loadData] loads one detail instead of a list, and paging is turned off.
     */
    private val showOnlyOne by lazy { arguments?.getBoolean("show_only_one") ?: false }

    val playUrl = MutableLiveData<String>()
    val playName = MutableLiveData<String>()
    /**
     * The row whose player is active; the scroll listener compares against it so that settling
     * back on the same row does not restart it.
     */
    var currentVideoPosition = 0
    var currentVideoId: String? = null
    /**
     * The position [setVideoList] starts from; [startPlay] keeps it equal to currentVideoPosition.
     */
    var currentPosition = 0
    /**
     * The row that [startPlay] scrolled to but could not yet bind, kept for the task posted after
     * the scroll.
     */
    var pendingPosition = 0
    var popupWindow: PopupWindow? = null
    /**
     * The play line highlighted in the line list; [startPlay] resets it to 0 for every new video.
     */
    var selectedLinkIndex = 0
    var showBottomTool = true
    /**
     * Null until the first [startPlay] binds a row; until then the [playUrl] observer does
     * nothing.
     */
    var videoView: ListPlayerView? = null

    val spinnerAdapter: BaseQuickAdapter<VideoDetailBean.PlayLinksBean, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<VideoDetailBean.PlayLinksBean, BaseViewHolder>(R.layout.item_spinner) {
            override fun convert(holder: BaseViewHolder, item: VideoDetailBean.PlayLinksBean) {
                holder.setText(R.id.tv_title, item.name)
                // The row at selectedLinkIndex gets the price colour and every other row black, so
                // the highlight follows that field each time rows are rebound.
                holder.setTextColor(R.id.tv_title, resources.getColor(
                    if (holder.adapterPosition == selectedLinkIndex) R.color.bgPrice else R.color.black87))
            }
        }.apply { setOnItemClickListener(SpinnerItemListener(this, this@PlayListFragment)) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initId = arguments?.getString("init_id")
        serviceApi = arguments?.getString("service_api")
        // Reads the lazy params, which already works in onCreate; a "page" of "3" gives 3, and a
        // missing or non-numeric page gives 1.
        firstPage = params["page"]?.toIntOrNull() ?: 1
    }

    @Suppress("UNCHECKED_CAST")
    val params: HashMap<String, String> by lazy {
        // A copy of the launch map, so the page that [loadData] writes stays out of the arguments.
        HashMap<String, String>().apply {
            (arguments?.getSerializable("request_params") as HashMap<String, String>?)?.let { putAll(it) }
        }
    }

    /**
     * The adapter and params accessors give the action classes the same objects the fragment uses.
     */
    fun getRequestParams(): HashMap<String, String> = params

    fun getListAdapter() = adapter

    fun videoAdapter() = adapter

    fun recyclerView(): RecyclerView = requireView().findViewById(R.id.rv_list)

    override fun getFirstPage(): Int = firstPage

    override fun isPagingEnabled(): Boolean = !showOnlyOne

    override fun getItemLayoutId(): Int = R.layout.item_play_list

    override fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(requireContext())

    override fun initView() {
        super.initView()
        // Makes each fling come to rest on exactly one row.
        PagerSnapHelper().attachToRecyclerView(recyclerView())
        // A swipe that settles on another video plays it.
        recyclerView().addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var swiped = false

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only a drag arms the flag, so scrollToPosition calls made by [startPlay] never
                // re-trigger playback; a fling passes through settling with the flag still set.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) swiped = true
                if (newState != RecyclerView.SCROLL_STATE_IDLE || !swiped) return
                swiped = false
                // Gives -1 when no row is fully visible, and the check below ignores that case.
                val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                if (position >= 0 && position != currentVideoPosition) startPlay(position)
            }
        })
        playUrl.observe(viewLifecycleOwner) { url ->
            videoView?.apply {
                // A null url is passed as an empty string; the title is whatever [playName] holds
                // at that moment.
                setUp(url ?: "", true, playName.value ?: "")
                startPlayLogic()
            }
        }
        playName.observe(viewLifecycleOwner) { name ->
            (recyclerView().findViewHolderForAdapterPosition(currentVideoPosition) as BaseViewHolder?)
                ?.setText(R.id.tv_spinner_short, name)
        }
    }

    override fun loadData(): Job? {
        val id = initId
        // A single-mode launch without an id falls through to the ordinary list request.
        if (showOnlyOne && id != null) {
            // A fresh BooleanRef is made for each load, starting at false.
            return loadLines(id, RelatedVideosLoadedCallback(this, Ref.BooleanRef()))
        }
        // The page is written into the shared params, so every later request, and
        // [getRequestParams], sees the latest page.
        params["page"] = page.toString()
        // Captured so that the callback tests the page that was asked for, even if paging has
        // moved on when the answer arrives.
        val requested = page
        return NetworkClient.requestList(serviceApi ?: "movie/search", VideoDetailBean::class.java, params, { list ->
            onDataLoaded(list)
            // Only the first page starts playback; later pages just add rows.
            if (requested == getFirstPage()) {
                // For ids [a, b, c], an initId of "b" starts at 1; an id not in the list, or a
                // null initId, gives -1, which is raised to 0.
                val start = adapter.data.indexOfFirst { it.id == initId }.coerceAtLeast(0)
                startPlay(start)
            }
        }, { onDataError() })
    }

    /** Shows [list] as the play list, from [currentPosition]. */
    fun setVideoList(list: MutableList<VideoDetailBean>) {
        // Replaces the shown list through the usual path, then plays from [currentPosition].
        onDataLoaded(list)
        startPlay(currentPosition)
    }

    /** Loads the detail of the video [id], with its play lines and related videos, for [callback]. */
    fun loadLines(id: String, callback: (Boolean, VideoDetailBean?) -> Unit): Job =
        NetworkClient.request("movie/detail", VideoDetailBean::class.java, CommonUtils.singleMap("id", id),
            { callback(true, it) }, { callback(false, null) })

    fun movieDoLove(id: String, success: (Any?) -> Unit, error: (Exception) -> Unit) {
        // Sends the id with type "1"; the success and error handlers come from the caller.
        NetworkClient.request("movie/doLove", Any::class.java, CommonUtils.paramsOf("id", id, "type", "1"), success, error)
    }

    /** Plays the video at [position], once the list has scrolled to its row. */
    fun startPlay(position: Int) {
        // Positions outside the list, including any position when the list is empty, are ignored.
        if (position !in adapter.data.indices) return
        val holder = recyclerView().findViewHolderForAdapterPosition(position) as BaseViewHolder?
        if (holder == null) {
            pendingPosition = position
            recyclerView().scrollToPosition(position)
            // The task is posted for the next animation frame, after the scroll has been applied.
            recyclerView().postOnAnimation(DelayedLoadTask(this))
            return
        }
        // Both position fields are updated together, so a later [setVideoList] resumes at this
        // row.
        currentVideoPosition = position
        currentPosition = position
        selectedLinkIndex = 0
        videoView = holder.getView(R.id.item_player)
        // The row's player becomes [videoView] before the action runs, so a [playUrl] change goes
        // to this row's player.
        PlayVideoAction(this, adapter.data[position]).invoke(true)
    }

    override fun convert(holder: BaseViewHolder, item: VideoDetailBean) {
        val player = holder.getView<ListPlayerView>(R.id.item_player)
        // Rows are recycled, so the player callbacks are replaced on every bind with ones that
        // carry the current item.
        player.setVideoAllCallBack(PlayErrorCallback(this, holder, holder.getView(R.id.iv_video_fullscreen)))
        player.setGSYVideoProgressListener(PlayProgressListener(item))
        player.videoCallBack = TrialEndCallback(item, this)
        holder.setText(R.id.tv_title, item.name ?: "")
        AppUtils.imageLoader(requireContext()).load(item.video_user?.img).circleCrop().into(holder.getView<ImageView>(R.id.iv_avatar))
        // The follow button is hidden for authors who are already followed.
        holder.setGone(R.id.iv_userFollow, item.hasFollow)
        holder.getView<RelativeLayout>(R.id.rl_coverOption).click(block = OpenUserPostAction(this, holder))
        holder.getView<ImageView>(R.id.iv_userFollow).click(block = FollowUserAction(this, holder, item))
        holder.getView<ImageTextView>(R.id.itv_love).let {
            it.isSelected = item.has_love == "y"
            // A null, empty or "0" count shows the word "点赞"; any other value, such as "12", is
            // shown as it is.
            it.text = if (item.like.isNullOrEmpty() || item.like == "0") "点赞" else item.like
            it.click(block = LoveClickAction(this, item, it))
        }
        holder.getView<ImageTextView>(R.id.itv_collect).let {
            it.isSelected = item.has_favorite == "y"
            // The same rule as for likes: no count, or "0", shows "收藏".
            it.text = if (item.favorite.isNullOrEmpty() || item.favorite == "0") "收藏" else item.favorite
            it.click(block = FavoriteAction(this, item, it))
        }
        holder.getView<ImageTextView>(R.id.itv_download).click(block = DownloadVideoAction(item))
        holder.getView<ImageTextView>(R.id.itv_share).click(block = ShareVideoAction(this))
        holder.getView<ImageTextView>(R.id.tv_spinner_short).click(block = ShowSpinnerPopupAction(this, holder))
        holder.getView<TextView>(R.id.itv_price).let {
            // The unlock price is shown only when play_error_type is set and is not "none".
            it.visibility = if (item.play_error_type.isNullOrEmpty() || item.play_error_type == "none") View.GONE else View.VISIBLE
            it.text = "${item.money}金币解锁"
            it.click(block = ShowUpgradePriceDialogAction(this, holder))
        }
        holder.getView<ImageView>(R.id.iv_video_fullscreen).click(block = FullscreenClickAction(player))
        holder.getView<ImageTextView>(R.id.tv_showorhiden).click(block = ToggleBottomToolAction(this, holder))
        holder.getView<SeekBar>(R.id.musicSeekBar).setOnSeekBarChangeListener(SeekBarListener(this))
        holder.getView<RecyclerView>(R.id.rv_content).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // A new tag adapter is created on each bind from a copy of the item's tags.
            adapter = object : BaseQuickAdapter<TagBean, BaseViewHolder>(R.layout.item_tag_movie, item.tags?.toMutableList()) {
                override fun convert(holder: BaseViewHolder, item: TagBean) {
                    // Each tag is shown with a leading "#".
                    holder.setText(R.id.tv_content, "#${item.name}")
                }
            }.apply { setOnItemClickListener(TagClickListener(this@PlayListFragment)) }
        }
    }

    override fun onPause() {
        super.onPause()
        // Releases every player held by GSYVideoManager, not only the ones in this list, whenever
        // the fragment pauses.
        GSYVideoManager.releaseAllVideos()
    }
}
