/*
 * Scrolls the VIP group list toward the chosen category after a 100 ms pause. Category 0 is left
 * where it is.
 */
package app.vip.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.vip.VipFragment
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

suspend fun scrollVipList(
    categoryIndex: Ref.IntRef,
    fragment: VipFragment,
) {
    delay(100)
    if (categoryIndex.element == 0) return
    // The fragment's view must still exist when the delay ends, or the !! throws.
    val rvGroup = fragment.view!!.findViewById<RecyclerView>(R.id.rv_group)
    // Targets lie past the category's first card: category 1 scrolls to position 6, and category 2
    // scrolls to position 11.
    if (categoryIndex.element == 1) {
        rvGroup.smoothScrollToPosition(3 * categoryIndex.element + 3)
    } else {
        rvGroup.smoothScrollToPosition(3 * categoryIndex.element + 5)
    }
}
