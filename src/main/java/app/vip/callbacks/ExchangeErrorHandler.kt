/*
 * On an exchange submit error, makes the screen's submit button clickable again and otherwise
 * ignores the error.
 */
package app.vip.callbacks

import android.widget.TextView
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.vip.ExchangeActivity

class ExchangeErrorHandler(private val activity: ExchangeActivity) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        activity.findViewById<TextView>(R.id.tv_submit).isClickable = true
    }
}
