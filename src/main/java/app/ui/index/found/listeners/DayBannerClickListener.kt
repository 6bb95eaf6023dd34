/*
 * Banner click handler for the day screen: it uses the clicked position to index the fragment's
 * banner list and opens that entry's link through the ad click helper.
 */
package app.ui.index.found.listeners

import app.util.AdClickHelper
import com.dratatia.median.darkwebjy.ui.index.found.DayFragment
import com.youth.banner.listener.OnBannerListener

class DayBannerClickListener(
    val fragment: DayFragment
) : OnBannerListener<String> {
    override fun OnBannerClick(data: String?, position: Int) {
        with(fragment) {
            AdClickHelper.openLink(
                requireContext(),
                mBanners[position].link
            )
        }
    }
}
