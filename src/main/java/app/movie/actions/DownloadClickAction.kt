/*
 * Requests download info for the loaded video: clears the previous URL, switches the loading state
 * on and posts the video id to movie/doDownload.
 */
package app.movie.actions

import android.widget.LinearLayout
import common.util.CommonUtils
import app.network.NetworkClient
import com.dratatia.median.darkwebjy.bean.response.DownloadVideoInfo
import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsViewModel

class DownloadClickAction(private val viewModel: MovieDetailsViewModel) :
    (LinearLayout) -> Unit {
    override fun invoke(layout: LinearLayout) {
        // Without loaded details there is no id, so the click is ignored.
        val video = viewModel.videoDetail.value ?: return
        // Cleared first so an earlier request's URL does not linger meanwhile.
        viewModel.downloadUrl.value = ""
        CommonUtils.setLoadingState(true, null, false, 6, viewModel.loadingState)
        val map = HashMap<String, Any?>().apply {
            put("id", video.id)
        }
        // DownloadInfoLambda handles the reply and ClearDownloadIdOnErrorLambda handles failure.
        NetworkClient.request(
            "movie/doDownload",
            DownloadVideoInfo::class.java,
            map,
            DownloadInfoLambda(viewModel),
            ClearDownloadIdOnErrorLambda(viewModel),
        )
    }
}
