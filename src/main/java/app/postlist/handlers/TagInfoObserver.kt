/*
 * Fills a tag's header each time its LiveData value changes. The image is loaded as a
 * circle-cropped drawable into civ_head, and the name and description go into two text views.
 */
package app.postlist.handlers

import androidx.lifecycle.Observer
import common.util.AppUtils
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.tag.TagInfoBean
import com.dratatia.median.darkwebjy.ui.search.child.TagInfoFragment
import android.widget.ImageView
import android.widget.TextView

/**
 * 处理标签详细信息数据更改的类，将数据显示到 TagInfoFragment 的视图上。
 * @param fragment 父片段实例
 */
class TagInfoObserver (val fragment: TagInfoFragment): Observer<TagInfoBean> {
    override fun onChanged(tagInfoBean: TagInfoBean) {
        // requireActivity and requireView throw if the fragment is detached or has no view when a
        // value arrives.
        AppUtils.imageLoader(fragment.requireActivity()).asDrawable()
            .load(tagInfoBean.img.orEmpty())
            .circleCrop()
            .into(fragment.requireView().findViewById<ImageView>(R.id.civ_head))
        // A null name or desc is shown as empty text, not as "null".
        fragment.requireView().findViewById<TextView>(R.id.tv_postdetail_nickname).text = tagInfoBean.name.orEmpty()
        fragment.requireView().findViewById<TextView>(R.id.tv_desc).text = tagInfoBean.desc.orEmpty()
    }
}
