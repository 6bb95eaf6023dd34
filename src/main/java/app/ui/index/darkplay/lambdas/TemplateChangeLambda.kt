/*
 * On tap, hands the chosen template bean to the fragment's listener if one is set, then records
 * this holder's position as selected and rebinds every row of the fragment's adapter.
 */
package app.ui.index.darkplay.lambdas

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.AIPostConfigsBean
import com.dratatia.median.darkwebjy.ui.index.darkplay.BaseVideoItemFragment

class TemplateChangeLambda(
    private val fragment: BaseVideoItemFragment,
    private val holder: BaseViewHolder,
    private val bean: AIPostConfigsBean.AiChangeVideoTemplateBean
) : () -> Unit {
    override fun invoke() {
        fragment.templateChangeListener?.invoke(bean)
        fragment.selectedPosition = holder.adapterPosition
        fragment.adapter.notifyDataSetChanged()
    }
}
