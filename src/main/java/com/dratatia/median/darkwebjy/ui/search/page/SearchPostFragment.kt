/*
 * Shows post search results in a pager that has a single tab. The serialized "body" argument map
 * and the shared keyword are passed to one SearchPostListFragment, which a ViewPager hosts with a
 * SlidingTabLayout on top. A page listener hides or shows the activity's background view depending
 * on the selected page's empty-result layout. Leaving the view shows that background again.
 */
package com.dratatia.median.darkwebjy.ui.search.page

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.index.ViewPagerAdapter
import com.dratatia.median.darkwebjy.ui.search.child.SearchPostListFragment
import com.dratatia.median.darkwebjy.ui.search.model.SearchResultModel
import com.dratatia.median.darkwebjy.ui.search.view.Bg
import com.qunidayede.supportlibrary.core.view.BaseViewModelFragment

class SearchPostFragment : BaseViewModelFragment() {

    /**
     * The view model is scoped to this fragment's own viewModelStore, so initView and getViewModel
     * share one instance.
     */
    private val viewModelLazy = createViewModelLazy(SearchResultModel::class, { this.viewModelStore })
    val titles = ArrayList<String>()
    val fragments = ArrayList<Fragment>()

    companion object {
        // Exposed as a static field, so every instance of this fragment reads the same keyword.
        @JvmField
        var keyword: String = ""
    }

    /**
     * This is created on first access in initView, after the page has been added, and it holds the
     * same list object.
     */
    val pagerAdapter by lazy {
        ViewPagerAdapter(
            childFragmentManager,
            fragments
        )
    }

    override fun initView() {
        val viewModel = viewModelLazy.value
        // This is an unchecked cast, so a missing "body" argument makes the cast throw.
        val map: HashMap<String, String> =
            arguments?.getSerializable("body") as HashMap<String, String>
        titles.add(0, "帖子")
        // Reads the shared companion keyword when the page is built, so the keyword has to be set
        // before initView runs.
        fragments.add(0, SearchPostListFragment.newInstance(map, keyword))
        val vp = requireView().findViewById<ViewPager>(R.id.vp_content)
        // The limit equals the page count, so each page's view stays created, which
        // onPageSelected's view!! needs.
        vp.offscreenPageLimit = fragments.size
        vp.adapter = pagerAdapter
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Hide the activity background while the selected page shows its empty-result layout
            override fun onPageSelected(position: Int) {
                val visiblity =
                    fragments[position].view!!.findViewById<CoordinatorLayout>(R.id.layout_search_empty).visibility
                if (visiblity == View.VISIBLE) {
                    requireActivity().findViewById<Bg>(R.id.rootViewBg)
                        .visibility =
                        View.GONE
                } else {
                    requireActivity().findViewById<Bg>(R.id.rootViewBg)
                        .visibility =
                        View.VISIBLE
                }
            }

        })

        requireView().findViewById<SlidingTabLayout>(R.id.tabLayout).indicatorHeight = 4f
        requireView().findViewById<SlidingTabLayout>(R.id.tabLayout).indicatorWidth = 10f
        requireView().findViewById<SlidingTabLayout>(R.id.tabLayout).setViewPager(
            requireView().findViewById<ViewPager>(R.id.vp_content),
            titles.toTypedArray()
        )
        // Only one title is added, so the size is 1 and the tab strip is always hidden.
        if (titles.size < 2) {
            requireView().findViewById<SlidingTabLayout>(R.id.tabLayout).visibility = View.GONE
        }
    }

    override fun getViewModel() = viewModelLazy.value

    override fun getLayoutId() = com.dratatia.median.jyanwangnew.R.layout.frag_search_bottom

    override fun onDestroyView() {
        super.onDestroyView()
        // The background is shown again whatever onPageSelected last set, using rootViewBg from
        // the jyanwangnew R class.
        requireActivity().findViewById<View>(com.dratatia.median.jyanwangnew.R.id.rootViewBg).visibility=View.VISIBLE
    }
}
