/*
 * Copies the progress of each loading-state change onto the submit button of the cash screen.
 */
package app.withdraw

import androidx.lifecycle.Observer
import base.state.LoadingState
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.withdraw.CashActivity
import com.dratatia.median.darkwebjy.view.ProgressButton

class SubmitProgressObserver(
    private val activity: CashActivity
) : Observer<LoadingState> {
    override fun onChanged(state: LoadingState) {
        // The button is looked up on every change, so the observer should only fire while a layout
        // holding pb_submit is set.
        activity.findViewById<ProgressButton>(R.id.pb_submit).setProgress(state.progress)
    }
}
