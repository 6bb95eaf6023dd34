// Stand-in for the kotlin-android-extensions synthetic properties of layout act_tag_detail
// (Activity receiver), which the plugin would generate but cannot with Kotlin 2 (see
// README.md): one property per view id the app uses, looked up with findViewById.
package kotlinx.android.synthetic.main.act_tag_detail

import android.app.Activity
import androidx.viewpager.widget.ViewPager
import com.dratatia.median.darkwebjy.R
import com.flyco.tablayout.SlidingTabLayout

/**
 * Not cached, unlike the plugin's properties.
 */
val Activity.sorting_tab_layout: SlidingTabLayout
    get() = findViewById(R.id.sorting_tab_layout)

val Activity.vp_content: ViewPager
    get() = findViewById(R.id.vp_content)
