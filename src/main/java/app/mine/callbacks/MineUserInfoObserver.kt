/*
 * Renders the user's profile into the fragment's views each time the observed user data changes.
 * It loads the avatar and sex icon through the app image loader, toggles the VIP, anchor and sex
 * badges, and fills the three VIP tier labels, the ID and the balance. Every view is looked up by
 * id from the fragment's root view on each call, so this must only run while that view exists. A
 * VIP tip carrying a number may start a countdown coroutine kept in the fragment's scope field,
 * which persists across calls so no new countdown is started while it is set.
 */
package app.mine.callbacks

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import common.util.AppUtils
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.UserInfoBean
import com.dratatia.median.darkwebjy.ui.mine.MineFragment
import kotlin.jvm.internal.Ref
import app.common.ext.click
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

class MineUserInfoObserver(
    private val fragment: MineFragment
) : Observer<UserInfoBean?> {

    override fun onChanged(user: UserInfoBean?) {
        // A null value leaves every view as it was, and nothing is cleared.
        if(user == null) return
        val request = AppUtils.imageLoader(fragment).asDrawable()
        request.load(user.img?:"")
        request.fitCenter()
            .into(fragment.requireView().findViewById<ImageView>(R.id.civ_head_mine))
        //用户状态
        if(user.is_vip=="y") {
            fragment.requireView().findViewById<ImageView>(R.id.iv_user_vip).visibility = View.VISIBLE
        } else {
            fragment.requireView().findViewById<ImageView>(R.id.iv_user_vip).visibility = View.GONE
        }
        if(user.isAnchorUser){
            fragment.requireView().findViewById<ImageView>(R.id.iv_user_up).visibility = View.VISIBLE
        } else {
            fragment.requireView().findViewById<ImageView>(R.id.iv_user_up).visibility = View.GONE
        }
        //性别信息
        if(user.sex == "0"){
            fragment.requireView().findViewById<ImageView>(R.id.src_sex).visibility = View.GONE
            fragment.requireView().findViewById<ImageView>(R.id.src_sex_leftline).visibility = View.GONE
        } else {
            fragment.requireView().findViewById<ImageView>(R.id.src_sex).visibility = View.VISIBLE
            fragment.requireView().findViewById<ImageView>(R.id.src_sex_leftline).visibility = View.VISIBLE
            if(user.sex == "1") {
                AppUtils.imageLoader(fragment).load(com.dratatia.median.jyanwangnew.R.drawable.icon_sexfamale)
                    .into(fragment.requireView().findViewById<ImageView>(R.id.src_sex))
            } else {
                AppUtils.imageLoader(fragment).load(com.dratatia.median.jyanwangnew.R.drawable.icon_sexmale)
                    .into(fragment.requireView().findViewById<ImageView>(R.id.src_sex))
            }
        }
        //VIP购买提示
        val tips = user.vip_buy_tips
        // An empty string hides the tip; a later non-empty one shows it again.
        if(tips == ""){
            fragment.requireView().findViewById<TextView>(R.id.tv_vip_buy_tips).visibility = View.GONE
        } else {
            //绑定点击事件
            fragment.requireView().findViewById<TextView>(R.id.tv_vip_buy_tips).click(block = VipShopClickAction(fragment))
            val visibility = fragment.requireView().findViewById<TextView>(R.id.tv_vip_buy_tips).visibility
            if (visibility != View.VISIBLE) fragment.requireView().findViewById<TextView>(R.id.tv_vip_buy_tips).visibility = View.VISIBLE
            // A tip holding "||" carries a countdown start after it. For "text||30", split gives
            // ["text", "30"] and startNum is 30. That segment must parse as an integer, or toInt
            // throws.
            if(tips.indexOf("||")!=-1){
                var startNum = tips.split("||")[1].toInt()
                // The countdown is launched only when the fragment holds no scope yet, so repeated
                // updates do not start a second one. The IntRef gives the coroutine a mutable
                // counter seeded with startNum, and the full tips string goes along with it.
                if(fragment.scope == null) {
                    fragment.scope = AppUtils.launchCoroutine(GlobalScope, Dispatchers.Main, block = VipCountdownCoroutine(Ref.IntRef().apply { element = startNum}, tips, fragment))
                }
            }
        }
        // Level sets how many tiers show group_end_time, from shallow upward. For example, "2"
        // fills shallow and deep and marks dark as not bought. A level other than "0" to "3"
        // leaves all three labels unchanged.
        if(user.level == "0"){
            fragment.requireView().findViewById<TextView>(R.id.vip_shallow_status_).text = "未购买"
            fragment.requireView().findViewById<TextView>(R.id.vip_deep_status_).text = "未购买"
            fragment.requireView().findViewById<TextView>(R.id.vip_dark_status_).text = "未购买"
        } else if(user.level == "1"){
            fragment.requireView().findViewById<TextView>(R.id.vip_shallow_status_).text = user.group_end_time
            fragment.requireView().findViewById<TextView>(R.id.vip_deep_status_).text = "未购买"
            fragment.requireView().findViewById<TextView>(R.id.vip_dark_status_).text = "未购买"
        } else if(user.level == "2"){
            fragment.requireView().findViewById<TextView>(R.id.vip_shallow_status_).text = user.group_end_time
            fragment.requireView().findViewById<TextView>(R.id.vip_deep_status_).text = user.group_end_time
            fragment.requireView().findViewById<TextView>(R.id.vip_dark_status_).text = "未购买"
        } else if(user.level == "3"){
            fragment.requireView().findViewById<TextView>(R.id.vip_shallow_status_).text = user.group_end_time
            fragment.requireView().findViewById<TextView>(R.id.vip_deep_status_).text = user.group_end_time
            fragment.requireView().findViewById<TextView>(R.id.vip_dark_status_).text = user.group_end_time
        }
        // All three tier labels open the VIP shop action, whatever the level.
        fragment.requireView().findViewById<TextView>(R.id.vip_shallow_status_).click(block = VipShopClickAction(fragment))
        fragment.requireView().findViewById<TextView>(R.id.vip_deep_status_).click(block = VipShopClickAction(fragment))
        fragment.requireView().findViewById<TextView>(R.id.vip_dark_status_).click(block = VipShopClickAction(fragment))
        //ID设置
        fragment.requireView().findViewById<TextView>(R.id.tv_postdetail_nickname).setText(user.nickname?:"")
        fragment.requireView().findViewById<TextView>(R.id.tv_mine_userid).setText("91暗网ID："+user.user_id)
        // An empty balance leaves the wallet text as it was instead of showing a bare prefix.
        if(user.balance!="") {
            fragment.requireView().findViewById<TextView>(R.id.wallet_point).setText("余额 " + user.balance)
        }

    }
}
