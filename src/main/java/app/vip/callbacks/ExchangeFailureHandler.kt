/*
 * Failure callback that only ends the exchange screen's loading state and ignores the exception.
 */
package app.vip.callbacks

import com.dratatia.median.darkwebjy.ui.vip.ExchangeActivity

class ExchangeFailureHandler(private val activity: ExchangeActivity) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        activity.hideLoading()
    }
}
