package com.dratatia.median.darkwebjy.utils.banner

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import app.util.RoundOutlineProvider
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import common.util.AppUtils

/**
 * Banner pages showing one image each; an item is the image address. [ratio] > 0 sets the page
 * height to width * ratio, [radius] > 0 rounds the corners (dp).
 */
class BannerAdapterImp<T>(
    private val context: Context,
    data: List<T>,
    private val ratio: Number = 0.0,
    private val radius: Double = 0.0,
    private val scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP
) : BannerImageAdapter<T>(data) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerImageHolder {
        val holder = super.onCreateHolder(parent, viewType)
        holder.imageView.scaleType = scaleType
        // A parent not yet laid out (width 0) keeps the layout's height. For example, a width of
        // 1080 px with ratio 0.4 gives 432 px.
        if (ratio.toDouble() > 0 && parent.width > 0) {
            holder.imageView.layoutParams.height = (parent.width * ratio.toDouble()).toInt()
        }
        if (radius > 0) {
            holder.imageView.outlineProvider = RoundOutlineProvider(radius)
            // Without clipping to the outline, the image would still draw square corners.
            holder.imageView.clipToOutline = true
        }
        return holder
    }

    override fun onBindView(holder: BannerImageHolder, data: T, position: Int, size: Int) {
        AppUtils.imageLoader(context).load(data).into(holder.imageView)
    }
}
