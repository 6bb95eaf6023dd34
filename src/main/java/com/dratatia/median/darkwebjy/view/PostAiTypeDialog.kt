package com.dratatia.median.darkwebjy.view

import android.content.Intent
import android.view.View
import com.dratatia.median.darkwebjy.ui.post.topic.PostAiChangeFaceActivity
import com.dratatia.median.darkwebjy.ui.post.topic.PostAiCanvasActivity
import com.dratatia.median.darkwebjy.ui.post.topic.PostAiClearClosethActivity
import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.Fragment
import com.dratatia.median.darkwebjy.R

/**
 * Picks the kind of AI post to make for [fragment]: drawing, face change or clothes removal; each
 * row opens its screen.
 */
class PostAiTypeDialog(activity: Activity) : Dialog(activity, R.style.dialog_center) {

    private var fragment: Fragment? = null

    init {
        setContentView(R.layout.dialog_post_ai_type)
        findViewById<View>(R.id.ll_dialog_postaitype_canvas).setOnClickListener {
            PostAiCanvasActivity.start(context)
            dismiss()
        }
        findViewById<View>(R.id.ll_dialog_postaitype_changeface).setOnClickListener {
            context.startActivity(Intent(context, PostAiChangeFaceActivity::class.java))
            dismiss()
        }
        findViewById<View>(R.id.ll_dialog_postaitype_clearcloseth).setOnClickListener {
            PostAiClearClosethActivity.start(context)
            dismiss()
        }
    }

    fun setFragment(fragment: Fragment) {
        this.fragment = fragment
    }

    companion object {
        /** Makes the dialog for [fragment] and shows it. */
        fun showPostTypeDialog(activity: Activity, fragment: Fragment): PostAiTypeDialog =
            PostAiTypeDialog(activity).apply {
                setFragment(fragment)
                show()
            }
    }
}
