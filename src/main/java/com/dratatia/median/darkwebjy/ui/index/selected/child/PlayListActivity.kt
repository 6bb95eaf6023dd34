/*
 * Shows a play list screen in which a PlayListFragment fills frag_content, while FlavorFragment
 * and GroupFragment fill two panels above it. launch puts an id, request parameters, a service API
 * name and a single-item flag into the intent, and onCreate copies them into the list fragment's
 * arguments under the same keys. reloadWithParams then reuses that fragment instance. It collapses
 * any open panel, swaps in new parameters and a new start page, clears the list and starts a fresh
 * load. Both the fragment reference and statusBarHeight are set in onCreate, so reloading relies
 * on onCreate having run.
 */
package com.dratatia.median.darkwebjy.ui.index.selected.child

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.gyf.immersionbar.ImmersionBar
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.core.MyThemeActivity

import app.common.ext.animateHeight

class PlayListActivity : MyThemeActivity<Any>() {

    companion object Launcher {
        /**
         * The companion itself, for the callers that reach [launch] as `PlayListActivity.launcher`.
         */
        val launcher: Launcher get() = this

        /**
         * Every extra is written even when it is null, and showOnlyOne defaults to false, the same
         * default the activity uses when reading it back.
         */
        fun launch(
            context: Context,
            initId: String? = null,
            requestParams: HashMap<String, String>? = null,
            serviceApi: String? = null,
            showOnlyOne: Boolean = false,
        ) {
            val intent = Intent(context, PlayListActivity::class.java)
            intent.putExtra("init_id", initId)
            // The map travels as a Serializable and is cast back unchecked in requestParams.
            intent.putExtra("request_params", requestParams)
            intent.putExtra("service_api", serviceApi)
            intent.putExtra("show_only_one", showOnlyOne)
            context.startActivity(intent)
        }
    }

    /**
     * These lazy fields read the intent on first access, which happens in onCreate when the
     * fragment arguments are built.
     */
    private val initId by lazy { intent.getStringExtra("init_id") }

    @Suppress("UNCHECKED_CAST")
    private val requestParams by lazy { intent.getSerializableExtra("request_params") as HashMap<String, String>? }

    private val serviceApi by lazy { intent.getStringExtra("service_api") }
    private val showOnlyOne by lazy { intent.getBooleanExtra("show_only_one", false) }
    /**
     * Filled in onCreate; if it is still null, the collapse animation in reloadWithParams receives
     * 0.
     */
    private var statusBarHeight: Int? = null
    private val flavorFragment by lazy { FlavorFragment() }
    private val groupFragment by lazy { GroupFragment() }
    override fun getLayoutId(): Int = com.dratatia.median.jyanwangnew.R.layout.act_play_list
    /**
     * Stays null until onCreate runs, and until then reloadWithParams changes no list data.
     */
    private var playListFragment: PlayListFragment? = null
    override fun setupImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .navigationBarColor("#000000")
            .statusBarDarkFont(false)
            .init()
    }

    override fun initView() {
        // Separate transactions; both panels are set up each time initView runs.
        supportFragmentManager.beginTransaction().replace(com.dratatia.median.jyanwangnew.R.id.frag_flavor, flavorFragment).commit()
        supportFragmentManager.beginTransaction().replace(com.dratatia.median.jyanwangnew.R.id.frag_group, groupFragment).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        val playListFragment = PlayListFragment().apply {
            arguments = Bundle().apply {
                putString("init_id", this@PlayListActivity.initId)
                putSerializable("request_params", requestParams)
                putString("service_api", this@PlayListActivity.serviceApi)
                putBoolean("show_only_one", showOnlyOne)
            }
        }
        this.playListFragment = playListFragment
        supportFragmentManager.beginTransaction().replace(com.dratatia.median.jyanwangnew.R.id.frag_content, playListFragment)
            .commit()
    }

    /**
     * Only reaches the fragment's state directly and never recreates the fragment, so the
     * fragment's view must already exist for requireView to succeed.
     */
    fun reloadWithParams(initId: String?, params: HashMap<String, String>, serviceApi: String?) {
        // Collapse the flavor and group panels if they are open
        if (findViewById<LinearLayout>(R.id.ll_flavorLayout).layoutParams.height != 0) {
            animateHeight(
                false,
                findViewById<LinearLayout>(R.id.ll_flavorLayout),
                statusBarHeight ?: 0,
                100L
            )
        }
        if (findViewById<LinearLayout>(R.id.ll_groupLayout).layoutParams.height != 0) {
            animateHeight(false, findViewById<LinearLayout>(R.id.ll_groupLayout), statusBarHeight ?: 0, 100L)
        }
        playListFragment?.let { fragment ->
            fragment.serviceApi = serviceApi
            fragment.initId = initId
            // Takes the start page from the "page" entry: "3" gives 3, while a missing entry gives
            // 1, and so does a non-numeric one such as "x" because its NumberFormatException is
            // swallowed.
            var page = 1
            try {
                page = params["page"]?.toInt() ?: 1
            } catch (e: Exception) {
            }
            // Clearing first stops keys from an earlier load from carrying over; the "page" entry
            // itself is copied along with the rest.
            fragment.getRequestParams().clear()
            params.forEach { (key, value) -> fragment.getRequestParams()[key] = value }
            fragment.firstPage = page
            // Empties the list and shows the loading layout, so old items never remain visible
            // while new data arrives.
            fragment.getListAdapter().setNewData(null)
            fragment.getListAdapter().setEmptyView(com.dratatia.median.jyanwangnew.R.layout.loading_view)
            fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
                .isRefreshing = true
            // Load-more is switched off while this reload runs.
            fragment.getListAdapter().loadMoreModule?.isEnableLoadMore = false
            // Resetting page to firstPage before loadData makes the fetch start from the requested
            // page, not from where paging had reached.
            fragment.page = fragment.firstPage
            fragment.loadJob = fragment.loadData()
        }
    }
}
