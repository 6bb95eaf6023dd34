package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the links of ads, banners and payments. */
object AdClickHelper {

    /** Opens an http(s) [link] in the browser; other or missing links do nothing. */
    fun openLink(context: Context, link: String?) {
        if (link == null || !(link.startsWith("http://") || link.startsWith("https://"))) return
        // NEW_TASK lets a non-activity context start it; with no app to handle the link,
        // startActivity throws ActivityNotFoundException.
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
