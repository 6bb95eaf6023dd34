package app.dialog.callbacks

import android.view.View
import android.widget.TextView
import com.dratatia.median.darkwebjy.ui.dialog.MovieBuyVipDialog
import com.dratatia.median.jyanwangnew.R

class MovieBuyVipTipsFinder(private val dialog: MovieBuyVipDialog) :
    () -> TextView {
    override fun invoke(): TextView {
        // The cast throws if tvTips is missing or is not a TextView.
        return dialog.contentView.findViewById<View>(R.id.tvTips) as TextView
    }
}
