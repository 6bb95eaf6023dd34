package com.dratatia.median.darkwebjy.ui.index

import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel

/**
 * The home screen's view model; the home screen loads nothing through it, the pages have their
 * own.
 */
class IndexViewModel : BaseViewModel() {
    /**
     * Empty: it starts no loading and holds no state.
     */
    override fun onCreate() {
    }
}
