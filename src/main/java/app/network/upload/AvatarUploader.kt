package app.network.upload

import app.network.progress.ProgressNotifier
import com.dratatia.median.darkwebjy.bean.UploadVideoResponse

import app.network.NetworkClient
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.bean.UploadPicResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

/**
 * Uploads images to the image server named by the system config's `upload_image_url`: [baseUrl]
 * is that URL up to its last "/", [key] the text after "key=". [type] is "0" for the avatar and
 * "1" for chat and AI images.
 *
 * Each file is one `POST <baseUrl>` of `multipart/form-data` with the fields `key`, `user_id`,
 * `type` and the image as part `file`. The answer is the API envelope (see [NetworkClient]) with
 * `data` = `{"file": "<stored name>"}`. Several files are sent one after another; a failure stops
 * the run and its message goes to [onError] on the main thread.
 */
@OptIn(DelicateCoroutinesApi::class)
class AvatarUploader(
    private val baseUrl: String,
    private val key: String,
    private val userId: String?,
    private val onError: (String) -> Unit,
    private val type: String
) {

    /**
     * A single path is sent as a one-item list, and the first result is handed on.
     */
    fun upload(path: String, onSuccess: (UploadPicResponse.DataBean) -> Unit): Job =
        upload(listOf(path)) { onSuccess(it[0]) }

    fun upload(paths: List<String>, onSuccess: (ArrayList<UploadPicResponse.DataBean>) -> Unit): Job =
        GlobalScope.launch(Dispatchers.Main) {
            val result = try {
                // Files are sent one after another, in list order. The first failure aborts the
                // run, and onSuccess is never given a partial list.
                withContext(Dispatchers.IO) { paths.mapTo(ArrayList()) { send(File(it)) } }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // An exception with no message is reported by its toString.
                onError(e.message ?: e.toString())
                return@launch
            }
            onSuccess(result)
        }

    /**
     * Uploads the video at [path] ([type] "2"), telling [listener] its progress in percent (the
     * id is the path); the answer also names the stream (`file_m3u8`, `file_preview_m3u8`).
     */
    fun uploadVideo(path: String, listener: ProgressNotifier.Listener, onSuccess: (UploadVideoResponse.DataBean) -> Unit): Job =
        GlobalScope.launch(Dispatchers.Main) {
            // The maximum is set to 100 before any progress arrives, matching the percent values.
            listener.onMaxChanged(100)
            val result = try {
                withContext(Dispatchers.IO) {
                    send(File(path), UploadVideoResponse.DataBean::class.java) { percent ->
                        GlobalScope.launch(Dispatchers.Main) { listener.onProgress(percent, path) }
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                onError(e.message ?: e.toString())
                return@launch
            }
            onSuccess(result)
        }

    private fun send(file: File): UploadPicResponse.DataBean = send(file, UploadPicResponse.DataBean::class.java) {}

    private fun <T> send(file: File, clazz: Class<T>, progress: (Int) -> Unit): T {
        // The boundary is taken from nanoTime, so it is new for every request.
        val boundary = "----upload" + System.nanoTime()
        val conn = URL(baseUrl).openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.connectTimeout = 15000
        conn.readTimeout = 60000
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
        conn.outputStream.use { out ->
            for ((name, value) in listOf("key" to key, "user_id" to (userId ?: ""), "type" to type)) {
                out.write("--$boundary\r\nContent-Disposition: form-data; name=\"$name\"\r\n\r\n$value\r\n".toByteArray())
            }
            // The type is guessed from the file name, with application/octet-stream as the
            // fallback.
            val mime = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
            out.write("--$boundary\r\nContent-Disposition: form-data; name=\"file\"; filename=\"${file.name}\"\r\nContent-Type: $mime\r\n\r\n".toByteArray())
            // At least 1, so an empty file does not divide by zero.
            val size = file.length().coerceAtLeast(1)
            var sent = 0L
            // Progress is reported once per 64 KiB chunk. Example: a 256 KiB file reports 25, 50,
            // 75 and 100.
            val buffer = ByteArray(64 * 1024)
            file.inputStream().use { input ->
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) break
                    out.write(buffer, 0, read)
                    sent += read
                    // sent * 100 is computed in Long, so files over about 21 MB do not overflow
                    // Int.
                    progress((sent * 100 / size).toInt())
                }
            }
            // The leading CRLF ends the file part, and the trailing "--" closes the multipart
            // body.
            out.write("\r\n--$boundary--\r\n".toByteArray())
        }
        // Reusing read applies the same HTTP status and `code` checks, and disconnects.
        return NetworkClient.read(conn).getObject("data", clazz)
            ?: throw IOException("no file in upload response")
    }

    companion object {
        /** An uploader to the system config's `upload_image_url`, as the current user. */
        fun fromConfig(onError: (String) -> Unit, type: String): AvatarUploader {
            val url = MyApp.systemBean.upload_image_url ?: ""
            return AvatarUploader(url.substringBeforeLast('/') + "/", url.substringAfter("key=", ""), MyApp.userInfo.user_id, onError, type)
        }
    }
}
