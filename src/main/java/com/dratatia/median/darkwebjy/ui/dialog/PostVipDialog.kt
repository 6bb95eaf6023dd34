/*
 * Delegates the whole setup to helper objects that each take this dialog: the inflater builds
 * contentView, the tips finder supplies titleView and the factory creates the Dialog. The views
 * are lazy, so each is built once on first use, and both buttons are looked up in that same
 * contentView.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import app.dialog.callbacks.PostVipBuyClick
import app.dialog.callbacks.PostVipDialogFactory
import app.dialog.callbacks.PostVipInflater
import app.dialog.callbacks.PostVipTipsFinder
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.view.GradientRoundCornerButton

/**
 * Tells that a VIP post is seen whole by VIP members: confirm opens the VIP page, cancel closes.
 */
class PostVipDialog : DialogFragment() {

    val tip: String = "开通VIP，查看帖子全部内容！"

    val contentView: View by lazy { PostVipInflater(this)() }
    val titleView by lazy { PostVipTipsFinder(this)() }
    val confirmButton: GradientRoundCornerButton by lazy { contentView.findViewById(R.id.btn) }
    val cancelButton: GradientRoundCornerButton by lazy { contentView.findViewById(R.id.btn_cancel) }

    /**
     * Invokes the confirm-button click handler directly on confirmButton, as a tap would.
     */
    fun gotoBuy() = PostVipBuyClick(this)(confirmButton)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = PostVipDialogFactory(this)()
}
