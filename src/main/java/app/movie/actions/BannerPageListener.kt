package app.movie.actions

import com.youth.banner.listener.OnPageChangeListener

/**
 * The detail's ad banner needs no action when its page changes.
 */
class BannerPageListener : OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
