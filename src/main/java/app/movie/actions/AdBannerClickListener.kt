/*
 * Opens the link of the tapped banner ad, looking it up by position in the list given at
 * construction.
 */
package app.movie.actions

import app.util.AdClickHelper
import com.dratatia.median.darkwebjy.bean.response.home.AdBean
import com.dratatia.median.darkwebjy.ui.movie.MovieDescFragment
import com.youth.banner.listener.OnBannerListener

class AdBannerClickListener(
    private val fragment: MovieDescFragment,
    private val banners: List<AdBean>
) : OnBannerListener<Any?> {
    override fun OnBannerClick(data: Any?, position: Int) {
        // The data argument is ignored; position must be a valid index into banners.
        AdClickHelper.openLink(fragment.requireContext(), banners[position].link)
    }
}
