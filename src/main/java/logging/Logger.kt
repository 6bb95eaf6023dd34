/*
 * Writes debug-level lines to the Android log, under a given tag or a fixed default tag.
 */
package logging

import android.util.Log

/** Debug log lines. */
object Logger {
    private const val TAG = "darkwebjy"

    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun log(msg: String) = log(TAG, msg)
}
