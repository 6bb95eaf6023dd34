/*
 * Renders the description panel of a movie detail screen from the VideoDetailBean that the host
 * MovieDetailsActivity's view model publishes. initData registers LiveData observers on that
 * shared model. Each detail value rebinds the title, duration and play count, the uploader row,
 * the action buttons, the play-line label, tags, an optional ad banner and a child
 * RecommendFragment, then posts an EventMoviBottom with the video id. The separate state LiveData
 * values only toggle selection on single buttons. The last bound bean is kept in a companion field
 * that other code reads through getVideoDetailBean.
 */
package com.dratatia.median.darkwebjy.ui.movie

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.dratatia.median.darkwebjy.bean.event.EventMoviBottom
import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean
import com.dratatia.median.darkwebjy.bean.response.tag.TagBean
import com.dratatia.median.darkwebjy.core.MyThemeFragment
import common.util.AppUtils
import app.common.ext.click
import app.util.JsonMapParser
import com.dratatia.median.darkwebjy.utils.banner.BannerAdapterImp
import com.dratatia.median.darkwebjy.view.text.ImageTextView
import com.dratatia.median.darkwebjy.view.viewgroup.ScaleRelativeLayout
import com.dratatia.median.jyanwangnew.R
import com.qunidayede.supportlibrary.SupportLibraryInstance
import com.qunidayede.supportlibrary.utils.GridItemDecoration
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import org.greenrobot.eventbus.EventBus
import java.io.Serializable
import app.common.ext.dp2px
import app.mine.callbacks.BannerPageChangeListener
import app.movie.actions.*

class MovieDescFragment : MyThemeFragment() {
    // Read from the fragment arguments on first access; a missing argument gives an empty string.
    private val videoId by lazy {
        arguments?.getString("video_id") ?: ""
    }
    var popupWindow: PopupWindow? = null

    // Created on first use and kept across rebinds, so each new detail only replaces its data.
    // Each tag shows with a leading '#', so a tag named drama shows as #drama. Taps go to
    // TagClickListener with this fragment.
    private val tagAdapter: BaseQuickAdapter<TagBean, BaseViewHolder> by lazy {
        object : BaseQuickAdapter<TagBean, BaseViewHolder>(
            R.layout.item_tag_movie,
            null
        ) {

            override fun convert(holder: BaseViewHolder, item: TagBean) {
                holder.setText(R.id.tv_content, "#${item.name}")
            }
        }.apply {
            setOnItemClickListener(TagClickListener(this@MovieDescFragment))
        }
    }
    // Adapter position of the play line drawn highlighted in the dropdown. It starts at 0, the
    // first line, and is read only when a row binds, so a change shows only after rows rebind.
    var selectedIndex = 0
    // Exposed as the Lazy itself rather than as a delegated property, so other code can check
    // isInitialized() or reach the adapter through value. It starts with no data.
    val spinnerAdapter: Lazy<SpinnerAdapter> = lazy {
        object : SpinnerAdapter(
            R.layout.item_spinner,
            null
        ) {
            override fun convert(holder: BaseViewHolder, item: VideoDetailBean.PlayLinksBean) {
                holder.setText(R.id.tv_title, item.name)
                if (holder.adapterPosition == selectedIndex) {
                    holder.setTextColor(R.id.tv_title, resources.getColor(R.color.bgPrice))
                } else {
                    holder.setTextColor(R.id.tv_title, resources.getColor(R.color.black87))
                }
            }
        }.apply {
            // this@apply hands the listener the adapter itself along with the fragment.
            setOnItemClickListener(LineSelectListener(this@apply, this@MovieDescFragment))
        }
    }
    override fun getLayoutId(): Int = R.layout.frag_movie_desc
    // Needs the view to exist, since it uses requireView and viewLifecycleOwner. The host must be
    // a MovieDetailsActivity, or the cast throws ClassCastException.
    override fun initData() {
        requireView().findViewById<TextView>(R.id.tv_post_created_at).visibility = View.GONE
        // Queued on the view's message queue, so the runnable runs later on the main thread rather
        // than inside initData.
        requireView().findViewById<RelativeLayout>(R.id.rl_videoBottomParent).post(MovieDescScrollRunnable(this))
        // Taken from the host activity, so this fragment shares its LiveData state with the
        // activity.
        val model = (activity as MovieDetailsActivity).viewModel()
        // The observers use this fragment's view as lifecycle owner, so they end with the view.
        // Every new detail value reruns the whole binding below.
        model.videoDetail.observe(viewLifecycleOwner) {
            if (it != null) {
                // Assigned on every non-null value, so the companion field always holds the latest
                // bound detail.
                mVideoDetailBean = it
                val sharedPref =
                    SupportLibraryInstance.context.getSharedPreferences(
                        "default_storage",
                        Context.MODE_PRIVATE
                    );
                // Show the saved play line, or the first one when none is saved
                if (sharedPref.getString("default_line", "") != "") {
                    // Each matching id writes the label, so with duplicate ids the last match
                    // wins. If no id matches, the label keeps its earlier text.
                    mVideoDetailBean.play_links.withIndex().forEach { item ->
                        if (item.value.id == sharedPref.getString("default_line", "")) {
                            requireView().findViewById<ImageTextView>(R.id.tv_spinner)
                                .setText(mVideoDetailBean.play_links[item.index].name)
                        }
                    }
                } else {
                    // Precondition: play_links must hold at least one entry here.
                    requireView().findViewById<ImageTextView>(R.id.tv_spinner)
                        .setText(mVideoDetailBean.play_links[0].name)
                }
            }
            if (it != null) {
                val packageManager: PackageManager = SupportLibraryInstance.context.packageManager
                var applicationInfo: ApplicationInfo? = null
                // When the package isn't found, applicationInfo stays null, the label is null and
                // the default icon branch runs.
                try {
                    applicationInfo = packageManager.getApplicationInfo(
                        SupportLibraryInstance.context.packageName,
                        PackageManager.GET_META_DATA
                    )
                } catch (e: PackageManager.NameNotFoundException) {

                }
                val applicationLabel: String? =
                    applicationInfo?.let { packageManager.getApplicationLabel(it) as String }
                // Builds labelled "91..." use their own launcher icon
                if (applicationLabel?.startsWith("91") == true) {
                    AppUtils.imageLoader(this)
                        .load(R.mipmap.ic_launcher_91)
                        .centerInside().into(requireView().findViewById<ImageView>(R.id.iv_userfollow_avatar))
                } else {
                    AppUtils.imageLoader(this)
                        .load(R.mipmap.ic_launcher)
                        .centerInside().into(requireView().findViewById<ImageView>(R.id.iv_userfollow_avatar))
                }
                // A fresh RecommendFragment replaces the old one on every new detail. It gets the
                // related videos and this video's id. commit schedules the change, so the child
                // appears after this observer returns.
                childFragmentManager.beginTransaction()
                    .replace(
                        R.id.frag_content, RecommendFragment().apply {
                            arguments = Bundle().apply {
                                putSerializable("video_item", it.relation_video as Serializable)
                                putString("key_video_id", it.id)
                            }
                        }
                    ).commit()
                requireView().findViewById<TextView>(R.id.tv_name).setText(it.name)
                // Only a leading zero hour of an h:m:s duration is dropped. For example,
                // "00:12:34" becomes "12:34" and "00:00:45" becomes "00:45". The result is written
                // back into the bean, so it persists for later readers of it.
                if (it.duration.startsWith("00:") && it.duration.length > 5) {
                    it.duration = it.duration.removePrefix("00:")
                }
                // Built as the duration label and the duration, spacing, then the play label, the
                // formatted click count and a suffix.
                requireView().findViewById<TextView>(R.id.tv_desc).setText(
                    StringBuilder().apply {
                        append("完整版时长 ")
                        append(it.duration)
                        append("       播放 ")
                        // The play count is formatted through JsonMapParser.formatCount before it is
                        // shown.
                        append(JsonMapParser.formatCount(it.click))
                        append("次")
                    }.toString()
                )
                // Only an exactly empty description hides the block; one made of spaces still
                // shows with its prefix.
                if (it.desc == "") {
                    requireView().findViewById<TextView>(R.id.text_descript).visibility = View.GONE
                } else {
                    requireView().findViewById<TextView>(R.id.text_descript).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.text_descript).setText("简介：" + it.desc)
                }
                requireView().findViewById<LinearLayout>(R.id.ll_posthome_usertop).click(block = OpenUserPostLambda(this, it))
                // A missing uploader passes an empty string as the image source.
                AppUtils.imageLoader(this).load(it.video_user?.img ?: "").circleCrop()
                    .into(requireView().findViewById<ImageView>(R.id.iv_userfollow_avatar))
                requireView().findViewById<TextView>(R.id.tv_postdetail_nickname)
                    .setText(it.video_user?.nickname ?: "")
                // Only the exact value "y" counts as followed. Any other value, or a null
                // uploader, gives the follow label and the second colour.
                requireView().findViewById<TextView>(R.id.itv_postuser_follow).setText(if (it.video_user?.is_follow == "y") "已关注" else "关注")
                requireView().findViewById<TextView>(R.id.itv_postuser_follow).setTextColor(
                    resources.getColor(
                        if (it.video_user?.is_follow == "y") R.color.color_gold_main else R.color.color_gold_main_nearnew
                    )
                )
                // This handler and the ones below each get the current bean and the shared view
                // model, or only the parts they need.
                requireView().findViewById<TextView>(R.id.itv_postuser_follow)
                    .click(block = FollowUserAction(it, this, model))
                requireView().findViewById<ImageTextView>(R.id.itv_dislike)
                    .click(block = ThumbDownAction(it, model, this))
                requireView().findViewById<LinearLayout>(R.id.ll_download_moviedetail)
                    .click(block = DownloadClickAction(model))
                // These are the starting states from the bean. Later toggles arrive through
                // collectState and likeState below without a rebind.
                requireView().findViewById<ImageTextView>(R.id.itv_collect).isSelected =
                    it.has_favorite == "y"
                requireView().findViewById<ImageTextView>(R.id.itv_zan).isSelected = it.has_love == "y"
                // Shows the plain label when the count is empty or "0". Otherwise it shows the
                // formatted count, for example a favorite of "12" goes through
                // JsonMapParser.formatCount.
                requireView().findViewById<ImageTextView>(R.id.itv_collect).text =
                    if (TextUtils.isEmpty(it.favorite) || TextUtils.equals("0", it.favorite)) "收藏" else JsonMapParser.formatCount(it.favorite)
                requireView().findViewById<LinearLayout>(R.id.ll_collect_moviedetal)
                    .click(block = FavoriteClickAction(this, it, model))
                requireView().findViewById<LinearLayout>(R.id.ll_like_moviedetail)
                    .click(block = ThumbUpAction(model, it, this))
                requireView().findViewById<LinearLayout>(R.id.ll_share_moviedetail)
                    .click(block = ShareClickAction(this))
                // The dropdown's visibility follows the preview link, not the play links, and only
                // an exactly empty link hides it.
                if (it.preview_link == "") {
                    requireView().findViewById<ImageTextView>(R.id.tv_spinner).visibility = View.GONE
                } else {
                    requireView().findViewById<ImageTextView>(R.id.tv_spinner).visibility = View.VISIBLE
                }
                requireView().findViewById<ImageTextView>(R.id.tv_spinner)
                    .click(block = SpinnerShowAction(this, it))
                // The layout manager is replaced on every rebind, but a decoration is added only
                // when none exists, so repeated values don't stack spacing.
                requireView().findViewById<RecyclerView>(R.id.rv_tag).apply {
                    tagAdapter.setNewData(it.tags.toMutableList())
                    adapter = tagAdapter
                    val flexboxManager = FlexboxLayoutManager(context)
                    flexboxManager.flexWrap = FlexWrap.WRAP
                    flexboxManager.flexDirection = FlexDirection.ROW
                    layoutManager = flexboxManager
                    if (itemDecorationCount == 0) {
                        addItemDecoration(
                            GridItemDecoration.Builder(context).apply {
                                setColor(R.color.transparent)
                                // Gaps of 1 dp each way in a transparent colour, with no line
                                // drawn before the first row or after the last one.
                                verticalSpan = dp2px(requireContext(), 1.0)
                                horizontalSpan = dp2px(requireContext(), 1.0)
                                showLastLine = false
                                showFirstLine = false
                            }.build()
                        )
                    }
                }
                // With no ad the banner parent's visibility is left as it was, from the previous
                // bind or from the layout.
                it.ad?.let { ad ->
                    val ads = arrayListOf(ad)
                    if (ads.isNotEmpty()) {
                        requireView().findViewById<ScaleRelativeLayout>(R.id.banner_parent).visibility = View.VISIBLE
                        requireView().findViewById<Banner<Any, BannerAdapterImp<Any>>>(R.id.banner).apply {
                            // With one ad, ads.size is 1, so the intercept flag is false.
                            setIntercept(ads.size != 1)
                            addBannerLifecycleObserver(this@MovieDescFragment).setAdapter(
                                BannerAdapterImp(requireContext(), ads.map { it.content }, radius = 6.0)
                            )
                            // The listener gets the same list the pages were built from, so a page
                            // index maps to its ad.
                            setOnBannerListener(AdBannerClickListener(this@MovieDescFragment, ads))
                            setIndicator(
                                RectangleIndicator(requireContext())
                            )
                            addOnPageChangeListener(BannerPageChangeListener())
                            start()
                        }
                    } else {
                        requireView().findViewById<ScaleRelativeLayout>(R.id.banner_parent).visibility = View.GONE
                    }
                }
            }
            // After each detail is bound, the app bar is expanded with animation.
            requireView().findViewById<AppBarLayout>(R.id.app_bar_layout).setExpanded(true, true)
            // Posted on the default EventBus, so any subscriber there learns the current video id.
            EventBus.getDefault().post(EventMoviBottom(it.id))
        }
        // These observers only flip the selection of one button, so a toggle doesn't rerun the
        // full binding above.
        model.collectState.observe(viewLifecycleOwner) {
            requireView().findViewById<ImageTextView>(R.id.itv_collect).isSelected = it
        }
        model.dislikeState.observe(viewLifecycleOwner) {
            requireView().findViewById<ImageTextView>(R.id.itv_dislike).isSelected = it
        }
        model.likeState.observe(viewLifecycleOwner) {
            requireView().findViewById<ImageTextView>(R.id.itv_zan).isSelected = it
        }
        model.textResult.observe(viewLifecycleOwner) {
        }
        // TextUtils.isEmpty also treats null as empty, so clearing the value shows no toast. Any
        // other id shows one toast per emission.
        model.downloadVideoId.observe(viewLifecycleOwner) {
            if (!TextUtils.isEmpty(it)) {
                AppUtils.showToast("缓存成功，请至离线缓存查看进度")
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** Binds the loaded detail again. */
    fun refreshView() {
        (activity as MovieDetailsActivity).viewModel.videoDetail.let { it.value = it.value }
    }

    /** The play-line list of the line dropdown, which knows its fragment. */
    abstract inner class SpinnerAdapter(layoutResId: Int, data: MutableList<VideoDetailBean.PlayLinksBean>?) :
        BaseQuickAdapter<VideoDetailBean.PlayLinksBean, BaseViewHolder>(layoutResId, data) {
        /**
         * Gives code that holds only the adapter, such as the line click listener, a way back to
         * this fragment.
         */
        val fragment: MovieDescFragment get() = this@MovieDescFragment
    }

    companion object {
        /**
         * Static, so it outlives this fragment and is shared by every instance. Reading it before
         * the first non-null detail throws UninitializedPropertyAccessException.
         */
        lateinit var mVideoDetailBean: VideoDetailBean

        @JvmStatic
        fun getVideoDetailBean(): VideoDetailBean = mVideoDetailBean
    }


}
