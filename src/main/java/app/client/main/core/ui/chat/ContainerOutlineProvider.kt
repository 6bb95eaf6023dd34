package app.client.main.core.ui.chat

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import app.common.ext.dp2px
import com.dratatia.median.darkwebjy.ui.chat.MessageDetailFragment

/** Clips a chat picture's container to 8 dp rounded corners, as the picture itself is. */
class ContainerOutlineProvider(private val adapter: MessageDetailFragment.MessageAdapter) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // The radius is recomputed from the screen density on each call, e.g. 8 dp at density 3.0
        // gives 8 × 3 + 0.5 = 24 px.
        outline.setRoundRect(0, 0, view.width, view.height, dp2px(view.context, 8.0).toFloat())
    }
}
