package app.dialog.callbacks

import android.text.TextUtils
import android.view.View
import app.helper.core.common.ext.showMessage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dratatia.median.darkwebjy.bean.response.tag.TagBean
import com.dratatia.median.darkwebjy.ui.dialog.TagsDialog
import g.d.a.a.a.h.c

internal class TagsDialogToggleClick(private val dialog: TagsDialog) : c {
    /**
     * Tapping a selected tag removes it; tapping an unselected one adds it, up to 8.
     */
    override fun a(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        val t = adapter.data[i] as TagBean
        if (dialog.isSelected(t)) {
            // Selection positions differ from list positions, so the selected entry is found by
            // id.
            for ((index, item) in dialog.selection.data.withIndex()) {
                if (TextUtils.equals(item.id, t.id)) {
                    dialog.selection.t(index)
                    break
                }
            }
            dialog.adapter.notifyItemChanged(i)
        } else {
            // Limit of 8: with 8 already selected, a ninth tap only shows a message.
            if(dialog.selection.data.size<8){
                dialog.selection.b(t)
                dialog.adapter.notifyItemChanged(i)
            } else {
                showMessage("最多选择8个标签")
            }
        }
    }
}
