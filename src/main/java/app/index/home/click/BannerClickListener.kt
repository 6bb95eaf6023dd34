/*
 * Turns a banner tap into opening a link through AdClickHelper.
 */
package app.index.home.click

import app.util.AdClickHelper
import com.dratatia.median.darkwebjy.ui.mine.MineFragment
import com.youth.banner.listener.OnBannerListener

class BannerClickListener(private val fragment: MineFragment) : OnBannerListener<Any> {

	override fun OnBannerClick(data: Any?, position: Int) {
		fragment.run {
			// position must be a valid index into the fragment's banners.
			AdClickHelper.openLink(requireContext(), banners[position].link)
		}
	}
}
