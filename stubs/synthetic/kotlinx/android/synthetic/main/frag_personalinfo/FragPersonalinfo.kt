// Stand-in for the kotlin-android-extensions synthetic properties of layout frag_personalinfo
// (Activity receiver), which the plugin would generate but cannot with Kotlin 2 (see
// README.md): one property per view id the app uses, looked up with findViewById.
package kotlinx.android.synthetic.main.frag_personalinfo

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dratatia.median.darkwebjy.R

/**
 * Looks up every access; the plugin caches found views.
 */
val Activity.civ_head: ImageView
    get() = findViewById(R.id.civ_head)

val Activity.itv_nickname: TextView
    get() = findViewById(R.id.itv_nickname)

val Activity.itv_sex: TextView
    get() = findViewById(R.id.itv_sex)

val Activity.ll_head: LinearLayout
    get() = findViewById(R.id.ll_head)

val Activity.ll_nickname: LinearLayout
    get() = findViewById(R.id.ll_nickname)

val Activity.ll_sex: LinearLayout
    get() = findViewById(R.id.ll_sex)

val Activity.mine_copy_id: View
    get() = findViewById(R.id.mine_copy_id)

val Activity.mine_id_text: TextView
    get() = findViewById(R.id.mine_id_text)
