// Stand-in for the kotlin-android-extensions synthetic properties of layout frag_pick_group
// (Fragment receiver), which the plugin would generate but cannot with Kotlin 2 (see
// README.md): one property per view id the app uses, looked up with findViewById.
package kotlinx.android.synthetic.main.frag_pick_group

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.dratatia.median.darkwebjy.R
import com.flyco.tablayout.SlidingTabLayout

/**
 * Throws with no view yet; the plugin gives null.
 */
val Fragment.tabLayout: SlidingTabLayout
    get() = requireView().findViewById(R.id.tabLayout)

val Fragment.vp_content: ViewPager
    get() = requireView().findViewById(R.id.vp_content)
