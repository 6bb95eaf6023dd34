package app.ui.index.darkplay.lambdas

import androidx.lifecycle.Observer
import base.state.LoadingState

/**
 * Observes the dark tab's loading state; the loading dialog itself is driven by the fragment
 * base, so nothing is left to do here.
 */
object PostHomeStateObserver : Observer<LoadingState> {
    /**
     * Every posted state is ignored; the empty body is the whole behaviour.
     */
    override fun onChanged(value: LoadingState) {
    }
}
