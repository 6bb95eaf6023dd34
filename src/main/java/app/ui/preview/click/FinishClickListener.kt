/*
 * Finishes the preview video activity when the view it is attached to is clicked.
 */
package app.ui.preview.click

import android.view.View
import com.dratatia.median.darkwebjy.ui.preview.PreviewVideoActivity

/**
 * Closes the preview screen.
 */
class FinishClickListener(
    private val activity: PreviewVideoActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.finish()
    }
}
