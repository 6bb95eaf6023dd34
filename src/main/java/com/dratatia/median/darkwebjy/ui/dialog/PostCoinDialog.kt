/*
 * Each time it starts, this DialogFragment asks the user/baseInfo endpoint for a UserInfoBean
 * through NetworkClient. Its view and activity callbacks add nothing beyond the superclass.
 */
package com.dratatia.median.darkwebjy.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.dratatia.median.darkwebjy.bean.response.UserInfoBean
import app.network.NetworkClient

/**
 * 帖子金币
 */
class PostCoinDialog : DialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        throw NullPointerException()
    }

    @SuppressLint("SetTextI18n")
    override fun onStart() {
        super.onStart()

        // The empty error callback drops a failed request. The request is sent again on every
        // onStart, for example when the screen comes back to the foreground.
        NetworkClient.request("user/baseInfo", UserInfoBean::class.java, success = { userInfo ->
            if (userInfo != null) {
                throw NullPointerException()
            }
        }, error = {})
    }
}
