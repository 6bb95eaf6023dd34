/*
 * On a successful exchange, re-enables the submit button, clears the entered code, shows a success
 * toast and refreshes the exchange list.
 */
package app.vip.callbacks

import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.vip.ExchangeActivity
import com.dratatia.median.darkwebjy.ui.vip.ExchangeListFragment
import common.util.AppUtils

class ExchangeSuccessHandler(private val activity: ExchangeActivity) : (String) -> Unit {
    /**
     * The result string is unused. listFragment.value must hold an ExchangeListFragment, or the
     * final cast throws.
     */
    override fun invoke(result: String) {
        activity.findViewById<TextView>(R.id.tv_submit).isClickable = true
        activity.findViewById<AppCompatEditText>(R.id.et_content).text?.clear()
        AppUtils.showToast("兑换成功")
        (activity.listFragment.value as ExchangeListFragment).refresh()
    }
}
