/*
 * Creates the movie purchase dialog's view from dialog_movie_buy with the dialog's context and no
 * parent, leaving attachment to the caller.
 */
package app.dialog.callbacks

import android.view.LayoutInflater
import android.view.View
import com.dratatia.median.darkwebjy.ui.dialog.MovieBuyDialog
import com.dratatia.median.jyanwangnew.R

/**
 * Inflates the movie purchase dialog's content.
 */
internal class MovieBuyContentLazy(private val dialog: MovieBuyDialog) : () -> View {
    override fun invoke(): View = LayoutInflater.from(dialog.requireContext()).inflate(R.layout.dialog_movie_buy, null)
}
