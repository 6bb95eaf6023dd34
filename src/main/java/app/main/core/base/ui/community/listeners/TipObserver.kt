package app.main.core.base.ui.community.listeners

import androidx.lifecycle.Observer

/**
 * Observes the community tip of a post screen; nothing posts a tip yet, so it does nothing.
 */
class TipObserver : Observer<Any> {
    override fun onChanged(value: Any) {
    }

    companion object {
        /**
         * One shared instance is enough, because the observer keeps no state.
         */
        val instance = TipObserver()
    }
}
