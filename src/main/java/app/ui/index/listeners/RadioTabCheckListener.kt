/*
 * Maps the checked radio tab to a ViewPager page and switches to it without animation.
 */
package app.ui.index.listeners

import android.widget.RadioGroup
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.index.IndexActivity
import com.dratatia.median.darkwebjy.view.NoScrollViewPager

class RadioTabCheckListener(private val activity: IndexActivity) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // The five known tab ids map to pages 0 to 4, and any other id falls to page 5.
        activity.findViewById<NoScrollViewPager>(R.id.vp_content).setCurrentItem(when (checkedId) {
            R.id.rad_surface -> 0
            R.id.rad_deep -> 1
            R.id.rad_dark -> 2
            R.id.rad_community -> 3
            R.id.rad_play -> 4
            else -> 5
        }, false)
    }
}
