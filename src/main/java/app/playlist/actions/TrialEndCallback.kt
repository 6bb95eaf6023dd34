/*
 * Video callback that runs when playback completes. If the item's play_error_type is not "none",
 * it shows an upgrade dialog with the item's play error, the user's balance and the item's price
 * in coins.
 */
package app.playlist.actions

import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean
import com.dratatia.median.darkwebjy.ui.dialog.UpgradePriceDialog
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListFragment
import com.dratatia.median.darkwebjy.view.video.FullPlayerView

class TrialEndCallback(
    private val item: VideoDetailBean,
    private val fragment: PlayListFragment
) : FullPlayerView.VideoCallBack {
    override fun onAutoComplete() {
        with(item) {
            // A preview just ended: offer to unlock the full video
            if (play_error_type != "none") {
                UpgradePriceDialog(
                    true, "试看结束", play_error, play_error_type,
                    "当前余额：${MyApp.userInfo.balance ?: 0}金币", "${money}金币解锁", OpenMovieDetailAction(fragment, item)
                ).show(fragment.childFragmentManager, "vipDialog")
            }
        }
    }
}
