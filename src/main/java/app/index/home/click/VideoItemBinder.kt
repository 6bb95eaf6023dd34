package app.index.home.click

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import common.util.AppUtils

/**
 * Binds a video card: cover (iv_cover), title (tv_title), duration (itv_duration), play count
 * (itv_clicks), favourite mark (itv_collect) and collection mark (tv_folder_name). A card layout
 * holds only the views it shows; the missing ones are skipped. An ad item shows the ad's image
 * and the "广告" title.
 */
object VideoItemBinder {

    /**
     * [ratio] is the cover's height to width; 0.0 keeps the layout's height. A long card shows the
     * duration, a short card ([showViews]) the play count; [showFavorite] is [showIsFavoriteIcon].
     * The other flags name what a card's own layout holds (a keep mark, an edit mode, a trailer,
     * the like count, a black card), which the caller's layout and its own binding decide.
     */
    fun bind(
        context: Context,
        holder: BaseViewHolder,
        item: VideoItemBean,
        ratio: Double = 0.0,
        isLongVideo: Boolean = false,
        showIsFavoriteIcon: Boolean = false,
        showCollectFolder: Boolean = false,
        showFavorite: Boolean = showIsFavoriteIcon,
        showViews: Boolean = !isLongVideo,
        needTrailer: Boolean = false,
        needKeepCard: Boolean = false,
        isEditMode: Boolean = false,
        isLike: Boolean = false,
        isGone: Boolean = false,
        isSchool: Boolean = false,
        isBlack: Boolean = false
    ) {
        holder.getViewOrNull<ImageView>(R.id.iv_cover)?.let { cover ->
            if (ratio > 0) {
                // Posted because the cover's width is 0 until it is laid out; e.g. a width of 360
                // with ratio 1.5 gives a height of 540.
                cover.post {
                    cover.layoutParams = cover.layoutParams.apply { height = (cover.width * ratio).toInt() }
                }
            }
            // An ad loads its content field as the image; a null value is still handed to the
            // loader.
            AppUtils.imageLoader(context).load(if (item.isAd) item.ad?.content else item.img).into(cover)
        }
        // A null name shows an empty title.
        holder.getViewOrNull<TextView>(R.id.tv_title)?.text = if (item.isAd) "广告" else item.name ?: ""
        holder.getViewOrNull<TextView>(R.id.itv_duration)?.run {
            // An empty duration hides the view even on a long card.
            visibility = if (isLongVideo && !item.isAd && !TextUtils.isEmpty(item.duration)) View.VISIBLE else View.GONE
            text = item.duration ?: ""
        }
        holder.getViewOrNull<TextView>(R.id.itv_clicks)?.run {
            visibility = if (showViews && !item.isAd) View.VISIBLE else View.GONE
            // A missing play count reads "0次播放"; the text is set even while the view is hidden.
            text = "${item.play_num ?: "0"}次播放"
        }
        holder.getViewOrNull<TextView>(R.id.itv_collect)?.visibility =
            if (showFavorite && TextUtils.equals("y", item.has_favorite)) View.VISIBLE else View.GONE
        holder.getViewOrNull<TextView>(R.id.tv_folder_name)?.visibility =
            if (showCollectFolder) View.VISIBLE else View.GONE
    }
}
