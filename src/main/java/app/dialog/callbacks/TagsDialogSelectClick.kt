/*
 * Click on a tag in the selection list that removes the tag there and then refreshes the matching
 * row of the main tag adapter so its selected state redraws.
 */
package app.dialog.callbacks

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratatia.median.darkwebjy.bean.response.tag.TagBean
import com.dratatia.median.darkwebjy.ui.dialog.TagsDialog
import com.chad.library.adapter.base.listener.OnItemClickListener

internal class TagsDialogSelectClick(private val tagsDialog: TagsDialog) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // The tag is read before removeAt so its id is still known for the lookup that follows.
        val t = adapter.data[i] as TagBean
        tagsDialog.selection.removeAt(i)
        // Only the first row with the same id is refreshed; if no row matches, none is updated.
        for ((index, item) in tagsDialog.adapter.data.withIndex()) {
            if (TextUtils.equals(item.id, t.id)) {
                tagsDialog.adapter.notifyItemChanged(index)
                break
            }
        }
    }
}
