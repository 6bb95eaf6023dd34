// Stand-in for the kotlin-android-extensions synthetic properties of layout act_post_category_detail
// (Activity receiver), which the plugin would generate but cannot with Kotlin 2 (see
// README.md): one property per view id the app uses, looked up with findViewById.
package kotlinx.android.synthetic.main.act_post_category_detail

import android.app.Activity
import android.widget.TextView
import com.dratatia.median.darkwebjy.R

/**
 * Uncached, unlike the plugin.
 */
val Activity.itv_postuser_follow: TextView
    get() = findViewById(R.id.itv_postuser_follow)
