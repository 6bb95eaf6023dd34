/*
 * A SelectBottomDialog for the more menu under a post, in which each row uses item_link and shows
 * one string.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.jyanwangnew.R

//帖子下方点击更多-菜单
class PostMenuDialog : SelectBottomDialog() {

    override fun getItems(): ArrayList<String> {

        // The list is empty, so the sheet shows no rows.
        return arrayListOf<String>()
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_link
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        super.onItemClick(adapter, view, i)
        // Allowing state loss avoids the exception that a plain dismiss throws once the host has
        // saved its state.
        dismissAllowingStateLoss()
        throw NullPointerException()
    }


    override fun convert(holder: BaseViewHolder, s: Any) {
        val str = s as String
        holder.setText(R.id.text, str)
    }
}
