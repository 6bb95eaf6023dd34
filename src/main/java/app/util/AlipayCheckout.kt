package app.util

import android.app.Activity

/**
 * Alipay checkout of an order's [url]. The Alipay SDK is a billing service that is not part of
 * this build: the order's pay page opens in the browser instead, then [done] runs (main thread).
 */
fun alipayCheckout(activity: Activity, url: String?, done: () -> Unit) {
    // Runs on the main thread; done follows at once, whether or not a page opened.
    activity.runOnUiThread {
        AdClickHelper.openLink(activity, url)
        done()
    }
}
