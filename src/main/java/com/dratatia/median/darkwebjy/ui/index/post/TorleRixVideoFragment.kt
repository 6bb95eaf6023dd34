package com.dratatia.median.darkwebjy.ui.index.post

import com.dratatia.median.darkwebjy.ui.search.child.CommonLongListFragment

/**
 * The videos of the user whose page is open ([currentHomeId]).
 */
class TorleRixVideoFragment : CommonLongListFragment() {

    override fun getQueryParams(): HashMap<String, String> = hashMapOf("user_id" to currentHomeId)

    companion object {
        // One value shared by all instances. It is read when the query is built, so it must be set
        // before this list loads.
        var currentHomeId = ""
    }
}
