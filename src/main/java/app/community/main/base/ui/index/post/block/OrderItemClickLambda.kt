package app.community.main.base.ui.index.post.block

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.PostHomeResponse
import com.dratatia.median.darkwebjy.ui.index.post.block.PostCategoryDetailActivity
import com.google.gson.Gson

/** Selects the tapped order chip and reloads the board's posts in that order. */
class OrderItemClickLambda(
    private val adapter: PostCategoryDetailActivity.OrderTypeAdapter,
    private val holder: BaseViewHolder,
    private val bean: PostHomeResponse.OrdersBean,
    private val activity: PostCategoryDetailActivity
) : () -> Unit {
    override fun invoke() {
        // adapterPosition is read at tap time, so it matches the chip's current place in the list.
        adapter.selectedPosition = holder.adapterPosition
        // Every chip is redrawn, so the previously selected one loses its mark too.
        adapter.notifyDataSetChanged()
        // A null filter changes only the selection.
        bean.filter?.let {
            val filterBean = Gson().fromJson(it, PostHomeResponse.FilterBean::class.java)
            // A filter without an order is passed as an empty string; the position is the
            // activity's shared one.
            activity.fragment.applyOrderFilter(filterBean.order ?: "", PostCategoryDetailActivity.position)
        }
    }
}
