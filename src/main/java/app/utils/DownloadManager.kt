package app.utils

import android.content.Context
import android.net.Uri
import android.os.Environment

/**
 * Downloads files with the system download manager, into the public Download folder, with a
 * notification that stays after completion.
 */
class DownloadManager(private val context: Context) {

    /**
     * Starts downloading [url] as "[name].apk"; returns the system's id of the download.
     */
    fun enqueue(url: String?, name: String?): Long {
        val request = android.app.DownloadManager.Request(Uri.parse(url))
            .setTitle(name)
            .setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "$name.apk")
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as android.app.DownloadManager
        return manager.enqueue(request)
    }
}
