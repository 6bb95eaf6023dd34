package com.dratatia.median.darkwebjy.utils

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dratatia.median.darkwebjy.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Picks the sex from the bottom: male ("1"), female ("2") or not shown ("0") go to [choose]; the
 * caller sets [contentViewLazy] as the content and makes this dialog the options' click listener.
 */
class ChooseSexDialog(
    activity: Activity,
    private val width: Int,
    private val height: Int,
    private val choose: (String) -> Unit
) : BottomSheetDialog(activity), View.OnClickListener {

    val contentViewLazy = lazy {
        LayoutInflater.from(context).inflate(R.layout.dialog_choose_sex, null).apply {
            // The width is fixed by the caller, and the height wraps but is never below half the
            // given height.
            layoutParams = ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            minimumHeight = height / 2
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_sex_male -> choose("1")
            R.id.tv_sex_female -> choose("2")
            R.id.tv_sex_private -> choose("0")
        }
        // Any click dismisses the dialog. A view not listed here closes it without calling choose.
        dismiss()
    }
}
