package common.main.app.ui.widget.listener

import android.app.AlertDialog
import com.dratatia.median.darkwebjy.ui.download.DownloadActivity
import common.util.AppUtils

/** The cache page's confirmed delete: the selected videos' records go, and edit mode ends. */
class ClearCacheListener(private val activity: DownloadActivity) : (AlertDialog) -> Unit {
    override fun invoke(dialog: AlertDialog) {
        val removed = activity.getListFragment().deleteSelected()
        activity.editMode = false
        activity.updateEditMode()
        AppUtils.showToast("已删除${removed}个缓存")
    }
}
