/*
 * Supplies the post VIP dialog's content view by inflating dialog_post_buy_vip.
 */
package app.dialog.callbacks

import android.view.LayoutInflater
import android.view.View
import com.dratatia.median.darkwebjy.ui.dialog.PostVipDialog
import com.dratatia.median.jyanwangnew.R

class PostVipInflater(private val dialog: PostVipDialog) :
    () -> View? {
    override fun invoke(): View {
        // With a null parent, the layout root's layout params are not applied.
        return LayoutInflater.from(dialog.context)
            .inflate(R.layout.dialog_post_buy_vip, null)
    }
}
