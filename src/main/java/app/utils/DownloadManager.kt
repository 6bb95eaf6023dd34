package app.utils

import android.os.Handler
import android.os.Looper
import com.dratatia.median.darkwebjy.MyApp
import me.jessyan.progressmanager.body.ProgressInfo
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

import android.content.Context
import android.net.Uri
import android.os.Environment

/**
 * Downloads files: with the system download manager, into the public Download folder, with a
 * notification that stays after completion ([enqueue]); or itself, into a given folder, telling a
 * [Callback] its progress ([download], the app's update package).
 */
class DownloadManager(private val context: Context = MyApp.instance) {

    /** [onError] is told on the download's thread, [onProgress] and [onComplete] on the main thread. */
    interface Callback {
        fun onError()

        fun onProgress(progressInfo: ProgressInfo?)

        fun onComplete()
    }

    /** Downloads [url] to [dir]/[name] on a background thread. */
    fun download(url: String?, dir: String, name: String, callback: Callback) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            try {
                val conn = URL(url).openConnection() as HttpURLConnection
                // contentLengthLong is -1 when the server sends no length, so the total can be
                // unknown.
                val info = ProgressInfo(0, conn.contentLengthLong)
                // When the folder cannot be made, opening the file throws an IOException and
                // reaches onError.
                File(dir).mkdirs()
                conn.inputStream.use { input ->
                    File(dir, name).outputStream().use { output ->
                        val buffer = ByteArray(64 * 1024)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            // The running total stays in info; each post gets its own snapshot, so
                            // a later count never shows up in an earlier event.
                            info.currentbytes += read
                            val progress = ProgressInfo(info.currentbytes, info.contentLength)
                            // One post per read of at most 64 KiB, so a large file posts many
                            // progress events.
                            main.post { callback.onProgress(progress) }
                        }
                    }
                }
                // Posted after the loop, so on the main thread it arrives after every progress
                // post.
                main.post { callback.onComplete() }
            } catch (e: IOException) {
                // Only IOException is caught; any other exception ends the thread with no
                // callback.
                callback.onError()
            }
        }.start()
    }

    /**
     * Starts downloading [url] as "[name].apk"; returns the system's id of the download.
     */
    fun enqueue(url: String?, name: String?): Long {
        // A null name gives a null title and the file "null.apk".
        val request = android.app.DownloadManager.Request(Uri.parse(url))
            .setTitle(name)
            .setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "$name.apk")
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as android.app.DownloadManager
        // The returned id is what the system download manager uses to query or remove this
        // download.
        return manager.enqueue(request)
    }

    companion object {
        var instance: DownloadManager? = null
    }
}
