/*
 * Lists share links as numbered rows of item_share_link; the link string itself is never
 * displayed.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.jyanwangnew.R

class ShareLinkAdapter: BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_share_link) {
    override fun convert(helper: BaseViewHolder, item: String) {
        // Numbering starts at 1: the row at layoutPosition 0 shows the label prefix followed by 1.
        helper.setText(R.id.tv_name, "下载链接"+(helper.layoutPosition + 1))
    }
}
