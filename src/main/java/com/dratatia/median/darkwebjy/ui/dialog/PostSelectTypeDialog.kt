/*
 * Builds a centered AlertDialog from dialog_post_select_type. Each of its three rows opens
 * PostInputActivity with that row's post type and then closes the dialog. The cancel icon only
 * closes it.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.post.PostInputActivity

//发帖选择类型
class PostSelectTypeDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_post_select_type, null)
        // Each pair links a row to the type string it passes on. ll_dialog_posttype_img gives
        // image, ll_dialog_posttype_imgtext gives text, and ll_dialog_posttype_imgvideo gives
        // video.
        listOf(R.id.ll_dialog_posttype_img to "image", R.id.ll_dialog_posttype_imgtext to "text", R.id.ll_dialog_posttype_imgvideo to "video")
            .forEach { (id, type) ->
                view.findViewById<View>(id).setOnClickListener {
                    PostInputActivity.start(requireContext(), type)
                    dismissAllowingStateLoss()
                }
            }
        view.findViewById<View>(R.id.iv_posttype_cancel).setOnClickListener { dismissAllowingStateLoss() }
        // The view is inflated with no parent because setView places it inside the dialog.
        return AlertDialog.Builder(requireContext(), R.style.dialog_center).setView(view).create()
    }


}
