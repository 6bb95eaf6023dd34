package app.chat.listener

import app.util.AdClickHelper
import com.dratatia.median.darkwebjy.ui.chat.ExchangeNewsFragment
import link.ShareItem

/**
 * Opens the tapped share item's URL through AdClickHelper.
 */
class ExchangeNewsDetailLambda(private val fragment: ExchangeNewsFragment): (ShareItem) -> Unit {

    override fun invoke(item: ShareItem) {
        AdClickHelper.openAd(fragment.requireContext(), item.url)
    }
}
