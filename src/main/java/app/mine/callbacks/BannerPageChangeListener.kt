package app.mine.callbacks

import com.youth.banner.listener.OnPageChangeListener

/** Page changes of a banner need no handling; the banner indicator follows by itself. */
class BannerPageChangeListener : OnPageChangeListener {
    /**
     * All three callbacks are empty, so page changes leave the screen untouched.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
