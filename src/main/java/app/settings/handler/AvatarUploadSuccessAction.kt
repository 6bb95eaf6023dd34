/*
 * Called when the avatar upload succeeds. It shows the uploaded file in civ_head, circle-cropped,
 * and then stores it as the user's img.
 */
package app.settings.handler

import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.UploadPicResponse
import com.dratatia.median.darkwebjy.ui.settings.AvatarActivity
import com.dratatia.median.darkwebjy.view.image.CircleImageView
import common.util.AppUtils

class AvatarUploadSuccessAction(private val activity: AvatarActivity) :
    (UploadPicResponse.DataBean) -> Unit {

    override fun invoke(data: UploadPicResponse.DataBean) {
        //设置头像到本地显示
        val requestBuilder = AppUtils.imageLoader(activity).asDrawable()
        requestBuilder.load(data.file ?: "")
        requestBuilder.circleCrop()
            .into(activity.findViewById<CircleImageView>(R.id.civ_head))

        // The local display comes first. data.file is then passed to updateInfo under "img", even
        // when it is null.
        activity.viewModel.updateInfo("img", data.file)
    }
}
