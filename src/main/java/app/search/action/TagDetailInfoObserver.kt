/*
 * Fills the tag detail header from an observed TagInfoBean. The image is loaded circle-cropped
 * into the round head view, and the name and description go into their text views.
 */
package app.search.action

import android.widget.TextView
import androidx.lifecycle.Observer
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.tag.TagInfoBean
import com.dratatia.median.darkwebjy.ui.search.TagDetailActivity
import com.dratatia.median.darkwebjy.view.image.CircleImageView
import common.util.AppUtils

/**
 * Fills the tag header with the tag's image, name and description.
 */
class TagDetailInfoObserver(
    private val activity: TagDetailActivity
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        // The cast throws if the observed value is null or is not a TagInfoBean.
        val info = t as TagInfoBean
        val request = AppUtils.imageLoader(activity).asDrawable()
        request.load(info.img ?: "")
        request
            .circleCrop()
            .into(activity.findViewById<CircleImageView>(R.id.civ_head))
        // A null name or description is shown as empty text.
        activity.findViewById<TextView>(R.id.tv_postdetail_nickname)
            .setText(info.name ?: "")
        activity.findViewById<TextView>(R.id.tv_desc)
            .setText(info.desc ?: "")
    }
}
