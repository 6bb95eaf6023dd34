/*
 * Bottom sheet with two choices, picking from the album or scanning a QR code, that passes the
 * tapped index to choose and then closes itself.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.jyanwangnew.R

/**
 * 发现
 */
class FindDialog(val choose: (Int) -> Unit) : SelectBottomDialog() {
    override fun getItems(): ArrayList<String> = arrayListOf("从相册选择", "扫描二维码")
    override fun getItemLayoutId(): Int = R.layout.item_link

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.onItemClick(adapter, view, position)
        // Index 0 is the album entry and 1 the QR scan, following the order in getItems.
        choose(position)
        dismissAllowingStateLoss()
    }

    override fun convert(helper: BaseViewHolder, item: Any) {
        // The cast holds because getItems supplies only strings.
        val bean = item as String
        helper.setText(R.id.text, bean)
            .getView<View>(R.id.text)
            .setBackgroundResource(R.drawable.btn_single_bottom_style)
    }
}
