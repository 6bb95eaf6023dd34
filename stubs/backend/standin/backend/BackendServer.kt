// Stand-in for the app's HTTP backend, which cannot be had here. It speaks the wire format of
// app.network.NetworkClient and app.network.upload.AvatarUploader on the loopback address, keeps
// its state in memory for one run, and starts from the seed data in stubs/backend/seed.json.
// Payments are never completed: coins and VIP are granted only by a test's direct call on this
// object (creditCoins, setVip), never by an HTTP request.
package standin.backend

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.parser.Feature
import com.alibaba.fastjson.serializer.SerializerFeature
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.Files
import javax.imageio.ImageIO

/**
 * The HTTP side of the stand-in backend.
 *
 * - `POST /api/<path>` with a JSON body and a `token` header: the API, answered with
 *   `{"code": 200, "msg": ..., "data": ...}` (see [BackendState.call]).
 * - `POST /upload/` as multipart/form-data (fields key, user_id, type, part file): stores the
 *   file in [uploadDir] and answers `{"code": 200, "data": {"file": "<stored name>"}}`;
 *   `GET /upload/<stored name>` serves it back.
 * - `GET /video/...`: the streams of movie/detail's play lines (see [BackendState.streamPlays]).
 * - `GET /pay/<order_sn>`: the payment page a PayBean links to; it only says the order is unpaid.
 *
 * [requestedPort] 0 takes any free port. Seed data comes from [seedPath], else from the file
 * stubs/backend/seed.json under the working directory, else from `/seed.json` on the classpath.
 */
class BackendServer(private val requestedPort: Int = 0, private val seedPath: String? = null) {

    private var server: HttpServer? = null

    /** The run's data; made anew by every [start]. */
    lateinit var state: BackendState
        private set

    /** Where uploaded files are stored. */
    val uploadDir: File by lazy { Files.createTempDirectory("standin-uploads").toFile() }

    val port: Int get() = server!!.address.port

    /** `http://<loopback>:<port>`, the root the seed's `{host}` stands for. */
    val rootUrl: String get() = "http://${InetAddress.getLoopbackAddress().hostAddress}:$port"

    /** The value for `NetworkClient.baseUrl`. */
    val baseUrl: String get() = "$rootUrl/api"

    fun start(): BackendServer {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0)
        server = http
        state = BackendState(JSON.parseObject(readSeed().replace("{host}", rootUrl), Feature.OrderedField), rootUrl)
        http.createContext("/api/") { handleApi(it) }
        http.createContext("/upload/") { handleUpload(it) }
        http.createContext("/pay/") { handlePay(it) }
        http.createContext("/img/") { handleImage(it) }
        http.createContext("/video/") { handleVideo(it) }
        // The update package the system config names: a few bytes that stand for the APK.
        http.createContext("/download/") { it.respond { ex -> send(ex, 200, "application/vnd.android.package-archive", "stand-in update package") } }
        // The service link's page ("商务合作"), linking a second page.
        http.createContext("/service") { it.respond { ex -> send(ex, 200, "text/html; charset=utf-8", "<a href=\"/service/more\">商务合作</a>") } }
        http.start()
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Adds [amount] coins to a user's balance (tests only; no endpoint credits coins). */
    fun creditCoins(userId: String, amount: Int) = state.creditCoins(userId, amount)

    /** Sets a user's VIP level "0" to "3" (tests only; no endpoint grants VIP). */
    fun setVip(userId: String, level: String) = state.setVip(userId, level)

    /** Issues an exchange code worth [points] coins (tests only). */
    fun addExchangeCode(code: String, points: Int) = state.addExchangeCode(code, points)

    /** The code last texted to [phone] (tests only). */
    fun smsCode(phone: String) = state.smsCode(phone)

    private fun readSeed(): String {
        seedPath?.let { return File(it).readText() }
        val file = File("stubs/backend/seed.json")
        if (file.isFile) return file.readText()
        return BackendServer::class.java.getResourceAsStream("/seed.json")?.use { it.reader().readText() }
            ?: throw IllegalStateException("seed.json not found")
    }

    private fun handleApi(exchange: HttpExchange) = exchange.respond {
        if (it.requestMethod != "POST") return@respond send(it, 405, "text/plain", "POST only")
        val body = it.requestBody.readBytes().toString(Charsets.UTF_8)
        val params = try {
            if (body.isBlank()) JSONObject() else JSON.parseObject(body) ?: JSONObject()
        } catch (e: Exception) {
            return@respond send(it, 400, "text/plain", "body is not a JSON object")
        }
        val path = it.requestURI.path.removePrefix("/api/")
        val reply = state.call(path, it.requestHeaders.getFirst("token") ?: "", params)
        send(it, 200, "application/json; charset=utf-8", JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect))
    }

    private fun handleUpload(exchange: HttpExchange) = exchange.respond {
        if (it.requestMethod == "GET") {
            val file = File(uploadDir, it.requestURI.path.substringAfterLast('/'))
            if (!file.isFile) return@respond send(it, 404, "text/plain", "no such file")
            it.sendResponseHeaders(200, file.length())
            it.responseBody.use { out -> file.inputStream().use { input -> input.copyTo(out) } }
            return@respond
        }
        if (it.requestMethod != "POST") return@respond send(it, 405, "text/plain", "GET or POST only")
        val boundary = it.requestHeaders.getFirst("Content-Type")?.substringAfter("boundary=", "")
        if (boundary.isNullOrEmpty()) return@respond send(it, 400, "text/plain", "multipart/form-data expected")
        val parts = Multipart.parse(it.requestBody.readBytes(), boundary)
        val fields = parts.filter { p -> p.fileName == null }.associate { p -> p.name to p.data.toString(Charsets.UTF_8) }
        val reply = state.upload(fields, parts.firstOrNull { p -> p.name == "file" && p.fileName != null }, uploadDir)
        send(it, 200, "application/json; charset=utf-8", JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect))
    }

    private fun handlePay(exchange: HttpExchange) = exchange.respond {
        val orderSn = it.requestURI.path.removePrefix("/pay/")
        val order = state.order(orderSn) ?: return@respond send(it, 404, "text/plain", "no such order")
        send(it, 200, "text/html; charset=utf-8",
            "<html><body><p>订单 ${order.getString("order_sn")}（${order.getString("name")}）：未支付</p>" +
                "<p>这是演示服务器，不收款，订单不会变为已支付。</p></body></html>")
    }

    /**
     * The seed's pictures (`{host}/img/...`): each path gets a plain PNG of its own colour, so
     * the app has something to load and show.
     */
    private fun handleImage(exchange: HttpExchange) = exchange.respond {
        val image = BufferedImage(240, 160, BufferedImage.TYPE_INT_RGB)
        val graphics = image.createGraphics()
        graphics.color = Color(0x404040 or (it.requestURI.path.hashCode() and 0x7F7F7F))
        graphics.fillRect(0, 0, image.width, image.height)
        graphics.dispose()
        val bytes = ByteArrayOutputStream().also { out -> ImageIO.write(image, "png", out) }.toByteArray()
        it.responseHeaders.set("Content-Type", "image/png")
        it.sendResponseHeaders(200, bytes.size.toLong())
        it.responseBody.use { out -> out.write(bytes) }
    }

    /** A stream of movie/detail's play lines: an empty HLS play list, or 404 where its line is down. */
    private fun handleVideo(exchange: HttpExchange) = exchange.respond {
        if (!state.streamPlays(it.requestURI.path)) return@respond send(it, 404, "text/plain", "stream unavailable")
        send(it, 200, "application/vnd.apple.mpegurl", "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXT-X-ENDLIST\n")
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, text: String) {
        val bytes = text.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private inline fun HttpExchange.respond(block: (HttpExchange) -> Unit) {
        try {
            block(this)
        } finally {
            close()
        }
    }
}

/** One part of a multipart/form-data body. */
class Multipart(val name: String, val fileName: String?, val data: ByteArray) {
    companion object {
        fun parse(body: ByteArray, boundary: String): List<Multipart> {
            val delimiter = "--$boundary".toByteArray()
            val parts = ArrayList<Multipart>()
            var start = indexOf(body, delimiter, 0)
            while (start >= 0) {
                val headerStart = start + delimiter.size + 2
                val next = indexOf(body, delimiter, headerStart)
                if (next < 0 || headerStart > body.size) break
                val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), headerStart)
                if (headerEnd in 0 until next) {
                    val headers = String(body, headerStart, headerEnd - headerStart, Charsets.UTF_8)
                    val disposition = headers.lines().firstOrNull { it.startsWith("Content-Disposition", true) } ?: ""
                    val name = Regex("""\bname="([^"]*)"""").find(disposition)?.groupValues?.get(1) ?: ""
                    val fileName = Regex("""filename="([^"]*)"""").find(disposition)?.groupValues?.get(1)
                    parts.add(Multipart(name, fileName, body.copyOfRange(headerEnd + 4, next - 2)))
                }
                start = next
            }
            return parts
        }

        private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
            outer@ for (i in from..data.size - pattern.size) {
                for (j in pattern.indices) if (data[i + j] != pattern[j]) continue@outer
                return i
            }
            return -1
        }
    }
}

/** Runs the stand-in until the process is killed: `[port [seed.json path]]`, port 8080 by default. */
fun main(args: Array<String>) {
    val server = BackendServer(args.getOrNull(0)?.toInt() ?: 8080, args.getOrNull(1)).start()
    println("stand-in backend: API ${server.baseUrl}, uploads ${server.uploadDir}")
    Thread.currentThread().join()
}
