/*
 * Opens the link of the tapped banner on the show tab, indexing the fragment's mBanners list by
 * the reported position.
 */
package app.ui.index.show.listeners

import com.dratatia.median.darkwebjy.ui.index.show.ShowTabFragment
import app.util.AdClickHelper
import com.youth.banner.listener.OnBannerListener

class ShowTabBannerListener(
    private val fragment: ShowTabFragment
) : OnBannerListener<Any> {

    override fun OnBannerClick(data: Any, position: Int) {
        AdClickHelper.openLink(fragment.requireContext(), fragment.mBanners[position].link)
    }
}
