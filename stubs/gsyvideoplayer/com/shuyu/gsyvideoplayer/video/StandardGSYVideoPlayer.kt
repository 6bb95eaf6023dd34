// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no registry serves in the API the
// app uses: the base player view. Video decoding and rendering are a device's job, so this view
// is a black box that keeps the URL and the play state; it shows no picture. Starting reads the
// stream's address once: an answer prepares the player, a failure is a play error.
package com.shuyu.gsyvideoplayer.video

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

open class StandardGSYVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private companion object {
        const val CURRENT_STATE_NORMAL = 0
        const val CURRENT_STATE_PLAYING = 2
        const val CURRENT_STATE_AUTO_COMPLETE = 6
    }

    var url: String? = null; private set
    var title: String? = null; private set
    var currentState = CURRENT_STATE_NORMAL; private set
    var isIfCurrentIsFullscreen = false; private set
    var currentPositionWhenPlaying = 0L; private set
    private var progressListener: GSYVideoProgressListener? = null
    private var videoAllCallBack: VideoAllCallBack? = null

    init {
        setBackgroundColor(Color.BLACK)
    }

    /**
     * The listener is kept but never called here; GSYVideoPlayer reports progress while playing.
     */
    fun setGSYVideoProgressListener(listener: GSYVideoProgressListener?) {
        progressListener = listener
    }

    fun setVideoAllCallBack(callBack: VideoAllCallBack?) {
        videoAllCallBack = callBack
    }

    /**
     * Only stores the position; GSYVideoPlayer moves playback there.
     */
    fun seekTo(position: Long) {
        currentPositionWhenPlaying = position
    }

    /**
     * cacheWithPlay is ignored here; GSYVideoPlayer caches the stream while playing when it is
     * true.
     */
    fun setUp(url: String, cacheWithPlay: Boolean, title: String): Boolean {
        this.url = url
        this.title = title
        currentState = CURRENT_STATE_NORMAL
        return true
    }

    open fun startPlayLogic() {
        GSYVideoManager.current?.takeIf { it !== this }?.release()
        GSYVideoManager.current = this
        currentState = CURRENT_STATE_PLAYING
        val playing = url
        thread {
            val ok = try {
                (URL(playing).openConnection() as HttpURLConnection).run {
                    connectTimeout = 5000
                    readTimeout = 5000
                    responseCode.also { disconnect() } == HttpURLConnection.HTTP_OK
                }
            } catch (e: Exception) {
                false
            }
            post {
                // A player released for another (a row scrolled away) no longer reports.
                if (url != playing || GSYVideoManager.current !== this) return@post
                if (ok) videoAllCallBack?.onPrepared(playing) else videoAllCallBack?.onPlayError(playing)
            }
        }
    }

    /** Called when the video reaches its end. */
    open fun onAutoCompletion() {
        currentState = CURRENT_STATE_AUTO_COMPLETE
    }

    open fun release() {
        currentState = CURRENT_STATE_NORMAL
    }

    /**
     * Shows a new player of the same class over the whole window, carrying this one's URL and
     * state, and returns it. [actionBar] and [statusBar] true hide the action bar and status bar.
     */
    open fun startWindowFullscreen(context: Context, actionBar: Boolean, statusBar: Boolean): StandardGSYVideoPlayer {
        val activity = context as Activity
        if (actionBar) (activity as? AppCompatActivity)?.supportActionBar?.hide()
        if (statusBar) activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        val player = javaClass.getConstructor(Context::class.java).newInstance(context)
        player.url = url
        player.title = title
        player.currentState = currentState
        player.isIfCurrentIsFullscreen = true
        player.progressListener = progressListener
        if (GSYVideoManager.current === this) GSYVideoManager.current = player
        activity.findViewById<ViewGroup>(android.R.id.content).addView(
            player,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )
        return player
    }
}
