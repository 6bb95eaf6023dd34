package app.chat.listener

import app.util.AdClickHelper
import com.dratatia.median.darkwebjy.ui.chat.MessageDetailFragment
import link.ShareItem

/**
 * Opens the tapped share item's URL through AdClickHelper.
 */
class ExchangeNewsOpenLambda(private val fragment: MessageDetailFragment): (ShareItem) -> Unit {

    override fun invoke(item: ShareItem) {
        AdClickHelper.openAd(fragment.requireContext(), item.url)
    }
}
