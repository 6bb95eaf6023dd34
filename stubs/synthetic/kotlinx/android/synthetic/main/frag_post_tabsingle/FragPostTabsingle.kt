// Stand-in for the kotlin-android-extensions synthetic properties of layout frag_post_tabsingle
// (Fragment receiver), which the plugin would generate but cannot with Kotlin 2 (see
// README.md): one property per view id the app uses, looked up with findViewById.
package kotlinx.android.synthetic.main.frag_post_tabsingle

import androidx.fragment.app.Fragment
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.view.text.MarqueeTextView

/**
 * Throws with no view yet; the plugin gives null.
 */
val Fragment.tv_user_new_tips: MarqueeTextView
    get() = requireView().findViewById(R.id.tv_user_new_tips)
