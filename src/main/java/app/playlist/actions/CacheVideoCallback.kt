/*
 * Handles the download-info reply. A non-null result is tagged with the video's id, queued in
 * DownloadTaskManager and confirmed with a toast; a null result is dropped without any message.
 */
package app.playlist.actions

import app.download.DownloadTaskManager
import com.dratatia.median.darkwebjy.bean.response.DownloadVideoInfo
import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean
import common.util.AppUtils

internal class CacheVideoCallback(
    private val video: VideoDetailBean
) : (DownloadVideoInfo?) -> Unit {

    override fun invoke(info: DownloadVideoInfo?) {
        if (info != null) {
            info.id = video.id
            DownloadTaskManager.instance.insert(info)
            AppUtils.showToast("缓存成功，请至离线缓存查看进度")
        }
    }
}
