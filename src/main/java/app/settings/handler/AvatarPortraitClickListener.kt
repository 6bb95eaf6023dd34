/*
 * Click handler for the avatar choices grid. It always marks the clicked item as selected. For the
 * upload item it shows the upload placeholder and opens a single-image gallery, whose result goes
 * to AvatarPictureSelectCallback. For a built-in avatar it only loads that image, circle-cropped,
 * into civ_head.
 */
package app.settings.handler

import android.view.View
import app.util.PictureImageEngine
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.HeadImageBean
import com.dratatia.median.darkwebjy.ui.settings.AvatarActivity
import com.dratatia.median.darkwebjy.ui.settings.PortraitAdapter
import com.dratatia.median.darkwebjy.view.image.CircleImageView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.chad.library.adapter.base.listener.OnItemClickListener
import common.util.AppUtils

/**
 * 系统头像点击监听
 */
class AvatarPortraitClickListener(
    private val portraitAdapter: PortraitAdapter,
    private val activity: AvatarActivity
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The whole adapter is refreshed so that both the old and the new selected items redraw.
        portraitAdapter.selectedPosition = position
        portraitAdapter.notifyDataSetChanged()

        // Items must be HeadImagesBean, or the cast throws.
        val imageBean = adapter.data[position] as HeadImageBean.HeadImagesBean

        if (imageBean.isUpload) {
            // Clearing civ_head first keeps a load still running for an earlier choice from
            // replacing the placeholder.
            AppUtils.imageLoader(activity).clear(activity.findViewById<CircleImageView>(R.id.civ_head))
            activity.findViewById<CircleImageView>(R.id.civ_head)
                .setImageResource(com.dratatia.median.jyanwangnew.R.drawable.ic_avatar_upload)
            //选择图片
            PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureImageEngine)
                .selectionMode(PictureConfig.SINGLE)
                .forResult(AvatarPictureSelectCallback(activity))
        } else {
            //设置头像到本地显示
            val requestBuilder = AppUtils.imageLoader(activity).asDrawable()
            // A null img is loaded as an empty string. No call to the view model or server is made
            // on this path.
            requestBuilder.load(imageBean.img ?: "")
            requestBuilder.circleCrop()
                .into(activity.findViewById<CircleImageView>(R.id.civ_head))
        }
    }
}
