/*
 * Opens a full-screen preview when the image inside a chat row is tapped. It finds the tapped
 * image's URL in the fragment's imageUrls list and writes that list and the index into static
 * fields on PreviewImageActivity. Only then does it start that activity.
 */
package app.chat.listener

import android.app.Application
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.dratatia.median.darkwebjy.bean.response.ChatMsgBean
import com.dratatia.median.darkwebjy.ui.chat.MessageDetailFragment
import com.dratatia.median.darkwebjy.ui.preview.PreviewImageActivity
import com.dratatia.median.jyanwangnew.R

class ImagePreviewClickListener(private val messageAdapter: BaseQuickAdapter<*, *>, private val fragment: MessageDetailFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The bean is read from the messageAdapter passed to the constructor, not the adapter
        // argument, so the position must index into messageAdapter's data.
        val bean = messageAdapter.data[position] as ChatMsgBean.MessageBean
        // Only the image view is handled; child clicks on any other view id do nothing.
        when (view.id) {
            R.id.iv_content_image -> {
                val context = fragment.requireContext()
                // indexOf gives the first match, so duplicate URLs open at the first copy, and it
                // gives -1 if the content is not in the list.
                val index = fragment.imageUrls.indexOf(bean.content)
                PreviewImageActivity.index = index
                PreviewImageActivity.imageUrls = fragment.imageUrls
                val imageIntent = Intent(context, PreviewImageActivity::class.java)
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                if (context is Application) {
                    imageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(imageIntent)
            }
        }
    }
}
