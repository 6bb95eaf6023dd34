/*
 * Adapts Glide's RequestListener to a DrawableLoadCallback, so a caller learns whether a drawable
 * load failed or, on success, gets the drawable.
 */
package app.image

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/** Passes a Glide load's result to [callback]; Glide still goes on to its target. */
class DrawableRequestListener(private val callback: DrawableLoadCallback) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        callback.onFailed()
        // Returning false leaves the failure unconsumed, so Glide still runs the target's own
        // error handling.
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        callback.onLoaded(resource)
        // Returning false lets Glide still hand the drawable to the target after the callback has
        // seen it.
        return false
    }
}
