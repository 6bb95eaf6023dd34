/*
 * Opens the end-of-preview dialog for the row under the holder. It passes the video's play error,
 * error type and price, along with the user's formatted balance. It also passes an
 * OpenMovieAtPositionAction for the same row.
 */
package app.playlist.actions

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.ui.dialog.UpgradePriceDialog
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListFragment

internal class ShowUpgradePriceDialogAction(
    private val fragment: PlayListFragment,
    private val holder: BaseViewHolder
) : (TextView) -> Unit {

    override fun invoke(view: TextView) {
        val playError = fragment.videoAdapter().data[holder.adapterPosition].play_error
        val payType = fragment.videoAdapter().data[holder.adapterPosition].play_error_type

        // A null balance is shown as 0.
        val currentPay = "当前余额：${MyApp.userInfo.balance ?: 0}金币"
        // The position is read again for each value, so all three reads target one row only while
        // the list does not change between them.
        val unLockPrice = "${fragment.videoAdapter().data[holder.adapterPosition].money}金币解锁"

        UpgradePriceDialog(
            false,
            "试看结束",
            playError,
            payType,
            currentPay,
            unLockPrice,
            OpenMovieAtPositionAction(fragment, holder)
        ).show(fragment.childFragmentManager, "vipDialog")
    }
}
