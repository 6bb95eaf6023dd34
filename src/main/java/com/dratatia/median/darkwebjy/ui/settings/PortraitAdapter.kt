package com.dratatia.median.darkwebjy.ui.settings

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.HeadImageBean.HeadImagesBean

/** The avatar grid: the upload cell, then the preset avatars; [selectedPosition] is the one picked. */
abstract class PortraitAdapter(layoutId: Int) : BaseQuickAdapter<HeadImagesBean, BaseViewHolder>(layoutId) {
    /**
     * -1 means nothing is picked. Otherwise it is an adapter position, where 0 is the upload cell.
     */
    open var selectedPosition = -1
}
