package app.image

import android.graphics.drawable.Drawable

/** The outcome of loading one drawable without a view. */
abstract class DrawableLoadCallback {
    abstract fun onLoaded(resource: Drawable)

    /**
     * No cause is passed, so a caller cannot tell why the load failed.
     */
    abstract fun onFailed()
}
