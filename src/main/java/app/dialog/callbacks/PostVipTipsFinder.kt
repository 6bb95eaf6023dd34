/*
 * Looks up tvTips in the post VIP dialog's content view and casts it to TextView.
 */
package app.dialog.callbacks

import android.view.View
import android.widget.TextView
import com.dratatia.median.darkwebjy.ui.dialog.PostVipDialog
import com.dratatia.median.jyanwangnew.R

class PostVipTipsFinder(private val dialog: PostVipDialog) :
    () -> TextView? {
    override fun invoke(): TextView {
        return dialog.contentView.findViewById<View>(R.id.tvTips) as TextView
    }
}
