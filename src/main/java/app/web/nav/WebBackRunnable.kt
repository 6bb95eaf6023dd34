/*
 * Runnable that steps back in the web view's history when it can, and otherwise hands the back
 * action to the host activity.
 */
package app.web.nav

class WebBackRunnable(
    private val activity: WebActivity
) : Runnable {
    override fun run() {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack()
        } else {
            activity.hostActivity.onBackPressed()
        }
    }
}
