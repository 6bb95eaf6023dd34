/*
 * Runnable that performs the host activity's back action without checking the web view's history.
 */
package app.web.nav

class ActivityBackRunnable(
    private val activity: WebActivity
) : Runnable {
    override fun run() {
        activity.hostActivity.onBackPressed()
    }
}
