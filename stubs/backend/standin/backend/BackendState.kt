package standin.backend

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Random
import java.util.UUID

/** A refused request, answered with [code] (not 200) and [msg]. */
class ApiError(val code: Int, val msg: String) : Exception(msg)

/**
 * The stand-in backend's data for one run, started from the seed and changed only by requests
 * and by the test calls [creditCoins] and [setVip].
 *
 * Who is asking: the `token` header names the user whose login issued it (user/findByAccount,
 * user/findQrcode). An empty token is the seed user (`seed_user_id`, the device's own account,
 * as on a fresh install); a token this run did not issue is refused with code 401.
 *
 * Lists come in pages of 10 (chat: 20) selected by the `page` param, from 1.
 */
class BackendState(seed: JSONObject, private val rootUrl: String) {

    private val config = seed.getJSONObject("config")
    private val aiConfig = seed.getJSONObject("ai_config")
    private val seedUserId = seed.str("seed_user_id")
    private val uploadKey = seed.str("upload_key")
    private val recharge = seed.getJSONObject("recharge")
    private val users = LinkedHashMap<String, JSONObject>().apply {
        objects(seed, "users").forEach { put(it.str("user_id"), it) }
    }
    private val headImages = objects(seed, "head_images")
    private val tags = objects(seed, "tags")
    private val videos = objects(seed, "videos")
    private val playLines = objects(seed, "play_lines")
    private val hotWords = objects(seed, "hot_words")
    private val searchFilters = seed.getJSONArray("search_filters")
    private val groups = objects(seed, "groups")
    private val posts = objects(seed, "posts")
    private val comments = objects(seed, "comments")
    private val blocks = objects(seed, "blocks")
    private val modules = objects(seed, "modules")
    private val categories = objects(seed, "categories")
    private val postOrders = objects(seed, "post_orders")
    private val apps = objects(seed, "apps")
    private val picks = objects(seed, "picks")
    private val faq = objects(seed, "faq")
    private val faqMoney = objects(seed, "faq_money")
    private val payments = objects(seed, "payments")
    private val products = objects(seed, "products")
    private val vipGroups = objects(seed, "vip_groups")
    private val bills = objects(seed, "bills")
    private val incomeLogs = objects(seed, "income_logs")

    /** follower to followed user id. */
    private val follows = seed.getJSONArray("follows").mapTo(LinkedHashSet()) {
        (it as List<*>).let { pair -> pair[0].toString() to pair[1].toString() }
    }

    /** Per user: "video:<id>", "group:<id>", "tag:<id>" or "cat:<id>" (a followed board). */
    private val favorites = idSets(seed, "favorites")

    /** Per user: video ids, most recent first. */
    private val history = idSets(seed, "history")
    private val bought = idSets(seed, "bought")
    private val postLoves = idSets(seed, "post_loves")

    /** Per user: ids of the videos liked and disliked ("movie/doLove" type 1 and -1). */
    private val videoLoves = HashMap<String, MutableSet<String>>()
    private val videoHates = HashMap<String, MutableSet<String>>()
    private val postBought = HashMap<String, MutableSet<String>>()
    private val commentLoves = HashMap<String, MutableSet<String>>()

    /** Per user: keys as in [favorites]. */
    private val dislikes = HashMap<String, MutableSet<String>>()
    private val tokens = HashMap<String, String>()
    private val messages = ArrayList<JSONObject>()
    private val orders = ArrayList<JSONObject>()
    private val aiOrders = ArrayList<JSONObject>()
    private val notices = objects(seed, "notices")

    /** Exchange codes, each worth coins; none in the seed: a test adds them (addExchangeCode). */
    private val exchangeCodes = ArrayList<JSONObject>()

    /** The last code texted to each phone ("user/sendSms"), until it binds. */
    private val smsCodes = HashMap<String, String>()

    /** Applications to become a creator, waiting for the service desk's review. */
    private val creatorApplications = ArrayList<JSONObject>()
    private val events = ArrayList<JSONObject>()
    private var lastId = 10000

    /** Answers `POST /api/<path>`: the envelope with `data`, or with the refusal's code and msg. */
    @Synchronized
    fun call(path: String, token: String, params: JSONObject): JSONObject = try {
        envelope(200, "success", answer(path, token, params))
    } catch (e: ApiError) {
        envelope(e.code, e.msg, null)
    }

    /** Answers an upload: stores [file] in [dir] under a new name when the key is right. */
    @Synchronized
    fun upload(fields: Map<String, String>, file: Multipart?, dir: File): JSONObject = try {
        if (fields["key"] != uploadKey) fail("上传密钥错误")
        if (file == null || file.data.isEmpty()) fail("没有收到文件")
        val ext = file.fileName.orEmpty().substringAfterLast('.', "").filter { it.isLetterOrDigit() }.take(8)
        val name = "${System.currentTimeMillis()}_${nextId()}" + if (ext.isEmpty()) "" else ".$ext"
        File(dir, name).writeBytes(file.data)
        // A video (type "2") is played back from where it is stored.
        envelope(200, "success", obj("file" to name).apply {
            if (fields["type"] == "2") {
                put("file_m3u8", "$rootUrl/upload/$name"); put("file_preview_m3u8", "$rootUrl/upload/$name")
                put("file_duration", ""); put("file_quality", "")
            }
        })
    } catch (e: ApiError) {
        envelope(e.code, e.msg, null)
    }

    @Synchronized
    fun order(orderSn: String): JSONObject? = orders.find { it.str("order_sn") == orderSn }

    /** Every payment and withdraw order (tests only). */
    fun orders(): List<JSONObject> = orders.toList()

    @Synchronized
    fun creditCoins(userId: String, amount: Int) {
        val user = users[userId] ?: throw IllegalArgumentException("no user $userId")
        val before = user.int("balance")
        user["balance"] = (before + amount).toString()
        addBill(user, "recharge", "测试加币", amount, before, "已完成")
    }

    @Synchronized
    /** Issues an exchange code worth [points] coins (tests only: the operator hands codes out). */
    fun addExchangeCode(code: String, points: Int) {
        exchangeCodes.add(obj("code" to code, "point_num" to points.toString(), "day_num" to "0", "user_id" to ""))
    }

    private fun exchangeCode(code: String) = exchangeCodes.find { code.isNotEmpty() && it.str("code") == code } ?: fail("兑换码无效")

    private fun codeView(code: JSONObject) = obj(
        "code" to code.str("code"), "num" to "${code.str("point_num")}金币", "point_num" to code.str("point_num"),
        "day_num" to code.str("day_num"), "status" to if (code.str("user_id").isEmpty()) "未使用" else "已使用", "expired_at" to ""
    )

    /** The code last texted to [phone] (tests only: it stands for the user's SMS inbox). */
    fun smsCode(phone: String) = smsCodes[phone]

    fun setVip(userId: String, level: String) {
        val user = users[userId] ?: throw IllegalArgumentException("no user $userId")
        require(level in listOf("0", "1", "2", "3")) { "level must be 0 to 3" }
        user["level"] = level
        user["is_vip"] = yn(level != "0")
        user["group_end_time"] = if (level == "0") "" else time(System.currentTimeMillis() + 30L * 24 * 3600 * 1000)
    }

    private fun answer(path: String, token: String, p: JSONObject): Any? {
        val me by lazy { user(token) }
        return when (path) {
            "user/info", "user/baseInfo" -> userView(me)
            "user/home" -> (users[p.str("id")] ?: fail("用户不存在")).let { user ->
                obj(
                    "user_id" to user.id, "username" to user.str("username"), "nickname" to user.str("nickname"),
                    "sign" to user.str("desc"), "img" to user.str("img"), "sex" to user.str("sex"),
                    "is_up" to user.str("is_up"), "is_vip" to user.str("is_vip"),
                    "fans" to follows.count { it.second == user.id }.toString(),
                    "follow" to follows.count { it.first == user.id }.toString(),
                    "post_count" to posts.count { it.str("user_id") == user.id && it.str("status") == "1" }.toString(),
                    "movie_count" to videos.count { it.str("user_id") == user.id && it.str("status") == "1" }.toString(),
                    "is_follow" to yn((me.id to user.id) in follows)
                )
            }
            "user/findByAccount" -> login(p)
            "user/findQrcode" -> issueToken(
                users.values.find { p.str("code").isNotEmpty() && it.str("account_slat") == p.str("code") }
                    ?: fail("账号凭证无效")
            )
            "user/updateInfo" -> updateInfo(me, p.str("field"), p.str("value"))
            "user/codeInfo" -> exchangeCode(p.str("code")).let { codeView(it) }
            "user/doExchange" -> {
                val code = exchangeCode(p.str("code"))
                if (code.str("user_id").isNotEmpty()) fail("兑换码已使用")
                code["user_id"] = me.id
                val points = code.int("point_num")
                val before = me.int("balance")
                me["balance"] = (before + points).toString()
                addBill(me, "exchange", "兑换码 ${code.str("code")}", points, before, "已完成")
                "ok"
            }
            "user/exchangeLogs" -> exchangeCodes.filter { it.str("user_id") == me.id }.reversed().page(p).map { codeView(it) }
            "user/notices" -> notices.page(p)
            "user/sendSms" -> {
                val phone = p.str("phone").takeIf { it.matches(Regex("1\\d{10}")) } ?: fail("手机号格式错误")
                // No SMS gateway here: the code is kept for the test and printed for whoever runs the stand-in.
                val code = (100000 + Random().nextInt(900000)).toString()
                smsCodes[phone] = code
                println("stand-in sms to $phone: $code")
                status(true)
            }
            "user/bindPhone" -> {
                val phone = p.str("phone")
                if (smsCodes[phone] == null || smsCodes[phone] != p.str("code")) fail("验证码错误")
                if (users.values.any { it.str("phone") == phone && it.id != me.id }) fail("该手机号已绑定其他账号")
                smsCodes.remove(phone)
                me["phone"] = phone
                status(true)
            }
            "user/bindParent" -> {
                if (me.str("parent_id").isNotEmpty()) fail("已经绑定过邀请码")
                val parent = users.values.find { p.str("code").isNotEmpty() && it.str("share_code") == p.str("code") } ?: fail("邀请码无效")
                if (parent.id == me.id) fail("不能绑定自己的邀请码")
                me["parent_id"] = parent.id
                me["parent_name"] = parent.str("nickname")
                status(true)
            }
            "user/images" -> headImages
            "user/recharge" -> copy(recharge).apply {
                put("products", products.map { withPayments(it) })
            }
            "user/doRecharge" -> {
                val product = products.find { it.str("id") == p.str("product_id") } ?: fail("商品不存在")
                payOrder(me, "recharge", product, product.str("num") + "金币", p.str("payment_id"))
            }
            "user/vipInfo" -> obj("tips" to recharge.str("tips"), "group" to vipGroups.map { withPayments(it) })
            "user/doVip" -> {
                val group = vipGroups.find { it.str("id") == p.str("group_id") } ?: fail("会员套餐不存在")
                payOrder(me, "vip", group, group.str("name"), p.str("payment_id"))
            }
            "balanceGroup/orderList" -> orders.filter { it.str("user_id") == me.id }.reversed().page(p)
            "user/accountLogs" -> bills.filter { it.str("user_id") == me.id }
                .sortedByDescending { it.int("id") }.page(p).map { billView(it) }
            "user/withdraw" -> withdraw(me, p)
            "user/incomeLog" -> incomeLogs.filter { it.str("user_id") == me.id }.reversed().page(p)
            "user/shareInfo" -> obj(
                "share_link" to config.str("site_url") + "?code=" + me.str("share_code"),
                "share_code" to me.str("share_code"),
                "site_url" to config.str("site_url"),
                "share_job_desc" to config.str("share_job_desc")
            )
            "user/shareLogs" -> users.values.filter { it.str("parent_id") == me.id }.page(p).map {
                obj("img" to it.str("img"), "nickname" to it.str("nickname"), "register_at" to it.str("created_at"))
            }
            "user/chatMessages" -> chatMessages(me, p)
            "user/sendMessage" -> sendMessage(me, p)
            "user/follows" -> obj("follows" to follows.filter { it.first == me.id }
                .mapNotNull { users[it.second] }.page(p).map { followItem(it, me) })
            "user/fans" -> follows.filter { it.second == me.id }
                .mapNotNull { users[it.first] }.page(p).map { followItem(it, me) }
            "user/follow" -> toggleFollow(me, p.str("user_id"))
            "user/applyCreator" -> {
                if (me.str("is_up") == "y") fail("你已经是UP主")
                if (creatorApplications.any { it.str("user_id") == me.id }) fail("申请审核中，请耐心等待")
                creatorApplications.add(obj("user_id" to me.id, "status" to "0", "created_at" to time()))
                "ok"
            }
            "user/doFollow" -> status(toggleFollow(me, p.str("id")))
            // Collected groups and tags (canvas "group", "tag"), or videos of a canvas, the latest
            // first; "sort" asc lists the oldest first.
            "user/getList" -> when {
                p.str("canvas") == "group" -> set(favorites, me.id).filter { p.str("type") == "love" }
                    .mapNotNull { key -> groups.find { "group:" + it.id == key } }.page(p).map { groupView(it, me) }
                p.str("canvas") == "tag" -> set(favorites, me.id).filter { p.str("type") == "love" }
                    .mapNotNull { key -> tags.find { "tag:" + it.id == key } }.page(p).map { tagView(it) }
                else -> when (p.str("type")) {
                    "love" -> favoriteVideos(me).reversed()
                    "buy" -> boughtVideos(me)
                    else -> historyVideos(me)
                }.filter { p.str("canvas").isEmpty() || it.str("canvas") == p.str("canvas") }
                    .let { if (p.str("sort") == "asc") it.reversed() else it }.page(p).map { videoView(it, me) }
            }
            "movie/search" -> withTab(p).let { searchVideos(me, it, it.str("order")).page(it).map { v -> videoView(v, me) } }
            // What the user may like instead: the hottest videos, whatever the keyword.
            "video/guess" -> searchVideos(me, copy(p).apply { remove("keywords") }, "hot").page(p).map { videoView(it, me) }
            "movie/detail" -> videoDetail(video(p.str("id")), me)
            "movie/doLove" -> {
                val video = video(p.str("id"))
                if (p.str("type") == "-1") return status(toggle(set(videoHates, me.id), video.id))
                val loved = toggle(set(videoLoves, me.id), video.id)
                video["like"] = (video.int("like") + if (loved) 1 else -1).toString()
                status(loved)
            }
            "movie/addHistory" -> {
                val id = video(p.str("id")).id
                val list = set(history, me.id)
                val rest = list.filter { it != id }
                list.clear()
                list.add(id)
                list.addAll(rest)
                "ok"
            }
            "movie/doBuy" -> buyVideo(me, video(p.str("id")))
            "movie/doDownload" -> {
                val video = video(p.str("id"))
                if (!canPlay(video, me)) fail("请先购买该视频")
                obj("id" to video.id, "status" to "wait", "files" to listOf(video.str("m3u8_url")),
                    "name" to video.str("name"), "img" to video.str("img"), "canvas" to video.str("canvas"))
            }
            "movie/doFavorite" -> status(toggle(set(favorites, me.id), target(p.str("canvas"), p.str("id"))))
            "movie/delFavorite" -> JSONObject().also { set(favorites, me.id).removeAll(ids(p.str("ids")).map { "video:$it" }) }
            "video/delLove" -> JSONObject().also { set(favorites, me.id).removeAll(ids(p.str("video_ids")).map { "video:$it" }) }
            "movie/delHistory" -> JSONObject().also { set(history, me.id).removeAll(ids(p.str("ids")).toSet()) }
            "video/delHistory" -> status(set(history, me.id).removeAll(ids(p.str("id")).toSet()))
            "movie/buyLogs" -> when (p.str("tab_id")) {
                // Bought posts (2: the community's, 3: the others) and AI orders (4), as video items.
                "2", "3" -> set(postBought, me.id).mapNotNull { id -> posts.find { it.id == id } }
                    .filter { (it.str("position") == "normal") == (p.str("tab_id") == "2") }.page(p)
                    .map { obj("id" to it.id, "name" to it.str("title"), "img" to it.getJSONArray("images")?.firstOrNull()?.toString().orEmpty()) }
                "4" -> aiOrders.filter { it.str("user_id") == me.id }.reversed().page(p).map {
                    obj("id" to it.id, "name" to "${aiKinds[it.str("kind")]} · ${it.str("price")}金币 · 处理中")
                }
                else -> boughtVideos(me).page(p).map { videoView(it, me) }
            }
            "movie/add" -> addVideo(me, p)
            // Newest first; of two in the same second, the later one.
            "movie/myWorks" -> videos.filter { it.str("user_id") == me.id && (p.str("status").isEmpty() || it.str("status") == p.str("status")) }
                .reversed().sortedByDescending { it.str("created_at") }.page(p).map {
                    obj("id" to it.id, "name" to it.str("name"), "status" to it.str("status"), "money" to it.str("money"), "created_at" to it.str("created_at"))
                }
            "movie/doDelete" -> {
                val video = video(p.str("id"))
                if (video.str("user_id") != me.id) fail("只能删除自己的作品")
                videos.remove(video)
                "ok"
            }
            "video/checkState" -> obj("has_love" to yn(target(p.str("type"), p.str("love_id")) in set(favorites, me.id)))
            "video/dislike" -> status(set(dislikes, me.id).add(target(p.str("type"), p.str("id"))))
            "video/creatorList" -> users.values.filter { it.str("is_up") == "y" }.map { creatorView(it, me) }
            "video/favoriteCreatorVideo" -> videos.filter {
                it.str("status") == "1" && if (p.str("creator_id").isEmpty()) (me.id to it.str("user_id")) in follows
                else it.str("user_id") == p.str("creator_id")
            }
                .sortedByDescending { it.str("created_at") }.page(p).map { videoView(it, me) }
            "video/historyList" -> historyVideos(me)
                .filter { p.str("canvas").isEmpty() || it.str("canvas") == p.str("canvas") }.page(p).map { videoView(it, me) }
            "post/home" -> postHome(p.str("filter"))
            "post/search" -> searchPosts(me, p).page(p).map { postView(it, me) }
            "post/categoryDetail" -> categoryDetail(me, p.str("id"))
            "post/doFollowCategory" -> status(toggle(set(favorites, me.id), "cat:" + category(p.str("id")).id))
            "post/doLove" -> {
                val post = post(p.str("id"))
                val loved = toggle(set(postLoves, me.id), post.id)
                post["love"] = (post.int("love") + if (loved) 1 else -1).toString()
                status(loved)
            }
            "post/doBuy" -> buyPost(me, post(p.str("id")))
            "post/categories" -> categories.map { obj("id" to it.id, "name" to it.str("name")) }
            "post/doPost" -> addPost(me, p)
            // Newest first; of two in the same second, the later one.
            "post/myPosts" -> posts.filter { it.str("user_id") == me.id && it.str("status") == p.str("status").ifEmpty { "1" } }
                .reversed().sortedByDescending { it.str("created_at") }.page(p).map { postView(it, me) }
            "post/doDelete" -> {
                val post = post(p.str("id"))
                if (post.str("user_id") != me.id) fail("只能删除自己的帖子")
                posts.remove(post)
                comments.removeAll { it.str("post_id") == post.id }
                "ok"
            }
            "post/detail" -> post(p.str("id")).takeIf { it.str("status") == "1" || it.str("user_id") == me.id }
                ?.let { postView(it, me) } ?: fail("帖子不存在")
            "post/comments" -> comments.filter { it.str("post_id") == post(p.str("id")).id && it.str("parent_id").isEmpty() }
                .sortedByDescending { it.str("created_at") }.map { commentView(it, me) }
            "post/doComment" -> addComment(me, post(p.str("id")).id, "", p.str("content"))
            "post/doReply" -> comment(p.str("comment_id")).let { addComment(me, it.str("post_id"), it.id, p.str("content")) }
            "post/doCommentLove" -> {
                val comment = comment(p.str("id"))
                val loved = toggle(set(commentLoves, me.id), comment.id)
                comment["love"] = (comment.int("love") + if (loved) 1 else -1).toString()
                status(loved)
            }
            "post/doChange" -> aiOrder(me, "change", p, price("ai_change_price") * count(p, "images"))
            "post/doChangeVideo" -> aiOrder(me, "change_video", p, price("ai_change_video_price"))
            "post/aiConfig" -> aiConfig
            "post/doHuihua" -> aiOrder(me, "huihua", p, price("ai_huihua_price") * count(p, "images"))
            "post/doQuyi" -> aiOrder(me, "quyi", p, price("ai_quyi_price") * count(p, "images"))
            "tag/info" -> tagView(tags.find { it.id == p.str("id") } ?: fail("标签不存在"))
            "home/modules" -> homeModules(me, p)
            "tag/list" -> tags.filter { p.str("order_by") != "is_recommend" || it.str("is_recommend") == "y" }.map { tagView(it) }
            "video/groupList" -> groups.filter { group ->
                val keywords = p.str("keywords")
                keywords.isEmpty() || group.str("name").contains(keywords, true) ||
                    ids(group.str("video_ids")).any { id -> videos.any { it.id == id && it.str("name").contains(keywords, true) } }
            }.page(p).map { groupView(it, me) }
            "search/hotWords" -> hotWords
            "search/filters" -> searchFilters
            "find/appList" -> obj("items" to apps.page(p))
            "find/pick" -> picks.page(p).map { pick ->
                obj(
                    "id" to pick.id, "desc" to pick.str("desc"), "date" to pick.str("date"),
                    "long_video" to ids(pick.str("long_video_ids")).map { videoView(video(it), me) },
                    "short_video" to ids(pick.str("short_video_ids")).map { videoView(video(it), me) },
                    "video_group" to groups.find { it.id == pick.str("group_id") }?.let { groupView(it, me) }
                )
            }
            "system/info" -> config
            "system/event" -> status(events.add(copy(p).apply { put("user_id", me.id); put("created_at", time()) }))
            else -> fail("接口不存在：$path", 404)
        }
    }

    // ---- users, login, profile, follows

    private fun user(token: String): JSONObject =
        if (token.isEmpty()) users.getValue(seedUserId)
        else tokens[token]?.let { users[it] } ?: fail("登录已失效，请重新登录", 401)

    private fun login(p: JSONObject): JSONObject {
        val name = p.str("account_name")
        val password = p.str("account_password")
        if (name.isEmpty() || password.isEmpty()) fail("请输入账号和密码")
        val found = users.values.find { it.str("account_name") == name }
        if (p.str("type") == "register") {
            if (found != null) fail("账号已存在")
            val id = (users.keys.maxOf { it.toInt() } + 1).toString()
            val user = obj(
                "user_id" to id, "username" to name, "account_name" to name, "account_password" to password,
                "account_slat" to "voucher-" + UUID.randomUUID(), "nickname" to "用户$id", "img" to headImages[0].str("img"),
                "sex" to "0", "desc" to "", "phone" to "", "level" to "0", "is_vip" to "n", "is_up" to "n",
                "vip_buy_tips" to "", "group_end_time" to "", "balance" to "0", "gift_point" to "0",
                "parent_name" to "", "parent_id" to "", "total_order" to 0, "share_code" to "U$id", "created_at" to time()
            )
            users[id] = user
            return issueToken(user)
        }
        if (found == null || found.str("account_password") != password) fail("账号或密码错误")
        return issueToken(found)
    }

    private fun issueToken(user: JSONObject): JSONObject {
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = user.id
        return obj("token" to token)
    }

    private fun updateInfo(me: JSONObject, field: String, value: String): String {
        val key = when (field) {
            "nickname", "img", "sex", "desc" -> field
            "description" -> "desc"
            else -> fail("不能修改该资料")
        }
        if (key == "nickname" && value.isEmpty()) fail("昵称不能为空")
        if (key == "sex" && value !in listOf("0", "1", "2")) fail("性别取值错误")
        if (key == "img" && value.isEmpty()) fail("请选择头像")
        me[key] = if (key != "img" || value.startsWith("http")) value
        else headImages.find { it.str("value") == value }?.str("img") ?: "$rootUrl/upload/$value"
        return "ok"
    }

    private fun toggleFollow(me: JSONObject, userId: String): Boolean {
        if (userId == me.id) fail("不能关注自己")
        if (userId !in users) fail("用户不存在")
        val pair = me.id to userId
        return if (follows.remove(pair)) false else follows.add(pair)
    }

    private fun userView(user: JSONObject) = copy(user).apply {
        remove("account_password")
        remove("parent_id")
        put("fans", follows.count { it.second == user.id }.toString())
        put("follow", follows.count { it.first == user.id }.toString())
    }

    private fun followItem(user: JSONObject, me: JSONObject) = obj(
        "id" to user.id, "img" to user.str("img"), "nickname" to user.str("nickname"),
        "is_followed" to yn((me.id to user.id) in follows)
    )

    private fun creatorView(user: JSONObject, me: JSONObject) = obj(
        "user_id" to user.id, "creator_id" to user.id, "avatar" to user.str("img"), "nickname" to user.str("nickname"),
        "fans" to follows.count { it.second == user.id }.toString(),
        "resource_num" to videos.count { it.str("user_id") == user.id && it.str("status") == "1" }.toString(),
        "is_buy" to "n", "is_follow" to yn((me.id to user.id) in follows)
    )

    // ---- videos

    private fun video(id: String) = videos.find { it.id == id } ?: fail("视频不存在")

    /** The full stream is handed out only for a free video (a VIP one to VIP users) or a bought one. */
    private fun canPlay(video: JSONObject, me: JSONObject) =
        video.str("user_id") == me.id || video.id in set(bought, me.id) ||
            video.int("money") == 0 && (video.str("video_type") != "vip" || me.str("is_vip") == "y")

    private fun videoView(video: JSONObject, me: JSONObject) = copy(video).apply {
        val owner = users[video.str("user_id")]
        put("video_id", video.id)
        put("nickname", owner?.str("nickname").orEmpty())
        put("user_img", owner?.str("img").orEmpty())
        put("tags", ids(video.str("tag_ids")).mapNotNull { id -> tags.find { it.id == id } }.map { tagView(it) })
        put("has_buy", yn(video.id in set(bought, me.id)))
        put("has_favorite", yn("video:${video.id}" in set(favorites, me.id)))
        put("is_follow", yn((me.id to video.str("user_id")) in follows))
        if (!canPlay(video, me)) remove("m3u8_url")
    }

    /**
     * movie/detail: the video with its play lines (the full stream only when [canPlay], else
     * play_error says why and the preview plays), its uploader, the detail ad and up to 6 related
     * videos of its canvas, those sharing a tag first.
     */
    private fun videoDetail(video: JSONObject, me: JSONObject): JSONObject {
        val full = canPlay(video, me)
        val owner = users[video.str("user_id")]
        val tagIds = ids(video.str("tag_ids"))
        return videoView(video, me).apply {
            put("has_love", yn(video.id in set(videoLoves, me.id)))
            put("is_hate", yn(video.id in set(videoHates, me.id)))
            put("favorite", favorites.values.count { "video:${video.id}" in it }.toString())
            put("play_error_type", if (full) "none" else video.str("video_type"))
            put("play_error", when {
                full -> ""
                video.str("video_type") == "vip" -> "试看结束，开通VIP观看完整版"
                else -> "试看结束，${video.int("money")}金币解锁完整版"
            })
            put("play_links", playLines.map { line ->
                obj(
                    "id" to line.id, "name" to line.str("name"),
                    "m3u8_url" to if (full) lineUrl(line, video.str("m3u8_url")) else "",
                    "preview_m3u8_url" to lineUrl(line, video.str("preview_m3u8_url"))
                )
            })
            put("preview_link", lineUrl(playLines[0], video.str("preview_m3u8_url")))
            put("ad", config.getJSONObject("detail_ad"))
            put("video_user", obj(
                "id" to video.str("user_id"), "img" to owner?.str("img").orEmpty(),
                "nickname" to owner?.str("nickname").orEmpty(), "is_follow" to yn((me.id to video.str("user_id")) in follows)
            ))
            put("relation_video", videos.filter { it.id != video.id && it.str("status") == "1" && it.str("canvas") == video.str("canvas") }
                .sortedByDescending { other -> ids(other.str("tag_ids")).count { it in tagIds } }.take(6).map { videoView(it, me) })
        }
    }

    /** A stream's address on [line]: the seed's /video/ addresses move under the line's prefix. */
    private fun lineUrl(line: JSONObject, url: String): String {
        val base = "$rootUrl/video/"
        return if (url.startsWith(base)) line.str("prefix") + url.removePrefix(base) else url
    }

    /** Whether `GET /video/...` [path] (a stream of lineUrl) plays: its video exists and its line is not down. */
    @Synchronized
    fun streamPlays(path: String): Boolean {
        val line = playLines.filter { ("$rootUrl$path").startsWith(it.str("prefix")) }.maxByOrNull { it.str("prefix").length }
            ?: return false
        val id = path.substringAfterLast('/').substringBefore('.').removeSuffix("_preview")
        val video = videos.find { it.id == id } ?: return false
        return line.id !in ids(video.str("broken_lines"))
    }

    private fun groupView(group: JSONObject, me: JSONObject): JSONObject {
        val items = ids(group.str("video_ids")).mapNotNull { id -> videos.find { it.id == id } }
        return obj(
            "id" to group.id, "name" to group.str("name"), "canvas" to group.str("canvas"),
            "work_num" to items.size.toString(), "collect_num" to group.str("collect_num"),
            "items" to items.map { videoView(it, me) }
        )
    }

    private fun tagView(tag: JSONObject) = copy(tag).apply {
        put("video_count", videos.count { tag.id in ids(it.str("tag_ids")) }.toString())
    }

    private fun favoriteVideos(me: JSONObject) =
        set(favorites, me.id).filter { it.startsWith("video:") }.mapNotNull { key -> videos.find { "video:" + it.id == key } }

    private fun boughtVideos(me: JSONObject) = set(bought, me.id).mapNotNull { id -> videos.find { it.id == id } }

    private fun historyVideos(me: JSONObject) = set(history, me.id).mapNotNull { id -> videos.find { it.id == id } }

    /** [p] with the filter of the short-video tab its tab_id names, for the keys that [p] leaves empty. */
    private fun withTab(p: JSONObject): JSONObject {
        val tab = config.getJSONArray("short_tabs").map { it as JSONObject }.find { it.id == p.str("tab_id") } ?: return p
        return copy(p).apply { JSON.parseObject(tab.str("filter")).forEach { (k, v) -> if (str(k).isEmpty()) put(k, v) } }
    }

    /** movie/search and video/guess: every non-empty filter param must match; disliked videos are left out. */
    private fun searchVideos(me: JSONObject, p: JSONObject, order: String): List<JSONObject> {
        val keywords = p.str("keywords")
        val disliked = set(dislikes, me.id)
        val found = videos.filter { v ->
            (v.str("status") == "1" || v.str("user_id") == me.id && p.str("user_id") == me.id) &&
                "video:${v.id}" !in disliked &&
                (keywords.isEmpty() || v.str("name").contains(keywords, true) || v.str("desc").contains(keywords, true) ||
                    ids(v.str("tag_ids")).any { id -> tags.any { it.id == id && it.str("name").contains(keywords, true) } }) &&
                (p.str("tag_id").isEmpty() || p.str("tag_id") in ids(v.str("tag_ids"))) &&
                (p.str("group_id").isEmpty() || v.id in ids(groups.find { it.id == p.str("group_id") }?.str("video_ids").orEmpty())) &&
                listOf("canvas", "video_type", "cat_id", "module_id", "user_id").all { p.str(it).isEmpty() || v.str(it) == p.str(it) }
        }
        return when (order) {
            "new" -> found.sortedByDescending { it.str("created_at") }
            "hot", "click" -> found.sortedByDescending { it.int("play_num") }
            "love" -> found.sortedByDescending { it.int("love") }
            else -> found
        }
    }

    private fun buyVideo(me: JSONObject, video: JSONObject): JSONObject {
        val price = video.int("money")
        if (price <= 0) fail("该视频无需购买")
        val mine = set(bought, me.id)
        if (video.id !in mine && video.str("user_id") != me.id) {
            charge(me, price, "buy", "购买视频《${video.str("name")}》")
            mine.add(video.id)
            me["total_order"] = me.getIntValue("total_order") + 1
            incomeLogs.add(obj(
                "id" to nextId().toString(), "user_id" to video.str("user_id"), "title" to "作品收益",
                "desc" to "《${video.str("name")}》被购买", "point" to price.toString(), "created_at" to time()
            ))
        }
        return obj(
            "has_buy" to "y", "point" to price.toString(), "original_point" to price.toString(), "can_play" to "y",
            "images" to listOf(video.str("img")), "link" to listOf(video.str("m3u8_url"))
        )
    }

    private fun addVideo(me: JSONObject, p: JSONObject): JSONObject {
        if (p.str("name").isEmpty()) fail("请输入标题")
        if (p.str("m3u8_url").isEmpty()) fail("请先上传视频")
        val money = p.str("money").ifEmpty { "0" }.toIntOrNull()?.takeIf { it >= 0 } ?: fail("价格格式错误")
        val id = nextId().toString()
        videos.add(obj(
            "id" to id, "name" to p.str("name"), "desc" to "", "img" to p.str("img"), "canvas" to "long",
            "duration" to p.str("duration"), "quality" to p.str("quality"), "status" to "0", "watch_limit" to "0",
            "play_num" to "0", "love" to "0", "like" to "0", "click" to "0", "money" to money.toString(),
            "video_type" to if (money > 0) "coin" else "free", "tag_ids" to p.str("tag_ids"), "user_id" to me.id,
            "module_id" to "", "cat_id" to "", "m3u8_url" to p.str("m3u8_url"),
            "preview_m3u8_url" to p.str("preview_m3u8_url"), "created_at" to time()
        ))
        return obj("id" to id, "status" to "0")
    }

    /**
     * home/modules: the modules named in module_ids, in that order (all when empty), each with the
     * first page of its videos as movie/search gives them for its module_id; a module's ad comes first.
     */
    private fun homeModules(me: JSONObject, p: JSONObject): List<JSONObject> {
        val wanted = ids(p.str("module_ids"))
        val found = if (wanted.isEmpty()) modules else wanted.mapNotNull { id -> modules.find { it.id == id } }
        return found.page(p).map { module ->
            val ad = module.getJSONObject("ad")?.let { listOf(obj("isAd" to true, "ad" to it)) }.orEmpty()
            obj(
                "id" to module.id, "name" to module.str("name"), "type" to module.int("type"),
                "items" to ad + searchVideos(me, obj("module_id" to module.id), "").page(obj()).map { videoView(it, me) }
            )
        }
    }

    // ---- posts

    private fun post(id: String) = posts.find { it.id == id } ?: fail("帖子不存在")

    private fun postView(post: JSONObject, me: JSONObject) = copy(post).apply {
        val owner = users[post.str("user_id")]
        val paid = post.str("user_id") == me.id || when (post.str("pay_type")) {
            "money" -> post.id in set(postBought, me.id)
            "vip" -> me.str("is_vip") == "y"
            else -> true
        }
        put("has_love", yn(post.id in set(postLoves, me.id)))
        put("has_buy", yn(paid))
        put("comment", comments.count { it.str("post_id") == post.id }.toString())
        put("cat_name", categories.find { it.id == post.str("cat_id") }?.str("name").orEmpty())
        put("user", obj(
            "id" to post.str("user_id"), "nickname" to owner?.str("nickname").orEmpty(), "img" to owner?.str("img").orEmpty(),
            "is_vip" to owner?.str("is_vip").orEmpty(), "level" to owner?.str("level").orEmpty(),
            "is_follow" to yn((me.id to post.str("user_id")) in follows)
        ))
        // A paid post shows its first image, and no video, until it is bought (VIP: until the user is VIP).
        if (!paid) {
            put("images", post.getJSONArray("images").take(1))
            put("video_url", "")
        }
    }

    /** A new post of [me], pending review (status "0"); images are the names the upload gave. */
    private fun addPost(me: JSONObject, p: JSONObject): JSONObject {
        if (p.str("title").isEmpty()) fail("请输入标题")
        val cat = category(ids(p.str("cat_ids")).firstOrNull() ?: fail("请选择版块"))
        val images = ids(p.str("images")).map { if (it.startsWith("http")) it else "$rootUrl/upload/$it" }
        if (p.str("type") == "image" && images.isEmpty()) fail("请上传图片")
        val id = nextId().toString()
        posts.add(obj(
            "id" to id, "user_id" to me.id, "title" to p.str("title"), "content" to p.str("content"), "images" to images,
            "block_id" to "1", "cat_id" to cat.id, "tag_ids" to p.str("tag_ids"), "position" to cat.str("position"),
            "pay_type" to "free", "money" to "0", "love" to "0", "click" to "0", "is_hot" to "n", "status" to "0",
            "created_at" to time()
        ))
        return obj("id" to id, "status" to "0")
    }

    private fun comment(id: String) = comments.find { it.id == id } ?: fail("评论不存在")

    /** A comment with its author and, for a top-level comment, its replies oldest first. */
    private fun commentView(comment: JSONObject, me: JSONObject): JSONObject = copy(comment).apply {
        put("nickname", users[comment.str("user_id")]?.str("nickname").orEmpty())
        put("img", users[comment.str("user_id")]?.str("img").orEmpty())
        put("has_love", yn(comment.id in set(commentLoves, me.id)))
        if (comment.str("parent_id").isEmpty()) {
            put("replies", comments.filter { it.str("parent_id") == comment.id }.sortedBy { it.str("created_at") }.map { commentView(it, me) })
        }
    }

    private fun addComment(me: JSONObject, postId: String, parentId: String, content: String): JSONObject {
        if (content.isBlank()) fail("请输入评论内容")
        val comment = obj(
            "id" to nextId().toString(), "post_id" to postId, "parent_id" to parentId, "user_id" to me.id,
            "content" to content.trim(), "love" to "0", "created_at" to time()
        )
        comments.add(comment)
        return commentView(comment, me)
    }

    private fun searchPosts(me: JSONObject, p: JSONObject): List<JSONObject> {
        val keywords = p.str("keywords")
        val found = posts.filter { post ->
            (post.str("status") == "1" || post.str("user_id") == me.id) &&
                (keywords.isEmpty() || post.str("title").contains(keywords, true) || post.str("content").contains(keywords, true)) &&
                (p.str("cat_ids").isEmpty() || post.str("cat_id") in ids(p.str("cat_ids"))) &&
                (p.str("tag_id").isEmpty() || p.str("tag_id") in ids(post.str("tag_ids"))) &&
                (p.str("home_id").isEmpty() || post.str("user_id") == p.str("home_id")) &&
                listOf("block_id", "is_hot", "group_id").all { p.str(it).isEmpty() || post.str(it) == p.str(it) } &&
                // The community and dark tabs send the position "search_type": posts of every position.
                (p.str("position") in listOf("", "search_type") || post.str("position") == p.str("position"))
        }
        return when (p.str("order")) {
            "hot", "click" -> found.sortedByDescending { it.int("click") }
            "love" -> found.sortedByDescending { it.int("love") }
            else -> found.sortedByDescending { it.str("created_at") }
        }
    }

    private fun postHome(filter: String): JSONObject {
        val blockId = (if (filter.startsWith("{")) JSON.parseObject(filter) else JSONObject()).str("block_id")
        val block = blocks.find { it.id == blockId } ?: blocks[0]
        return obj(
            "block_id" to block.id, "block_name" to block.str("name"), "banner" to block.getJSONArray("banner"),
            "categories" to ids(block.str("cat_ids")).mapNotNull { id -> categories.find { it.id == id } }.map { cat ->
                copy(cat).apply { put("post_count", posts.count { it.str("cat_id") == cat.id }.toString()) }
            },
            // Each order tab keeps its list to the block.
            "orders" to postOrders.map { order ->
                copy(order).apply {
                    put("filter", JSON.parseObject(order.str("filter")).apply { put("block_id", block.id) }.toJSONString())
                }
            }
        )
    }

    private fun category(id: String) = categories.find { it.id == id } ?: fail("板块不存在")

    /** A board's header (the category with its post count and follow state) and its order tabs. */
    private fun categoryDetail(me: JSONObject, id: String): JSONObject {
        val cat = category(id)
        return obj(
            "cat_info" to copy(cat).apply {
                put("post_count", posts.count { it.str("cat_id") == cat.id }.toString())
                put("is_follow", yn("cat:" + cat.id in set(favorites, me.id)))
            },
            "orders" to postOrders.map { order ->
                copy(order).apply {
                    put("filter", JSON.parseObject(order.str("filter")).apply { put("cat_ids", cat.id) }.toJSONString())
                }
            }
        )
    }

    private fun buyPost(me: JSONObject, post: JSONObject): JSONObject {
        if (post.str("pay_type") != "money") fail("该帖子无需购买")
        val mine = set(postBought, me.id)
        if (post.id !in mine && post.str("user_id") != me.id) {
            charge(me, post.int("money"), "buy", "购买帖子《${post.str("title")}》")
            mine.add(post.id)
            me["total_order"] = me.getIntValue("total_order") + 1
        }
        return status(true)
    }

    // ---- AI orders: recorded and paid for, never processed

    private val aiKinds = mapOf("huihua" to "AI绘画", "quyi" to "AI去衣", "change" to "AI换脸照", "change_video" to "视频AI换脸")

    private fun price(key: String) = aiConfig.int(key)

    private fun count(p: JSONObject, key: String) = ids(p.str(key)).size.takeIf { it > 0 } ?: fail("请先上传图片")

    private fun aiOrder(me: JSONObject, kind: String, p: JSONObject, price: Int): JSONObject {
        charge(me, price, "ai", "AI 订单（$kind）")
        val id = nextId().toString()
        aiOrders.add(copy(p).apply {
            put("id", id); put("user_id", me.id); put("kind", kind); put("price", price.toString())
            put("status", "pending"); put("created_at", time())
        })
        return obj("id" to id, "status" to "pending", "price" to price.toString())
    }

    // ---- coins, bills, payment orders

    private fun charge(me: JSONObject, amount: Int, type: String, note: String, status: String = "已完成") {
        val balance = me.int("balance")
        if (balance < amount) fail("金币不足，请先充值")
        me["balance"] = (balance - amount).toString()
        addBill(me, type, note, -amount, balance, status)
    }

    private fun addBill(user: JSONObject, type: String, note: String, amount: Int, before: Int, status: String) {
        bills.add(obj(
            "id" to nextId().toString(), "user_id" to user.id, "type" to type, "note" to note,
            "amount" to (if (amount > 0) "+$amount" else "$amount"), "amount_log" to "$before → ${before + amount}",
            "status" to status, "created_at" to time()
        ))
    }

    private fun billView(bill: JSONObject) = copy(bill).apply {
        put("date_label", bill.str("created_at").substringBefore(' '))
        put("time_label", bill.str("created_at").substringAfter(' '))
    }

    private fun withdraw(me: JSONObject, p: JSONObject): String {
        val point = p.str("point").toIntOrNull() ?: 0
        if (point <= 0) fail("请输入提现金额")
        if (p.str("account").isEmpty() || p.str("account_name").isEmpty()) fail("请填写收款账户")
        charge(me, point, "withdraw", "提现到 ${p.str("bank_name")} ${p.str("account")}", "审核中")
        orders.add(obj(
            "order_sn" to "W${nextId()}", "kind" to "withdraw", "user_id" to me.id, "name" to "提现${point}金币",
            "amount" to point.toString(), "status" to "pending", "status_text" to "审核中", "created_at" to time()
        ))
        return "ok"
    }

    private fun withPayments(item: JSONObject) = copy(item).apply {
        remove("payment_ids")
        put("payments", ids(item.str("payment_ids")).mapNotNull { id -> payments.find { it.str("payment_id") == id } })
    }

    /** A recharge or VIP order: recorded unpaid and never paid; its link only shows it unpaid. */
    private fun payOrder(me: JSONObject, kind: String, item: JSONObject, name: String, paymentId: String): JSONObject {
        if (paymentId !in ids(item.str("payment_ids"))) fail("支付方式不可用")
        val orderSn = (if (kind == "vip") "V" else "R") + nextId()
        orders.add(obj(
            "order_sn" to orderSn, "kind" to kind, "user_id" to me.id, "item_id" to item.id, "payment_id" to paymentId,
            "name" to name, "amount" to item.str("price"), "status" to "unpaid", "status_text" to "未支付", "created_at" to time()
        ))
        return obj(
            // The payment's kind says how the app hands the order over: a pay page (url, alipay) or the service desk (online).
            "type" to (payments.find { it.str("payment_id") == paymentId }?.str("type") ?: "url"),
            "need_jump" to "true", "msg" to "订单已创建，支付完成前不会到账", "order_sn" to orderSn,
            "url" to "$rootUrl/pay/$orderSn", "status" to "unpaid"
        )
    }

    // ---- chat

    private fun chatMessages(me: JSONObject, p: JSONObject): JSONObject {
        val peer = p.str("to_user_id")
        if (peer.isEmpty()) fail("缺少会话对象")
        val welcome = when (peer) {
            "-1" -> config.str("welcome_msg")
            "-5" -> config.str("money_welcome_msg")
            else -> ""
        }
        val thread = messages.filter {
            (it.str("from") == me.id && it.str("to") == peer || it.str("from") == peer && it.str("to") == me.id) &&
                it.str("trade_id") == p.str("trade_id")
        }
        val all = (if (welcome.isEmpty()) thread
        else listOf(obj("id" to "0", "from" to peer, "to" to me.id, "type" to "text", "content" to welcome)) + thread)
        return obj(
            "system_head_img" to config.str("system_head_img"),
            "message" to all.reversed().page(p, 20).reversed().map { message ->
                val sender = users[message.str("from")]
                obj(
                    "id" to message.id, "user_id" to message.str("from"),
                    "head_img" to (sender?.str("img") ?: config.str("system_head_img")),
                    "nickname" to (sender?.str("nickname") ?: "在线客服"), "is_my" to yn(message.str("from") == me.id),
                    "type" to message.str("type"), "content" to message.str("content"), "ext" to message.str("ext"),
                    "time_label" to message.str("created_at").ifEmpty { "刚刚" }
                )
            },
            "faq" to if (peer == "-5") faqMoney else faq
        )
    }

    private fun sendMessage(me: JSONObject, p: JSONObject): JSONObject {
        val to = p.str("to_user_id")
        if (p.str("content").isEmpty()) fail("消息不能为空")
        if (to.isEmpty() || !to.startsWith("-") && to !in users) fail("会话对象不存在")
        val id = nextId().toString()
        messages.add(obj(
            "id" to id, "from" to me.id, "to" to to, "type" to p.str("type").ifEmpty { "text" }, "content" to p.str("content"),
            "ext" to p.str("ext"), "trade_id" to p.str("trade_id"), "created_at" to time()
        ))
        // The service desks (-1, -5) answer plainly from what was sent.
        if (to == "-1" || to == "-5") messages.add(obj(
            "id" to nextId().toString(), "from" to to, "to" to me.id, "type" to "text", "trade_id" to p.str("trade_id"),
            "content" to if (p.str("type") == "image") "已收到您的图片，客服会尽快查看。" else "已收到：${p.str("content")}，客服会尽快回复。",
            "created_at" to time()
        ))
        return obj("id" to id)
    }

    // ---- helpers

    private fun nextId() = ++lastId

    private fun set(map: MutableMap<String, MutableSet<String>>, userId: String) = map.getOrPut(userId) { LinkedHashSet() }

    private fun toggle(set: MutableSet<String>, key: String) = if (set.remove(key)) false else set.add(key)

    /** The favourite/dislike key: type or canvas "3" or "group" is a group, "tag" a tag, anything else a video. */
    private fun target(kind: String, id: String): String {
        val key = when (kind) {
            "3", "group" -> "group:$id"
            "tag" -> "tag:$id"
            else -> "video:$id"
        }
        val known = when {
            key.startsWith("group:") -> groups.any { it.id == id }
            key.startsWith("tag:") -> tags.any { it.id == id }
            else -> videos.any { it.id == id }
        }
        if (!known) fail("内容不存在")
        return key
    }

    private fun status(on: Boolean) = obj("status" to yn(on))

    private fun <T> List<T>.page(p: JSONObject, size: Int = 10): List<T> {
        val page = p.str("page").toIntOrNull()?.coerceAtLeast(1) ?: 1
        return drop((page - 1) * size).take(size)
    }

    private fun envelope(code: Int, msg: String, data: Any?) = obj("code" to code, "msg" to msg, "data" to data)

    private companion object {
        fun fail(msg: String, code: Int = 1001): Nothing = throw ApiError(code, msg)

        fun obj(vararg pairs: Pair<String, Any?>) = JSONObject(LinkedHashMap<String, Any?>().apply { putAll(pairs) })

        fun copy(source: JSONObject) = JSONObject(LinkedHashMap<String, Any?>(source))

        fun objects(seed: JSONObject, key: String) = seed.getJSONArray(key).mapTo(ArrayList()) { it as JSONObject }

        fun idSets(seed: JSONObject, key: String): MutableMap<String, MutableSet<String>> =
            seed.getJSONObject(key).entries.associateTo(HashMap()) { (user, list) ->
                user to (list as List<*>).mapTo(LinkedHashSet()) { it.toString() }
            }

        fun ids(list: String) = list.split(',').map { it.trim() }.filter { it.isNotEmpty() }

        fun yn(on: Boolean) = if (on) "y" else "n"

        fun time(millis: Long = System.currentTimeMillis()): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(millis))

        fun JSONObject.str(key: String): String = getString(key)?.trim().orEmpty()

        fun JSONObject.int(key: String): Int = str(key).removePrefix("+").toIntOrNull() ?: 0

        val JSONObject.id: String get() = str("id").ifEmpty { str("user_id") }
    }
}
