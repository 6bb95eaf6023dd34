/*
 * Opens the link of the ad at the clicked banner position and ignores the data argument, so the
 * banners list must follow the same order as the pages.
 */
package app.ui.index.darkplay.lambdas

import app.util.AdClickHelper
import com.dratatia.median.darkwebjy.bean.response.home.AdBean
import com.dratatia.median.darkwebjy.ui.index.darkplay.DarkTabSingleFragment
import com.youth.banner.listener.OnBannerListener

class BannerClickListener(
    private val fragment: DarkTabSingleFragment,
    private val banners: MutableList<AdBean>
) : OnBannerListener<Any> {
    override fun OnBannerClick(data: Any, position: Int) {
        AdClickHelper.openLink(fragment.requireContext(), banners[position].link)
    }
}
