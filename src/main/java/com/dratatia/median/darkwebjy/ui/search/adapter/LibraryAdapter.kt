/*
 * Renders filter options as checkable text rows. Each row's checked state and text colour follow
 * the isSelected flag of its FilterData. When the user toggles a row, a FilterCheckedListener
 * built from the item and this adapter handles the change.
 */
package com.dratatia.median.darkwebjy.ui.search.adapter

import android.graphics.Color
import android.widget.CompoundButton
import app.search.filter.FilterCheckedListener
import app.search.filter.FilterSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.FilterData
import com.dratatia.median.jyanwangnew.R

/**
 * 片库
 */
class LibraryAdapter(layoutResId: Int, list: MutableList<Any>? = null) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, null) {

    var checkedListener: FilterSelectListener? = null

    override fun convert(holder: BaseViewHolder, item: Any) {
        item as FilterData
        holder.setText(android.R.id.text1, item.name ?: "")
        val checkBox: CompoundButton = holder.getView(android.R.id.text1)
        // The listener is cleared before isChecked is set. A recycled view still holds the
        // previous row's listener, which would otherwise fire for the old item while this state is
        // restored.
        checkBox.setOnCheckedChangeListener(null)
        checkBox.isChecked = item.isSelected
        if (checkBox.isChecked) {
            // Selected rows use a fixed parsed colour, and unselected rows use the white resource.
            checkBox.setTextColor(Color.parseColor("#643b13"))
        } else {
            checkBox.setTextColor(context.getColor(R.color.white))
        }

        checkBox.setOnCheckedChangeListener(FilterCheckedListener(item, this))
    }
}
