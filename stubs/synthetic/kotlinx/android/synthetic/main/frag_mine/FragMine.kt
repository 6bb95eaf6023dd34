// Stand-in for the kotlin-android-extensions synthetic properties of layout frag_mine
// (Fragment receiver), which the plugin would generate but cannot with Kotlin 2 (see
// README.md): one property per view id the app uses, looked up with findViewById.
package kotlinx.android.synthetic.main.frag_mine

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.dratatia.median.darkwebjy.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter

/**
 * Each property here calls findViewById on every read without caching the lookup, as the plugin's
 * generated code does. It goes through requireView, which throws IllegalStateException while the
 * fragment has no view; the plugin's code gives null in that case instead.
 */
val Fragment.account_setting: View
    get() = requireView().findViewById(R.id.account_setting)

val Fragment.banner: Banner<Any, BannerAdapter<Any, *>>
    get() = requireView().findViewById(R.id.banner)

val Fragment.banner_parent: RelativeLayout
    get() = requireView().findViewById(R.id.banner_parent)

val Fragment.civ_head_mine: ImageView
    get() = requireView().findViewById(R.id.civ_head_mine)

val Fragment.ll_creater_center: LinearLayout
    get() = requireView().findViewById(R.id.ll_creater_center)

val Fragment.ll_mine_account_: LinearLayout
    get() = requireView().findViewById(R.id.ll_mine_account_)

val Fragment.ll_mine_ai_post: LinearLayout
    get() = requireView().findViewById(R.id.ll_mine_ai_post)

val Fragment.ll_mine_bought_new: LinearLayout
    get() = requireView().findViewById(R.id.ll_mine_bought_new)

val Fragment.ll_mine_cache_: LinearLayout
    get() = requireView().findViewById(R.id.ll_mine_cache_)

val Fragment.ll_mine_exchange: LinearLayout
    get() = requireView().findViewById(R.id.ll_mine_exchange)

val Fragment.ll_mine_favorite: LinearLayout
    get() = requireView().findViewById(R.id.ll_mine_favorite)

val Fragment.ll_mine_history: LinearLayout
    get() = requireView().findViewById(R.id.ll_mine_history)

val Fragment.ll_mine_info: LinearLayout
    get() = requireView().findViewById(R.id.ll_mine_info)

val Fragment.ll_mine_onlineservice: LinearLayout
    get() = requireView().findViewById(R.id.ll_mine_onlineservice)

val Fragment.ll_mine_posted_: LinearLayout
    get() = requireView().findViewById(R.id.ll_mine_posted_)

val Fragment.ll_mine_share: LinearLayout
    get() = requireView().findViewById(R.id.ll_mine_share)

val Fragment.ll_mine_video: LinearLayout
    get() = requireView().findViewById(R.id.ll_mine_video)

val Fragment.main_refresh_layout_new: SmartRefreshLayout
    get() = requireView().findViewById(R.id.main_refresh_layout_new)

val Fragment.mine_app_ll: LinearLayout
    get() = requireView().findViewById(R.id.mine_app_ll)

val Fragment.mine_chat_ll: LinearLayout
    get() = requireView().findViewById(R.id.mine_chat_ll)

val Fragment.rl_goRecharge: RelativeLayout
    get() = requireView().findViewById(R.id.rl_goRecharge)

val Fragment.rl_goVip: RelativeLayout
    get() = requireView().findViewById(R.id.rl_goVip)

val Fragment.scroll_mine: NestedScrollView
    get() = requireView().findViewById(R.id.scroll_mine)
