/*
 * Lists hot search keywords with a 1-based rank badge. The first three ranks each get their own
 * background and black text, and the remaining ranks share one style.
 */
package com.dratatia.median.darkwebjy.ui.search.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.KeywordsBean
import com.dratatia.median.jyanwangnew.R

/**
 * 热搜
 */
class WordsAdapter(layoutResId: Int, list: MutableList<Any>? = null) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, null) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        item as KeywordsBean
        holder.setText(R.id.tv_content, item.name ?: "")

        // The rank comes from indexOf on the adapter data, not from the holder. For example, the
        // item at index 0 shows "1". An item that is not found gives -1, so it shows "0" with the
        // default style. Entries that compare equal all get the first match's rank.
        val rank = getItemPosition(item)
        holder.setText(R.id.tv_index, (rank + 1).toString())
        val indexView = holder.getView<TextView>(R.id.tv_index)
        // Ranks 0 to 2 differ only in their drawable. From rank 3 on, for example the fifth item
        // (rank 4, shown as "5"), rows use main_ffffff text and bg_popular_index.
        when(rank){
            0 -> {
                indexView.setTextColor(ContextCompat.getColor(context, R.color.black))
                indexView.setBackgroundResource(R.drawable.bg_popular_index1)
            }
            1 -> {
                indexView.setTextColor(ContextCompat.getColor(context, R.color.black))
                indexView.setBackgroundResource(R.drawable.bg_popular_index2)
            }
            2 -> {
                indexView.setTextColor(ContextCompat.getColor(context, R.color.black))
                indexView.setBackgroundResource(R.drawable.bg_popular_index3)
            }
            else -> {
                indexView.setTextColor(ContextCompat.getColor(context, R.color.main_ffffff))
                indexView.setBackgroundResource(R.drawable.bg_popular_index)
            }
        }
    }
}
