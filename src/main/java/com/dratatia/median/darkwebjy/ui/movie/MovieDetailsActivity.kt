package com.dratatia.median.darkwebjy.ui.movie

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import app.common.ext.click
import app.mine.callbacks.UserInfoCallback
import app.movie.actions.AutoCompleteListener
import app.movie.actions.BackClickListener
import app.movie.actions.BuyMovieAction
import app.movie.actions.FullscreenClickListener
import app.movie.actions.HidePlayerReplayLambda
import app.movie.actions.OpenBuyPageLambda
import app.movie.actions.PlaybackProgressListener
import app.movie.actions.PlayerCompletionListener
import app.network.NetworkClient
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.UserInfoBean
import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean
import com.dratatia.median.darkwebjy.core.MyThemeActivity
import com.dratatia.median.darkwebjy.ui.dialog.BuyDialog
import com.dratatia.median.darkwebjy.ui.dialog.UpgradePriceDialog
import com.dratatia.median.darkwebjy.view.text.ImageTextView
import com.dratatia.median.darkwebjy.view.video.FullPlayerView
import com.qunidayede.supportlibrary.SupportLibraryInstance

/**
 * The detail screen of a long video: the player on top, MovieDescFragment below. The player
 * plays the full line when the detail's play_error_type is "none", else the preview (trial);
 * at the trial's end the unlock offer shows, and a purchase reloads the detail.
 */
class MovieDetailsActivity : MyThemeActivity<MovieDetailsViewModel>() {

    val viewModel: MovieDetailsViewModel by viewModels()

    fun viewModel(): MovieDetailsViewModel = viewModel

    /**
     * A missing id is treated as "".
     */
    private val videoId by lazy { intent.getStringExtra("id") ?: "" }

    override fun getLayoutId(): Int = R.layout.act_movie_details

    override fun initView() {
        // 0 is the default when no background was passed and is never a valid resource id.
        intent.getIntExtra("bg", 0).takeIf { it != 0 }?.let { window.decorView.setBackgroundResource(it) }
        val player = findViewById<FullPlayerView>(R.id.full_player)
        player.setGSYVideoProgressListener(PlaybackProgressListener(this))
        player.onCompletionListener = PlayerCompletionListener(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(BackClickListener(this))
        findViewById<ImageView>(R.id.iv_video_fullscreen).setOnClickListener(FullscreenClickListener(this, player))
        findViewById<ImageTextView>(R.id.itv_replay).click(block = HidePlayerReplayLambda(this))
        findViewById<LinearLayout>(R.id.ll_buy).click(block = OpenBuyPageLambda(this))
        supportFragmentManager.beginTransaction().replace(R.id.frag_video, MovieDescFragment().apply {
            arguments = Bundle().apply { putString("video_id", videoId) }
        }).commit()
    }

    override fun initData() {
        viewModel.loadingState.observe(this) { if (it.progress) showLoading(it.msg ?: "", it.cancelable) else hideLoading() }
        // Every loaded detail is bound as not completed, so a fresh detail picks its line and
        // starts again.
        viewModel.videoDetail.observe(this) { bindVideo(it, false) }
        // linkName is read when the url arrives; bindVideo sets it before linkUrl for that reason.
        viewModel.linkUrl.observe(this) { url ->
            findViewById<FullPlayerView>(R.id.full_player).apply {
                setUp(url ?: "", true, viewModel.linkName.value ?: "")
                startPlayLogic()
            }
        }
        // Loaded only after the observers above are registered.
        viewModel.loadVideoDetail(videoId)
    }

    /**
     * Shows [video] in the player. On its first binding the saved line (else the first) is played;
     * [completed] true means the stream reached its end: the trial's end offers the unlock, the
     * full video offers a replay.
     */
    fun bindVideo(video: VideoDetailBean, completed: Boolean) {
        // Any play_error_type other than "none", null included, means the preview is played.
        val trial = video.play_error_type != "none"
        // The callback and the unlock click are replaced on each bind so they act on the latest
        // detail.
        findViewById<FullPlayerView>(R.id.full_player).videoCallBack = AutoCompleteListener(this, video)
        findViewById<TextView>(R.id.tv_lookTips).text = video.play_error ?: "试看结束"
        findViewById<TextView>(R.id.tv_buy).text = "${video.money}金币解锁"
        findViewById<TextView>(R.id.tv_buy).click { unlock(video) }
        if (completed) {
            // A trial's end shows the price bar; a full video's end shows replay.
            findViewById<View>(if (trial) R.id.ll_endPreview_price else R.id.rl_replay).visibility = View.VISIBLE
            if (trial) {
                UpgradePriceDialog(
                    true, "试看结束", video.play_error, video.play_error_type,
                    "当前余额：${MyApp.userInfo.balance ?: 0}金币", "${video.money}金币解锁"
                ) { unlock(video) }.show(supportFragmentManager, "vipDialog")
            }
            // At the end no line is chosen and no url is set, so the player is not restarted and
            // no history is added.
            return
        }
        // Both end overlays are hidden on a fresh bind.
        findViewById<View>(R.id.ll_endPreview_price).visibility = View.GONE
        findViewById<View>(R.id.rl_replay).visibility = View.GONE
        // With no lines, nothing plays and no history is recorded.
        val links = video.play_links ?: return
        if (links.isEmpty()) return
        // The saved line id, or "" when none is stored. If no line matches it, the first line
        // plays.
        val saved = SupportLibraryInstance.context.getSharedPreferences("default_storage", Context.MODE_PRIVATE)
            .getString("default_line", "")
        val line = links.firstOrNull { it.id == saved } ?: links[0]
        viewModel.linkName.value = line.name
        // A trial plays the line's preview stream and never its full stream.
        viewModel.linkUrl.value = if (trial) line.preview_m3u8_url else line.m3u8_url
        // Recorded on every fresh bind that picks a line.
        viewModel.addHistory(video.id)
    }

    /** Asks to spend the video's price, then checks the balance and buys or opens the recharge page. */
    private fun unlock(video: VideoDetailBean) {
        BuyDialog("${video.money}金币解锁《${video.name}》") {
            // Runs only on confirmation. BuyMovieAction then learns whether the balance covers the
            // price.
            if (it) checkBalance(video, BuyMovieAction(this, video))
        }.show(supportFragmentManager, "buyDialog")
    }

    fun refreshDetail(bean: VideoDetailBean, completed: Boolean) {
        // At the stream's end the given bean is only shown; otherwise the detail is fetched again
        // by its id.
        if (completed) bindVideo(bean, true) else viewModel.loadVideoDetail(bean.id)
    }

    override fun onDestroy() {
        // Released before super, with a null-safe call in case the view is not found.
        findViewById<FullPlayerView>(R.id.full_player)?.release()
        super.onDestroy()
    }

    companion object {
        fun start(context: Context, id: String?) {
            context.startActivity(Intent(context, MovieDetailsActivity::class.java).apply {
                putExtra("id", id)
            })
        }

        /**
         * Opens the video [id] over the background [bgRes] of the home section it was tapped in.
         */
        fun launch(context: Context, id: String, bgRes: Int) {
            context.startActivity(Intent(context, MovieDetailsActivity::class.java).apply {
                putExtra("id", id)
                putExtra("bg", bgRes)
            })
        }

        /**
         * Reloads the user and tells [callback] whether the balance covers [bean]'s price.
         */
        fun checkBalance(bean: VideoDetailBean, callback: (Boolean) -> Unit) {
            // Both numbers are parsed as integers, and missing or non-numeric values count as 0.
            // For example, balance "50" against money "30" passes, "12.5" counts as 0, and a
            // missing price passes for any balance of 0 or more.
            NetworkClient.request("user/info", UserInfoBean::class.java, success = {
                UserInfoCallback(it)
                val balance = MyApp.userInfo.balance?.toIntOrNull() ?: 0
                callback(balance >= (bean.money?.toIntOrNull() ?: 0))
            })
        }
    }
}
