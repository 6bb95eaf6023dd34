package app.ui.index.darkplay.lambdas

import app.network.NetworkClient
import app.utils.FailureCallback
import app.utils.SuccessCallback
import com.dratatia.median.darkwebjy.view.video.MyVideoAllCallback

//播放回调
class VideoPlayCallback : MyVideoAllCallback() {
    override fun onPrepared(url: String?, vararg objects: Any) {
    }

    override fun onPlayError(url: String?, vararg objects: Any) {

        // Reports the failing URL, or an empty string when it is null, without showing a toast.
        NetworkClient.request(
            "system/event",
            Any::class.java, hashMapOf("type" to "play_error", "data" to (url ?: "")), SuccessCallback, FailureCallback, showToast = false
        )

    }
}
