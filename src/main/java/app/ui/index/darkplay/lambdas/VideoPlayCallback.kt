/*
 * Player callback that ignores prepare events and reports each play error to the system/event
 * endpoint.
 */
package app.ui.index.darkplay.lambdas

import app.network.NetworkClient
import app.index.home.click.IgnoreExceptionHandler
import app.index.home.click.NoOpHandler
import com.dratatia.median.darkwebjy.view.video.MyVideoAllCallback

//播放回调
class VideoPlayCallback : MyVideoAllCallback() {
    override fun onPrepared(url: String?, vararg objects: Any) {
    }

    override fun onPlayError(url: String?, vararg objects: Any) {

        // Sends the failed URL, or an empty string, with no-op handlers and no toast, so the
        // report stays silent to the user.
        NetworkClient.request(
            "system/event",
            Any::class.java, hashMapOf("type" to "play_error", "data" to (url ?: "")), NoOpHandler, IgnoreExceptionHandler, showToast = false
        )

    }
}
