/*
 * Toggles a tag in TagsDialog's selection when a row of the main list is clicked, capping the
 * selection at eight tags.
 */
package app.dialog.callbacks

import android.text.TextUtils
import android.view.View
import common.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratatia.median.darkwebjy.bean.response.tag.TagBean
import com.dratatia.median.darkwebjy.ui.dialog.TagsDialog
import com.chad.library.adapter.base.listener.OnItemClickListener

internal class TagsDialogToggleClick(private val dialog: TagsDialog) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val t = adapter.data[i] as TagBean
        // Removal matches by id, because i is a position in the main list, not in the selection.
        if (dialog.isSelected(t)) {
            for ((index, item) in dialog.selection.data.withIndex()) {
                if (TextUtils.equals(item.id, t.id)) {
                    dialog.selection.removeAt(index)
                    break
                }
            }
            dialog.adapter.notifyItemChanged(i)
        } else {
            // With eight tags already chosen, adding is refused and a toast says at most eight can
            // be picked; at size 7, the eighth is still allowed.
            if(dialog.selection.data.size<8){
                dialog.selection.addData(t)
                dialog.adapter.notifyItemChanged(i)
            } else {
                AppUtils.showToast("最多选择8个标签")
            }
        }
    }
}
