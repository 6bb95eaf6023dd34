/*
 * Creates the VIP upsell dialog's view from dialog_movie_buy_vip with the dialog's context and no
 * parent, leaving attachment to the caller.
 */
package app.dialog.callbacks

import android.view.LayoutInflater
import android.view.View
import com.dratatia.median.darkwebjy.ui.dialog.MovieBuyVipDialog
import com.dratatia.median.jyanwangnew.R

/**
 * Inflates the VIP upsell dialog's content.
 */
internal class MovieBuyVipContentLazy(private val dialog: MovieBuyVipDialog) : () -> View {
    override fun invoke(): View = LayoutInflater.from(dialog.requireContext()).inflate(R.layout.dialog_movie_buy_vip, null)
}
