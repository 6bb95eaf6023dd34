/*
 * Opens BuyActivity from the fragment's context, so it must run while the fragment is attached.
 */
package app.index.home.click

import com.dratatia.median.darkwebjy.ui.index.home.HomeListFragment
import com.dratatia.median.darkwebjy.ui.vip.BuyActivity

/**
 * 跳转到 BuyActivity
 */
class OpenBuyPageAction(
	private val fragment: HomeListFragment
) : () -> Unit {

	override fun invoke() {
		BuyActivity.start(fragment.requireContext())
	}
}
