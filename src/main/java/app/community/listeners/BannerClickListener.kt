/*
 * Opens the link of the tapped banner ad, looking the AdBean up by the clicked position.
 */
package app.community.listeners

import com.dratatia.median.darkwebjy.bean.response.home.AdBean
import com.dratatia.median.darkwebjy.ui.index.post.CommunityTabSingleFragment
import com.youth.banner.listener.OnBannerListener
import app.util.AdClickHelper

class BannerClickListener(
    private val fragment: CommunityTabSingleFragment,
    private val banner: List<AdBean>,
) : OnBannerListener<Any> {

    override fun OnBannerClick(data: Any?, position: Int) {
        // The data argument is ignored, so position must index the same list the banner adapter
        // shows.
        AdClickHelper.openLink(fragment.requireContext(), banner[position].link)
    }
}
