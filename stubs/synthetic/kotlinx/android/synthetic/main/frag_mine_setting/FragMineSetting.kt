// Stand-in for the kotlin-android-extensions synthetic properties of layout frag_mine_setting
// (Activity receiver), which the plugin would generate but cannot with Kotlin 2 (see
// README.md): one property per view id the app uses, looked up with findViewById.
package kotlinx.android.synthetic.main.frag_mine_setting

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dratatia.median.darkwebjy.R

/**
 * Each property calls findViewById on every read, whereas the plugin's generated code caches each
 * lookup in the activity.
 */
val Activity.civ_head: ImageView
    get() = findViewById(R.id.civ_head)

val Activity.itv_nickname: TextView
    get() = findViewById(R.id.itv_nickname)

val Activity.itv_phone: TextView
    get() = findViewById(R.id.itv_phone)

val Activity.ll_IDcard: LinearLayout
    get() = findViewById(R.id.ll_IDcard)

val Activity.ll_account_login: LinearLayout
    get() = findViewById(R.id.ll_account_login)

val Activity.ll_bindPhone: LinearLayout
    get() = findViewById(R.id.ll_bindPhone)

val Activity.ll_cache_clears: LinearLayout
    get() = findViewById(R.id.ll_cache_clears)

val Activity.ll_center: LinearLayout
    get() = findViewById(R.id.ll_center)

val Activity.ll_find: LinearLayout
    get() = findViewById(R.id.ll_find)

val Activity.ll_group: LinearLayout
    get() = findViewById(R.id.ll_group)

val Activity.ll_head: LinearLayout
    get() = findViewById(R.id.ll_head)

val Activity.ll_nickname: LinearLayout
    get() = findViewById(R.id.ll_nickname)

val Activity.ll_service: LinearLayout
    get() = findViewById(R.id.ll_service)

val Activity.ll_version: LinearLayout
    get() = findViewById(R.id.ll_version)

val Activity.mine_copy_id: View
    get() = findViewById(R.id.mine_copy_id)

val Activity.mine_id_text: TextView
    get() = findViewById(R.id.mine_id_text)

val Activity.text_account_name: TextView
    get() = findViewById(R.id.text_account_name)

val Activity.text_cache_size: TextView
    get() = findViewById(R.id.text_cache_size)

val Activity.text_parent_name: TextView
    get() = findViewById(R.id.text_parent_name)

val Activity.tv_merchant_copy: TextView
    get() = findViewById(R.id.tv_merchant_copy)

val Activity.tv_merchant_tg: TextView
    get() = findViewById(R.id.tv_merchant_tg)

val Activity.tv_version: TextView
    get() = findViewById(R.id.tv_version)
