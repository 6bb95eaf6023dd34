/*
 * Search results screen that builds its pages from its fragment arguments. When a "body" map is
 * present, it adds one long-video list page that receives that map. The titles and fragments lists
 * are filled first. Only then does the view pager read the lazily built adapter. On each page
 * change, it shows or hides the activity's background depending on whether that page shows its
 * empty state. Leaving the view makes that background visible again.
 */
package com.dratatia.median.darkwebjy.ui.search.child

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.index.ViewPagerAdapter
import com.dratatia.median.darkwebjy.ui.search.model.SearchResultModel
import com.dratatia.median.darkwebjy.ui.search.view.Bg
import com.qunidayede.supportlibrary.core.view.BaseViewModelFragment
import com.qunidayede.supportlibrary.core.viewmodel.BaseViewModel

class SearchBottomVideosFragment : BaseViewModelFragment() {
    private val viewModel by viewModels<SearchResultModel>()


    /**
     * Reset to 0 on each initView and raised to 1 when a "body" argument exists.
     */
    private var prefilledCount = 0

    /**
     * Kept parallel to fragments, so each title shares its index with its page.
     */
    private val titles = ArrayList<String>()


    private val fragments = ArrayList<Fragment>()

    override fun getLayoutId(): Int {
        return com.dratatia.median.jyanwangnew.R.layout.frag_search_bottom
    }

    override fun initView() {
        viewModel.run {

            prefilledCount = 0
            if (arguments?.containsKey("body") == true) {
                ++prefilledCount
            }
            if (arguments?.containsKey("body") == true) {
                // The map is forwarded unchanged to the list page as "params_map".
                val bodyMap = arguments?.getSerializable("body") as HashMap<String, String>



                // Inserting at index 0 in both lists keeps the title and its fragment aligned.
                titles.add(0, "长视频")
                val longListFragment = SearchResultListLong()
                val bundle = Bundle().apply {
                    putSerializable("params_map", bodyMap)
                    putBoolean("showGuess", true)
                    putBoolean("searchGuess", false)
                }
                longListFragment.arguments = bundle
                fragments.add(0, longListFragment)

            }

        }

        // Requires the fragment's view to exist; the cast throws if it is null.
        val viewPager = view?.findViewById<View>(R.id.vp_content) as ViewPager


        // One off-screen slot per page keeps every page's view alive, so onPageSelected can read
        // fragments[position].view. With one page the limit is 1, and with none ViewPager falls
        // back to its minimum.
        viewPager.offscreenPageLimit = fragments.size
        // This first read builds the adapter from the already filled fragments list.
        viewPager.adapter = pagerAdapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // The position matches the fragments list because the adapter was built from that
            // same list.
            override fun onPageSelected(position: Int) {

                val view = fragments[position].view
                // Expects every page to contain a layout_search_empty view; if it is missing, the
                // cast throws.
                val searchEmptyLayout = view?.findViewById<View>(R.id.layout_search_empty) as CoordinatorLayout

                // Hide the page background while the selected page shows its empty state
                if (searchEmptyLayout.visibility == View.VISIBLE) {
                    requireActivity().findViewById<Bg>(R.id.rootViewBg).visibility = View.GONE
                } else {
                    requireActivity().findViewById<Bg>(R.id.rootViewBg).visibility = View.VISIBLE

                }

            }

        })
        (view?.findViewById<View>(R.id.tabLayout) as SlidingTabLayout).setIndicatorHeight(4f)

        (view?.findViewById<View>(R.id.tabLayout) as SlidingTabLayout).setIndicatorWidth(10f)

        (view?.findViewById<View>(R.id.tabLayout) as SlidingTabLayout).setViewPager(view?.findViewById<View>(R.id.vp_content) as ViewPager, titles.toTypedArray())




        // With only the long-video page (one title) or no pages, the tab strip is hidden.
        if (titles.size < 2) {
            (view?.findViewById<View>(R.id.tabLayout) as SlidingTabLayout).visibility = View.GONE
        }

    }


    /**
     * Hands the SearchResultModel to the base fragment.
     */
    override fun getViewModel(): BaseViewModel {
        return viewModel
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Restores the background that onPageSelected may have hidden, so it is not left gone
        // after this view is destroyed.
        requireActivity().findViewById<View>(com.dratatia.median.jyanwangnew.R.id.rootViewBg).visibility = View.VISIBLE

    }

    /**
     * Lazy, so the adapter is built only after initView has filled fragments; reading it earlier
     * would wrap an empty list.
     */
    private val pagerAdapter: ViewPagerAdapter by lazy {
        ViewPagerAdapter(
            childFragmentManager,
            fragments
        )
    }


}
