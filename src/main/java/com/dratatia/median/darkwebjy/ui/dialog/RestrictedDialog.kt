/*
 * Shows dialog_restricted with a message built from watchCount. Each button first closes the
 * dialog and then runs its own block, so anything the block opens appears after this dialog is
 * dismissed.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.common.ext.click
import com.dratatia.median.jyanwangnew.R

/**
 * Tells that a video needs [watchCount] orders before it can be watched. "去购买" runs
 * [openBlock], "取消" runs [cancelBlock]; both close the dialog.
 */
class RestrictedDialog(
    private val watchCount: Int,
    private val openBlock: () -> Unit,
    private val cancelBlock: () -> Unit
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_restricted, null)
        // For example, watchCount 3 gives 累计3个订单即可观看该视频，当前订单数不足.
        view.findViewById<TextView>(R.id.tv_content).text = "累计${watchCount}个订单即可观看该视频，当前订单数不足"
        view.findViewById<TextView>(R.id.btn_confirm).click {
            // dismiss comes first, so openBlock runs with the dialog already closing.
            dismiss()
            openBlock()
        }
        view.findViewById<TextView>(R.id.btn_cancel).click {
            dismiss()
            cancelBlock()
        }
        return AlertDialog.Builder(requireContext(), R.style.dialog_center).setView(view).create()
    }
}
