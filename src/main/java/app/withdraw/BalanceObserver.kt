/*
 * Shows each new balance string in the cash screen's balance view; a null balance shows as empty
 * text.
 */
package app.withdraw

import android.widget.TextView
import androidx.lifecycle.Observer
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.withdraw.CashActivity

class BalanceObserver(
    private val activity: CashActivity
) : Observer<String?> {
    override fun onChanged(balance: String?) {
        activity.findViewById<TextView>(R.id.tv_balance).text = balance ?: ""
    }
}
