/*
 * Shows LinkBean entries through SelectBottomDialog. The base class supplies the list handling,
 * while this subclass names the row layout and binds each row's text view to the bean's name,
 * colored from a color resource.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.LinkBean
import com.dratatia.median.jyanwangnew.R

class ChooseLinkDialog: SelectBottomDialog() {

    override fun getItems(): ArrayList<LinkBean>? = null

    override fun getItemLayoutId()= R.layout.item_link

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Each item is cast to LinkBean, so an item of any other type makes the cast throw
        // ClassCastException.
        var bean = item as LinkBean
        holder.setText(R.id.text,bean.name)
        if (bean == null) {
            holder.setTextColor(R.id.text, Color.RED)
        } else {
            holder.setTextColorRes(R.id.text, R.color.font_bg_dark)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        adapter.data[position]
        throw NullPointerException()
    }
}
