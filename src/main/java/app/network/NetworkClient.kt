package app.network

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.dratatia.median.darkwebjy.MyApp
import common.util.AppUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * The backend API client.
 *
 * Wire format: every call is `POST <baseUrl>/<path>` with a JSON body (the params map or body
 * object; `{}` when there are none), `Content-Type: application/json; charset=utf-8`, and the
 * saved token in the `token` header (empty before the first login). The server answers HTTP 200
 * with the envelope `{"code": 200, "msg": "...", "data": ...}`: `data` is one object for
 * [request] and an array for [requestList]. Any other `code` is an error whose text is `msg`; a
 * non-200 HTTP status or a body that is not such JSON is an error too. Errors go to the error
 * callback and, unless the caller passes `showToast = false`, to a toast. Callbacks run on the
 * main thread; cancelling the returned job drops them.
 */
@OptIn(DelicateCoroutinesApi::class)
object NetworkClient {

    /** The server base, without a trailing "/"; the system property `app.api.base` sets it. */
    var baseUrl: String = System.getProperty("app.api.base") ?: "http://127.0.0.1:8080/api"

    /** Requests [path] and passes `data` as a [clazz] (for String: its JSON text) to [success]. */
    fun <T> request(
        path: String,
        clazz: Class<T>,
        params: Any? = null,
        success: (T?) -> Unit,
        error: ((Exception) -> Unit)? = null,
        showToast: Boolean = true
    ): Job = call(path, params, { it.getObject("data", clazz) }, success, error, showToast)

    /** Requests [path] and passes the `data` array as a list of [clazz] to [success]. */
    fun <T> requestList(
        path: String,
        clazz: Class<T>,
        params: Any? = null,
        success: (List<T>?) -> Unit,
        error: ((Exception) -> Unit)? = null,
        showToast: Boolean = true
    ): Job = call(path, params, { it.getJSONArray("data")?.toJavaList(clazz) }, success, error, showToast)

    private fun <R> call(
        path: String,
        params: Any?,
        parse: (JSONObject) -> R?,
        success: (R?) -> Unit,
        error: ((Exception) -> Unit)?,
        showToast: Boolean
    ): Job = GlobalScope.launch(Dispatchers.Main) {
        // Parsing runs on the IO dispatcher too, so JSON mapping never blocks the main thread.
        val result = try {
            withContext(Dispatchers.IO) { parse(post(path, params)) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            if (showToast) AppUtils.showToast(e.message)
            error?.invoke(e)
            return@launch
        }
        // This runs on the main thread, and only after a parse that did not throw. The result can
        // still be null when `data` is absent.
        success(result)
    }

    private fun post(path: String, params: Any?): JSONObject {
        // The path is joined with "/", so a path that starts with "/" produces "//".
        val conn = URL("$baseUrl/$path").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        // The connect timeout is 15 s and the read timeout is 30 s. A timeout throws and reaches
        // the error callback like any other failure.
        conn.connectTimeout = 15000
        conn.readTimeout = 30000
        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8")
        conn.setRequestProperty("token", MyApp.token)
        // Null params are sent as "{}". Kotlin's toByteArray encodes as UTF-8, which matches the
        // declared charset.
        conn.outputStream.use { it.write(JSON.toJSONString(params ?: emptyMap<String, Any?>()).toByteArray()) }
        return read(conn)
    }

    /** Reads the envelope of a finished request; throws when the status or `code` says failure. */
    internal fun read(conn: HttpURLConnection): JSONObject {
        try {
            // A non-200 status fails before the body is read.
            if (conn.responseCode != HttpURLConnection.HTTP_OK) throw IOException("HTTP ${conn.responseCode}")
            val json = JSON.parseObject(conn.inputStream.bufferedReader().use { it.readText() })
                ?: throw IOException("empty response")
            // getIntValue gives 0 when `code` is missing, so an envelope without a code counts as
            // an error.
            if (json.getIntValue("code") != 200) throw Exception(json.getString("msg"))
            return json
        } finally {
            // The connection is released on success and on every failure alike.
            conn.disconnect()
        }
    }
}
