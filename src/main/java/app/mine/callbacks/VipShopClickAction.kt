package app.mine.callbacks

import android.widget.TextView
import com.dratatia.median.darkwebjy.ui.mine.MineFragment
import com.dratatia.median.darkwebjy.ui.vip.BuyActivity

/** The VIP offer line under the user's header and each level's membership status: opens the membership shop. */
class VipShopClickAction(private val fragment: MineFragment) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        // The clicked view is not read. requireContext throws if the fragment is detached.
        BuyActivity.start(fragment.requireContext())
    }
}
