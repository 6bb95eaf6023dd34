/*
 * Takes the result of a balance check for one video. With enough balance it posts a purchase
 * request for the video's id and hands the reply to BuySuccessHandler, which wraps a
 * PlayVideoAction. Otherwise it shows a low-balance toast and opens RechargeActivity.
 */
package app.playlist.actions

import app.index.home.click.BuySuccessHandler
import app.network.NetworkClient
import com.dratatia.median.darkwebjy.bean.response.BuySuccessBean
import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListFragment
import com.dratatia.median.darkwebjy.ui.wallet.RechargeActivity
import common.util.AppUtils

internal class BuyVideoCallback(
    private val video: VideoDetailBean,
    private val fragment: PlayListFragment
) : (Boolean) -> Unit {

    override fun invoke(isEnough: Boolean) {
        if (isEnough) {
            val callback = PlayVideoAction(fragment, video)

            // A null video id is sent as an empty string, so the "id" key is always present.
            NetworkClient.request(
                "movie/doBuy",
                BuySuccessBean::class.java,
                hashMapOf("id" to (video.id ?: "")),
                BuySuccessHandler(callback)
            )
            // Returning here keeps a successful check from also reaching the recharge path.
            return
        }
        AppUtils.showToast("余额不足请充值")
        RechargeActivity.start(fragment.requireContext())
    }
}
