/*
 * Runs when a top tag is tapped: it stores the holder's adapter position as the fragment's
 * selected position, then redraws the whole adapter so every row re-evaluates its selection.
 */
package app.ui.index.darkplay.lambdas

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.DarkPlayTagBean
import com.dratatia.median.darkwebjy.ui.index.darkplay.TopTagFragment

class TopTagSelectLambda(
    val fragment: TopTagFragment,
    val holder: BaseViewHolder,
    val tagBean: DarkPlayTagBean
) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            selectedPosition = holder.adapterPosition
            adapter.notifyDataSetChanged()
        }
    }
}
