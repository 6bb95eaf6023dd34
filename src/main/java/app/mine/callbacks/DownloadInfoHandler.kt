package app.mine.callbacks

import app.download.DownloadTaskManager
import com.dratatia.median.darkwebjy.bean.response.DownloadVideoInfo

/**
 * Queues the received download info with the shared DownloadTaskManager. A null result is ignored.
 */
object DownloadInfoHandler : (DownloadVideoInfo?) -> Unit {
    override fun invoke(download: DownloadVideoInfo?) {
        if (download != null) {
            DownloadTaskManager.instance.add(download)
        }
    }
}
