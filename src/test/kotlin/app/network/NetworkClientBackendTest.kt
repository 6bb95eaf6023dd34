/*
 * Checks NetworkClient end to end against a local BackendServer started fresh for each test. Each
 * request helper stores whichever callback fires in an Outcome and idles the main looper until one
 * does, so the tests read parsed beans, lists and error messages synchronously. The cases cover
 * parsing, HTTP and server-side errors, the login token, coin purchases against the balance, and
 * unpaid recharge orders.
 */
package app.network

import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.bean.TokenBean
import com.dratatia.median.darkwebjy.bean.response.BuySuccessBean
import com.dratatia.median.darkwebjy.bean.response.PayBean
import com.dratatia.median.darkwebjy.bean.response.UserInfoBean
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import standin.backend.BackendServer

/** NetworkClient against the stand-in backend (stubs/backend). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class)
class NetworkClientBackendTest {

    private lateinit var server: BackendServer

    /** What reached the callbacks of one request. */
    private class Outcome<T> {
        /**
         * Both callbacks set done, so a failure still ends the wait, leaving value null.
         */
        var done = false
        var value: T? = null
        var error: Exception? = null
    }

    @Before
    fun setUp() {
        server = BackendServer().start()
        // baseUrl is global to NetworkClient; setting it here also undoes a test that pointed it
        // elsewhere.
        NetworkClient.baseUrl = server.baseUrl
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun <T> request(path: String, clazz: Class<T>, params: Any? = null): Outcome<T> {
        val outcome = Outcome<T>()
        NetworkClient.request(path, clazz, params, { outcome.value = it; outcome.done = true },
            { outcome.error = it; outcome.done = true }, showToast = false)
        return awaitCallback(outcome)
    }

    private fun <T> requestList(path: String, clazz: Class<T>, params: Any? = null): Outcome<List<T>> {
        val outcome = Outcome<List<T>>()
        NetworkClient.requestList(path, clazz, params, { outcome.value = it; outcome.done = true },
            { outcome.error = it; outcome.done = true }, showToast = false)
        return awaitCallback(outcome)
    }

    /** Callbacks run on the main looper: idle it until one has run, for at most 5 seconds. */
    private fun <T> awaitCallback(outcome: Outcome<T>): Outcome<T> {
        val end = System.currentTimeMillis() + 5000
        while (!outcome.done && System.currentTimeMillis() < end) {
            // Sleeping between idles lets the network threads make progress; the assertion below
            // fails the test if neither callback came.
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertTrue("no callback within 5 s", outcome.done)
        return outcome
    }

    /**
     * The balance comes back as a string, read from the current user's info.
     */
    private fun balance() = request("user/info", UserInfoBean::class.java).value!!.balance

    @Test
    fun aBeanIsParsed() {
        val user = request("user/info", UserInfoBean::class.java).value!!
        assertEquals("1001", user.user_id)
        assertEquals("0", user.level)
        assertEquals("n", user.is_vip)
        assertEquals("0", user.balance)
    }

    @Test
    fun aListIsParsed() {
        // Every result must match the requested canvas and carry tags.
        val videos = requestList("movie/search", VideoItemBean::class.java, hashMapOf("canvas" to "short", "page" to "1")).value!!
        assertTrue(videos.isNotEmpty())
        assertTrue(videos.all { it.canvas == "short" && it.tags.isNotEmpty() })
    }

    @Test
    fun anHttpErrorReachesTheErrorCallback() {
        // Prefixing every path with /missing makes the server answer 404, which NetworkClient
        // reports as the message "HTTP 404".
        NetworkClient.baseUrl = server.rootUrl + "/missing"
        val outcome = request("user/info", UserInfoBean::class.java)
        assertNull(outcome.value)
        assertEquals("HTTP 404", outcome.error?.message)
    }

    @Test
    fun anErrorCodeReachesTheErrorCallback() {
        // A refused login arrives as an error whose message is the server's own text.
        val outcome = request("user/findByAccount", TokenBean::class.java,
            hashMapOf("account_name" to "demo", "account_password" to "wrong", "type" to "login"))
        assertEquals("账号或密码错误", outcome.error?.message)
    }

    @Test
    fun theTokenOfALoginIsSent() {
        val token = request("user/findByAccount", TokenBean::class.java,
            hashMapOf("account_name" to "creator_a", "account_password" to "creator123", "type" to "login")).value!!
        // Saving the token makes later requests go out as the logged-in account, so user/info now
        // answers 2001 instead of 1001.
        MyApp.saveToken(token)
        assertEquals("2001", request("user/info", UserInfoBean::class.java).value!!.user_id)
    }

    @Test
    fun aPurchaseIsRefusedOnAShortBalance() {
        val outcome = request("movie/doBuy", BuySuccessBean::class.java, hashMapOf("id" to "2"))
        assertEquals("金币不足，请先充值", outcome.error?.message)
        // The refused purchase leaves the balance untouched.
        assertEquals("0", balance())
    }

    @Test
    fun aPurchaseTakesItsCoinsFromACreditedBalance() {
        // Crediting 15 coins and having 5 left after buying video 2 shows that it costs 10; the
        // purchase must also appear in the buy log.
        server.creditCoins("1001", 15)
        assertEquals("y", request("movie/doBuy", BuySuccessBean::class.java, hashMapOf("id" to "2")).value!!.has_buy)
        assertEquals("5", balance())
        assertTrue(requestList("movie/buyLogs", VideoItemBean::class.java, hashMapOf("page" to "1")).value!!.any { it.id == "2" })
    }

    @Test
    fun aPaymentOrderStaysUnpaid() {
        val pay = request("user/doRecharge", PayBean::class.java,
            hashMapOf("product_id" to "1", "payment_id" to "2", "type" to "point")).value!!
        assertEquals("url", pay.type)
        // Creating the order returns a pay type of url only. The order stays unpaid in the server
        // state, and no coins are credited.
        assertEquals("unpaid", server.state.order(pay.order_sn)!!.getString("status"))
        assertEquals("0", balance())
    }
}
