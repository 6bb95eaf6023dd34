/*
 * Handles taps on the profile screen's banner by reading the entry at the tapped position in the
 * fragment's banners list and opening its link.
 */
package app.mine.callbacks

import app.util.AdClickHelper
import com.dratatia.median.darkwebjy.ui.mine.MineFragment
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener

class MineBannerClickListener(
    private val banner: Banner<*, *>,
    private val fragment: MineFragment
) : OnBannerListener<Any> {

    override fun OnBannerClick(data: Any, position: Int) {
        AdClickHelper.openLink(banner.context, fragment.banners[position].link)
    }
}
