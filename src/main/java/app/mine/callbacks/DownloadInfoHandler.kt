package app.mine.callbacks

import app.download.DownloadTaskManager as DownloadManager
import com.dratatia.median.darkwebjy.bean.response.DownloadVideoInfo

/**
 * Queues the received download info with the shared DownloadManager. A null result is ignored.
 */
object DownloadInfoHandler : (DownloadVideoInfo?) -> Unit {
    override fun invoke(download: DownloadVideoInfo?) {
        if (download != null) {
            DownloadManager.instance.add(download)
        }
    }
}
