/*
 * Stand-in for SmartRefreshLayout 2.x (com.scwang.smart.refresh.layout): the only build the registry
 * serves is compiled against the pre-AndroidX support library, which cannot be had here. This one
 * is a pull-to-refresh layout on AndroidX's SwipeRefreshLayout with the members the app calls.
 */
package com.scwang.smart.refresh.layout

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener as SmartRefreshListener

class SmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs), RefreshLayout {

    private var scrollContentWhenLoaded = true
    private var autoLoadMore = true

    fun setOnRefreshListener(listener: SmartRefreshListener) {
        setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener { listener.onRefresh(this) })
    }

    fun setEnableScrollContentWhenLoaded(enabled: Boolean) {
        scrollContentWhenLoaded = enabled
    }

    fun setEnableAutoLoadMore(enabled: Boolean) {
        autoLoadMore = enabled
    }

    override fun finishRefresh() {
        isRefreshing = false
    }

    /**
     * Ignores success, unlike SmartRefreshLayout, which shows a failed refresh when false.
     */
    fun finishRefresh(success: Boolean) {
        isRefreshing = false
    }
}
