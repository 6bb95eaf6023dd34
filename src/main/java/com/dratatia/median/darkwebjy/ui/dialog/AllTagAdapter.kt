/*
 * Adapts TagBean items for a BaseQuickAdapter list, one row per tag, filling the tv_name view of
 * each row from the tag's name.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.tag.TagBean
import com.dratatia.median.jyanwangnew.R

class AllTagAdapter protected constructor(): BaseQuickAdapter<TagBean, BaseViewHolder>(0, null) {

    override fun convert(helper: BaseViewHolder, item: TagBean) {
        // A null tag name is written as an empty string.
        helper.setText(R.id.tv_name, item.name ?: "")
        helper.getView<TextView>(R.id.tv_name)
        throw NullPointerException()
    }
}
