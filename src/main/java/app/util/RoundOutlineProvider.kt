package app.util

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import app.common.ext.dp2px

/** Clips a view to a rectangle with corners of [radiusDp] dp; the view sets clipToOutline. */
class RoundOutlineProvider(private val radiusDp: Double) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // The rect covers the whole view, and the radius is converted from dp on each call with
        // the view's own density.
        outline.setRoundRect(0, 0, view.width, view.height, dp2px(view.context, radiusDp).toFloat())
    }
}
