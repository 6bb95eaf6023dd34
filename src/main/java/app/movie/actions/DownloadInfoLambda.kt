/*
 * Success callback for a download-info request: it turns loading off, records the current video's
 * id as the download id, and saves any returned info under that id.
 */
package app.movie.actions

import app.download.DownloadTaskManager
import com.dratatia.median.darkwebjy.bean.response.DownloadVideoInfo
import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsViewModel
import common.util.CommonUtils

class DownloadInfoLambda(private val viewModel: MovieDetailsViewModel) : ((DownloadVideoInfo?) -> Unit) {

    override fun invoke(info: DownloadVideoInfo?) {
        CommonUtils.setLoadingState(false, null, false, 6, viewModel.loadingState)
        viewModel.downloadVideoId.value = viewModel.videoDetail.value!!.id
        // A null result still sets the download id but saves nothing.
        info?.let {
            it.id = viewModel.videoDetail.value!!.id
            DownloadTaskManager.instance.save(it)
        }
    }

}
