package app.playlist.actions

import app.index.home.click.IgnoreExceptionHandler
import app.network.NetworkClient
import com.dratatia.median.darkwebjy.bean.response.DownloadVideoInfo
import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean
import com.dratatia.median.darkwebjy.view.text.ImageTextView

internal class DownloadVideoAction(
    private val video: VideoDetailBean
) : (ImageTextView) -> Unit {

    override fun invoke(view: ImageTextView) {
        // Download failures go to IgnoreExceptionHandler, so the user sees nothing; only success
        // gives a toast.
        NetworkClient.request(
            "movie/doDownload",
            DownloadVideoInfo::class.java,
            hashMapOf("id" to video.id),
            CacheVideoCallback(video),
            IgnoreExceptionHandler
        )
    }
}
