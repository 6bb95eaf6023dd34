package app.network.progress

/** An upload's progress, told to its [Listener] on the main thread. */
object ProgressNotifier {
    /**
     * The uploader calls onMaxChanged once, before any onProgress.
     */
    interface Listener {
        /** [progress] of the upload [id], up to the last max. */
        fun onProgress(progress: Int, id: String)

        fun onMaxChanged(max: Int)
    }
}
