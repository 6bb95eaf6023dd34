/*
 * Plays a single video, whose URL arrives as the "url" intent extra, in a FullPlayerView. Playback
 * starts as soon as the view is set up, and the player is released when the activity is destroyed.
 */
package com.dratatia.median.darkwebjy.ui.preview

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import app.ui.preview.click.FinishClickListener
import app.ui.preview.click.FullscreenClickListener
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.core.MyThemeActivity
import com.dratatia.median.darkwebjy.view.video.FullPlayerView

/** Plays one video ([start]'s url) in the player, with back and fullscreen buttons. */
class PreviewVideoActivity : MyThemeActivity<Any>() {

    override fun getLayoutId(): Int = R.layout.act_preview_video

    override fun initView() {
        val player = findViewById<FullPlayerView>(R.id.full_player)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(FinishClickListener(this))
        findViewById<ImageView>(R.id.iv_video_fullscreen).setOnClickListener(FullscreenClickListener(this, player))
        // A missing extra becomes an empty URL rather than null.
        player.setUp(intent.getStringExtra("url") ?: "", true, "")
        player.startPlayLogic()
    }

    override fun onDestroy() {
        // Released before super.onDestroy, while the view can still be found by id.
        findViewById<FullPlayerView>(R.id.full_player).release()
        super.onDestroy()
    }

    companion object {
        fun start(context: Context, url: String?) {
            context.startActivity(Intent(context, PreviewVideoActivity::class.java).putExtra("url", url))
        }
    }
}
