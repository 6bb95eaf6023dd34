/*
 * Drives the wallet screens under Robolectric against the backend that BackendRule holds, and
 * checks both what the screens show and what server.state recorded. Each step waits with waitUntil
 * on adapters, toasts or orders, and loadUser reloads MyApp.userInfo before a balance is checked.
 * Recharge and VIP orders stay unpaid, so coins change only through creditCoins, exchange codes
 * and withdrawals.
 */
package com.dratatia.median.darkwebjy.ui.wallet

import com.dratatia.median.darkwebjy.BackendRule
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.R
import app.network.NetworkClient
import com.dratatia.median.darkwebjy.bean.response.BillBean
import com.dratatia.median.darkwebjy.bean.response.PayBean
import com.dratatia.median.darkwebjy.click
import com.dratatia.median.darkwebjy.latestToast
import com.dratatia.median.darkwebjy.loadUser
import com.dratatia.median.darkwebjy.ui.dialog.SureCashDialog
import androidx.recyclerview.widget.RecyclerView
import com.dratatia.median.darkwebjy.ui.vip.BuyActivity
import com.dratatia.median.darkwebjy.ui.vip.ExchangeActivity
import com.dratatia.median.darkwebjy.ui.vip.VipFragment
import com.dratatia.median.darkwebjy.ui.vip.ExchangeListFragment
import com.dratatia.median.darkwebjy.ui.withdraw.CashActivity
import com.dratatia.median.darkwebjy.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Coins, VIP, bills, orders, withdrawals and exchange codes against the stand-in backend (user 1001, no coins; payments stay unpaid). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApp::class, qualifiers = "w400dp-h2000dp")
class WalletTest {

    /**
     * JUnit finds rules on a public field or getter, so the annotation goes on the property's
     * getter.
     */
    @get:Rule
    val backend = BackendRule()

    private val server get() = backend.server

    @Test
    fun eachPaymentKindRoutesAsTheCodeSaysAndTheOrderStaysUnpaid() {
        val activity = Robolectric.buildActivity(RechargeActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<RechargeFragment>().single()
        waitUntil("the products") { page.groupAdapter.data.size == 3 && page.paymentMethods != null }
        // Online, url and alipay: the first hands the order to the service desk, the others open its pay page.
        for ((position, opensPage) in listOf(2 to false, 1 to true, 0 to true)) {
            click(page.requireView().findViewById(R.id.tv_pay))
            val sheet = page.payDialog!!
            sheet.paymentAdapter.selectedPosition = position
            click(sheet.tvPay.value)
            // Orders accumulate across passes, so positions 2, 1 and 0 expect 1, 2, then 3 orders.
            waitUntil("order ${3 - position}") { server.state.orders().size == 3 - position }
            // Only the page kinds start an activity; the service-desk kind never would, so waiting
            // for it could not succeed.
            if (opensPage) waitUntil("the pay page") { shadowOf(activity).peekNextStartedActivity() != null }
            // nextStartedActivity removes the intent it returns, so each pass sees only its own
            // start, or null when there was none.
            val started = shadowOf(activity).nextStartedActivity
            // The backend's pay link has the form <root>/pay/<order_sn>.
            if (opensPage) assertTrue(started.dataString!!.contains("/pay/")) else assertNull(started)
        }
        assertTrue(server.state.orders().all { it.getString("status") == "unpaid" })
        loadUser()
        // Unpaid orders add nothing, so user 1001 stays at 0 coins.
        assertEquals("0", MyApp.userInfo.balance.toString())
    }

    @Test
    fun theBalanceLogAndTheOrdersList() {
        // Adds 30 coins and writes a bill with the note 测试加币 for this user.
        server.creditCoins("1001", 30)
        val bills = Robolectric.buildActivity(BillActivity::class.java).setup().get()
        val log = bills.supportFragmentManager.fragments.filterIsInstance<BillListFragment>().single()
        waitUntil("the balance log") { log.adapter.data.isNotEmpty() }
        // Bills are listed by id, highest first, and the credit's bill took a fresh id from the
        // backend's counter, so it is expected first.
        assertEquals("测试加币", (log.adapter.data[0] as BillBean).note)
        // The callback ignores the reply, so the wait below watches the backend's orders instead.
        NetworkClient.request("user/doRecharge", PayBean::class.java, hashMapOf("product_id" to "2", "payment_id" to "2", "type" to "point"), {})
        waitUntil("the order") { server.state.orders().isNotEmpty() }
        val intent = Intent(MyApp.instance, OrderActivity::class.java).putExtra("url", "balanceGroup/orderList")
        val orders = Robolectric.buildActivity(OrderActivity::class.java, intent).setup().get()
        val list = orders.supportFragmentManager.fragments.filterIsInstance<OrderListFragment>().single()
        // Crediting coins makes a bill, not an order, so the one order is the recharge just
        // placed.
        waitUntil("the orders list") { list.adapter.data.size == 1 }
        // 未支付 is the status_text the backend writes on every new recharge or VIP order.
        assertEquals("未支付", list.adapter.data[0].getString("status_text"))
    }

    @Test
    fun aWithdrawalIsCheckedThenSubmittedAndTheBalanceReloads() {
        server.creditCoins("1001", 100)
        // The user is reloaded before the screen is built, because the next check reads the
        // balance the screen shows at once.
        loadUser()
        val activity = Robolectric.buildActivity(CashActivity::class.java).setup().get()
        assertEquals("100", activity.findViewById<TextView>(R.id.tv_balance).text)
        val submit = activity.findViewById<TextView>(R.id.pb_submit)
        click(submit)
        assertEquals("请输入提现金额", latestToast())
        activity.findViewById<EditText>(R.id.et_point).setText("150")
        activity.findViewById<EditText>(R.id.et_account).setText("6222000011112222")
        activity.findViewById<EditText>(R.id.et_account_name).setText("张三")
        activity.findViewById<EditText>(R.id.et_bank_name).setText("示例银行")
        click(submit)
        // 150 asks for more than the 100 credited.
        assertEquals("余额不足", latestToast())
        activity.findViewById<EditText>(R.id.et_point).setText("60")
        // 60 passes the checks, so the submit opens SureCashDialog, and the withdrawal is sent
        // only from that dialog's tv_submit.
        click(submit)
        val confirm = activity.supportFragmentManager.findFragmentByTag("SureCashDialog") as SureCashDialog
        click(confirm.dialog!!.findViewById(R.id.tv_submit))
        waitUntil("the withdrawal") { latestToast() == "提现申请已提交" }
        // 100 - 60 = 40 shows on the screen itself, before any reload.
        assertEquals("40", activity.findViewById<TextView>(R.id.tv_balance).text)
        // loadUser runs inside the condition, so each retry fetches the user again until the
        // balance of 40 arrives.
        waitUntil("the reloaded balance") { loadUser(); MyApp.userInfo.balance.toString() == "40" }
    }

    @Test
    fun aCodeIsRedeemedOnceAndAWrongOneIsRefused() {
        server.addExchangeCode("GIFT100", 100)
        val activity = Robolectric.buildActivity(ExchangeActivity::class.java).setup().get()
        val code = activity.findViewById<EditText>(R.id.et_content)
        val submit = activity.findViewById<TextView>(R.id.tv_submit)
        code.setText("WRONG")
        click(submit)
        // The backend finds no code named WRONG; the wait also needs the submit button to take
        // clicks again before the real code is tried.
        waitUntil("the refusal") { latestToast() == "兑换码无效" && submit.isClickable }
        code.setText("GIFT100")
        click(activity.findViewById(R.id.tv_query))
        waitUntil("the code's details") { activity.findViewById<TextView>(R.id.tv_status).text == "使用状态：未使用" }
        click(submit)
        val redeemed = activity.listFragment.value as ExchangeListFragment
        // Redeeming writes this user's id on the code, and the backend's exchange log lists codes
        // by that id, so one entry is expected.
        waitUntil("the redemption") { latestToast() == "兑换成功" && redeemed.adapter.data.size == 1 }
        loadUser()
        assertEquals("100", MyApp.userInfo.balance.toString())
        code.setText("GIFT100")
        click(submit)
        // The code now carries a user id, so the backend refuses it and the balance stays at 100.
        waitUntil("the second refusal") { latestToast() == "兑换码已使用" }
    }

    @Test
    fun theVipPackagesCountDownAndBuyingOneLeavesAnUnpaidOrder() {
        val activity = Robolectric.buildActivity(BuyActivity::class.java).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<VipFragment>().single()
        waitUntil("the packages") { page.vipAdapter.data.size == 9 }
        val grid = page.requireView().findViewById<RecyclerView>(R.id.rv_group)
        // The view holder is null until the item is laid out, so the empty text keeps the wait
        // going.
        waitUntil("the year card's countdown") {
            (grid.findViewHolderForAdapterPosition(2)?.itemView?.findViewById<TextView>(R.id.tv_time_count_down_)?.text ?: "").endsWith("后结束")
        }
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val sheet = page.payDialog!!
        assertTrue(sheet.isShowing)
        sheet.paymentAdapter.selected = 1
        click(sheet.confirmButton.value)
        // The backend refuses a payment id that is not listed for the package, so a recorded order
        // shows the selection was accepted.
        waitUntil("the order") { server.state.orders().size == 1 }
        assertEquals("unpaid", server.state.orders()[0].getString("status"))
        waitUntil("the pay page") { shadowOf(activity).peekNextStartedActivity() != null }
        loadUser()
        // Only a direct setVip call raises the level, so buying leaves it at 0.
        assertEquals("0", MyApp.userInfo.level.toString())
    }
}
