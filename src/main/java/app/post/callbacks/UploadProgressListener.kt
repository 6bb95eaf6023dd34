/*
 * Forwards upload progress to the progress bar of the activity's upload dialog, setting both its
 * maximum and its current value.
 */
package app.post.callbacks

import app.network.progress.ProgressNotifier
import com.dratatia.median.darkwebjy.ui.post.PostInputActivity

class UploadProgressListener(private val activity: PostInputActivity) : ProgressNotifier.Listener {
    /**
     * 集成该接口当此进度改变触发
     *
     * @param progress 进度
     * @param id       id
     */
    override fun onProgress(progress: Int, id: String) {
        // uploadDialog must be set before progress arrives; a null dialog throws here, while a
        // null progressBar is skipped.
        activity.uploadDialog!!.progressBar?.progress = progress
    }

    /**
     * 进度改变最大值
     *
     * @param max 最大进度
     */
    override fun onMaxChanged(max: Int) {
        // Like onProgress, this needs uploadDialog to be non-null.
        activity.uploadDialog!!.progressBar?.max = max
    }
}
