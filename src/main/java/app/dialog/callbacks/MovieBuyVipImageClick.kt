/*
 * Image click that closes the movie VIP dialog without submitting.
 */
package app.dialog.callbacks

import android.widget.ImageView
import com.dratatia.median.darkwebjy.ui.dialog.MovieBuyVipDialog

class MovieBuyVipImageClick(private val dialog: MovieBuyVipDialog) :
    (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
        dialog.dismissAllowingStateLoss()
    }
}
