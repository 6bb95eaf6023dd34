/*
 * Shows already chosen TagBean items as rows of item_home_tag, each drawn in its selected state
 * with its delete icon shown.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.tag.TagBean
import com.dratatia.median.jyanwangnew.R

class SelectedTagAdapter: BaseQuickAdapter<TagBean, BaseViewHolder>(R.layout.item_home_tag) {

    override fun convert(helper: BaseViewHolder, item: TagBean) {
        helper.setText(R.id.tv_name, item.name ?: "")
        // Marking both the text and its parent as selected lets selected-state colors or drawables
        // in the layout show every row as chosen.
        helper.getView<TextView>(R.id.tv_name).setSelected(true)
        helper.getView<LinearLayout>(R.id.ll_parent).setSelected(true)
        // The delete icon is made visible on every bind, so a recycled row never keeps it hidden.
        helper.getView<ImageView>(R.id.iv_del).visibility = View.VISIBLE
    }
}
