// Stand-in for the kotlin-android-extensions synthetic properties of layout activity_index
// (Activity receiver), which the plugin would generate but cannot with Kotlin 2 (see
// README.md): one property per view id the app uses, looked up with findViewById.
package kotlinx.android.synthetic.main.activity_index

import android.app.Activity
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.viewpager.widget.ViewPager
import com.dratatia.median.darkwebjy.R

/**
 * Each read looks the view up; the plugin caches views.
 */
val Activity.rg_nav: RadioGroup
    get() = findViewById(R.id.rg_nav)

val Activity.vp_content: ViewPager
    get() = findViewById(R.id.vp_content)

val Activity.rad_surface: RadioButton
    get() = findViewById(R.id.rad_surface)

val Activity.rad_deep: RadioButton
    get() = findViewById(R.id.rad_deep)

val Activity.rad_community: RadioButton
    get() = findViewById(R.id.rad_community)

val Activity.rad_play: RadioButton
    get() = findViewById(R.id.rad_play)

val Activity.rad_mine: RadioButton
    get() = findViewById(R.id.rad_mine)

val Activity.v_divider: View
    get() = findViewById(R.id.v_divider)
