/*
 * Handles a tap on an auto-linked item by opening that item's text as a link through
 * AdClickHelper, using the ExchangeNewsFragment's context.
 */
package app.chat.listener

import app.util.AdClickHelper
import com.dratatia.median.darkwebjy.ui.chat.ExchangeNewsFragment
import io.github.armcha.autolink.AutoLinkItem

/**
 * Opens the tapped link through AdClickHelper.
 */
class ExchangeNewsDetailLambda(private val fragment: ExchangeNewsFragment): (AutoLinkItem) -> Unit {

    override fun invoke(item: AutoLinkItem) {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the tap arrives.
        AdClickHelper.openLink(fragment.requireContext(), item.originalText)
    }
}
