// Stand-in for ProgressManager (me.jessyan.progressmanager), which no registry serves: the
// progress of one download, as bytes received out of the whole length.
package me.jessyan.progressmanager.body

class ProgressInfo(var currentbytes: Long = 0, var contentLength: Long = 0) {

    /** Percent done, 0..100; 0 while the length is unknown. */
    val percent: Int
        get() = if (contentLength <= 0) 0 else (currentbytes * 100 / contentLength).toInt()
}
