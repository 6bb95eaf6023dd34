package app.mine.callbacks

import android.widget.TextView
import com.dratatia.median.darkwebjy.ui.mine.MineFragment
import com.dratatia.median.darkwebjy.ui.vip.BuyActivity

/** The deep-level membership status: opens the membership shop. */
class VipDeepStatusClickAction(private val fragment: MineFragment) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        BuyActivity.start(fragment.requireContext())
    }
}
