// Stand-in for the kotlin-android-extensions synthetic properties of layout act_search_home
// (Activity receiver), which the plugin would generate but cannot with Kotlin 2 (see
// README.md): one property per view id the app uses, looked up with findViewById.
package kotlinx.android.synthetic.main.act_search_home

import android.app.Activity
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.search.view.Bg
import com.flyco.tablayout.SlidingTabLayout

/**
 * Each read looks it up; the plugin caches views.
 */
val Activity.btn_titleBack: RelativeLayout
    get() = findViewById(R.id.btn_titleBack)

val Activity.ll_top: LinearLayout
    get() = findViewById(R.id.ll_top)

val Activity.rootViewBg: Bg
    get() = findViewById(R.id.rootViewBg)

val Activity.tab_layout_searchandmoives: SlidingTabLayout
    get() = findViewById(R.id.tab_layout_searchandmoives)

val Activity.vp_content: ViewPager
    get() = findViewById(R.id.vp_content)
