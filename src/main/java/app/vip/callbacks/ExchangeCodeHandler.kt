/*
 * Receives the result of an exchange code lookup on the exchange screen. It always ends the
 * loading state first. Only when a bean arrives does it reveal the code info block and fill in the
 * code, the reward and the usage status.
 */
package app.vip.callbacks

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.ExchangeCodeBean
import com.dratatia.median.darkwebjy.ui.vip.ExchangeActivity

class ExchangeCodeHandler(private val activity: ExchangeActivity) : (ExchangeCodeBean?) -> Unit {
    override fun invoke(bean: ExchangeCodeBean?) {
        activity.hideLoading()
        // A null bean leaves the info block with whatever visibility it already had.
        bean ?: return
        activity.findViewById<LinearLayout>(R.id.ll_codeInfo).visibility = View.VISIBLE
        activity.findViewById<TextView>(R.id.tv_code).text = "兑换码：${bean.code}"
        activity.findViewById<TextView>(R.id.tv_days).text = "兑换奖励：${bean.num}"
        activity.findViewById<TextView>(R.id.tv_status).text = "使用状态：${bean.status}"
    }
}
