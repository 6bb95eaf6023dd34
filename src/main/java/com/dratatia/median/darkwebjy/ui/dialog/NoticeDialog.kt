/*
 * Shows an announcement from a constructor string in an AutoLinkTextView. URLs matched by a custom
 * pattern are styled, and taps on them go to a listener given the fragment. The app-store button
 * and the confirm button each get a click handler. The dialog is built once, lazily, on the first
 * onCreateDialog call, which also sets the window dim and animation.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.dialog.callbacks.AppStoreClickListener
import app.dialog.callbacks.NoticeConfirmClick
import app.dialog.callbacks.LinkClickListener
import com.dratatia.median.jyanwangnew.R
import app.common.ext.click
import io.github.armcha.autolink.MODE_CUSTOM
import io.github.armcha.autolink.AutoLinkTextView

/**
 * 公告弹窗
 */
class NoticeDialog(private val content: String = "") : DialogFragment() {
    companion object {
        const val zero = 0
    }

    /**
     * Needs the fragment attached when first read, because it uses the fragment's context. It has
     * no parent so the AlertDialog can adopt it.
     */
    val contentView: View by lazy { LayoutInflater.from(context).inflate(R.layout.dialog_notice, null) }
    private val dialog by lazy {
        val dialog = AlertDialog.Builder(requireContext(), R.style.TopScaleDialogStyle)
            .setView(contentView)
            .create()

        contentView.findViewById<TextView>(R.id.btnAppStore).click(block = AppStoreClickListener(this))
        contentView.findViewById<View>(R.id.btn).click(block = NoticeConfirmClick(this))
        val tvTips = contentView.findViewById<AutoLinkTextView>(R.id.tvTips)

        // Matches an http, https, ftp or file scheme, then ://, then a run of URL characters. The
        // last character may not be punctuation such as a full stop, comma or colon. A URL that
        // ends a sentence is therefore linked without the trailing full stop.
        val urlPattern =
            MODE_CUSTOM("(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]")
        tvTips.addAutoLinkMode(urlPattern)

        // Links matching the pattern are drawn in opaque black at 15 dp, since the true argument
        // makes the size density-independent.
        tvTips.addSpan(
            urlPattern,
            ForegroundColorSpan(Color.argb(255, 0, 0, 0)),
            AbsoluteSizeSpan(15, true)
        )
        tvTips.onAutoLinkClick(LinkClickListener(this))
        // The text is assigned last, after the mode, spans and click listener are in place.
        tvTips.text = content

        // Same window setup as the other lazy dialogs: heavy dim plus the bottom show animation.
        val window = dialog.window
        window?.setDimAmount(0.8f)
        val attributes = window?.attributes
        attributes?.windowAnimations = R.style.BottomShowAnimation
        dialog
    }

    /** Re-created by the system without what its caller handed it, it closes instead of showing. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            showsDialog = false
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
