/*
 * Renders a post-home response into the fragment's view in three independent sections: the banner
 * carousel, the category block and the horizontal order-type list. Each section is shown, hidden
 * or left alone according to its own field. Views are looked up through requireView on every
 * change, so the observer must only fire while the fragment's view exists. Adapters belong to the
 * fragment and are refilled here. The block title and the header click read the view model's
 * current value rather than the emitted one.
 */
package app.ui.index.darkplay.lambdas

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import common.util.AppUtils
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.PostHomeResponse
import com.dratatia.median.darkwebjy.ui.index.darkplay.DarkTabSingleFragment
import com.dratatia.median.darkwebjy.ui.index.post.PostHomeViewModel
import com.dratatia.median.darkwebjy.ui.index.post.block.ModulePostBlockActivity
import com.dratatia.median.darkwebjy.ui.index.view.BloodColorText
import com.dratatia.median.darkwebjy.utils.banner.BannerAdapterImp
import com.dratatia.median.darkwebjy.view.decoration.ItemDecorationH
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import app.mine.callbacks.BannerPageChangeListener
import app.common.ext.dp2px
import app.common.ext.click

/**
 * 订阅获取首页数据结果
 */
class PostHomeObserver(
    private val fragment: DarkTabSingleFragment,
    private val viewModel: PostHomeViewModel
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // The cast throws if anything other than a PostHomeResponse is emitted.
        val resultHolder = t as PostHomeResponse
        // A null banner list leaves the banner section as it was, while an empty one hides it.
        if (resultHolder.banner != null) {
            if (AppUtils.hasItems(resultHolder.banner)) {
                fragment.requireView().findViewById<View>(R.id.banner_parent).visibility = View.VISIBLE

                val banner = fragment.requireView().findViewById<Banner<Any, BannerAdapterImp<Any>>>(R.id.banner)

                // Passes false for a single banner and true for more, e.g. size 1 gives false and
                // size 3 gives true.
                banner.setIntercept(resultHolder.banner!!.size != 1)
                val bannerAdapterImp =
                    BannerAdapterImp(fragment.requireContext(), resultHolder.banner!!.map { it.content }, 0f, 0.0)
                // The click listener gets the same list the page contents were mapped from, so
                // click positions line up with pages.
                banner.addBannerLifecycleObserver(fragment.requireActivity()) //添加生命周期观察者
                    .setAdapter(bannerAdapterImp)
                    .setOnBannerListener(BannerClickListener(fragment, resultHolder.banner!!))
                    .setIndicator(RectangleIndicator(fragment.requireContext()))
                banner.addOnPageChangeListener(BannerPageChangeListener())
                banner.start() //开始轮播
            } else {
                fragment.requireView().findViewById<View>(R.id.banner_parent).visibility = View.GONE
            }
        }
        // A null or empty list hides the categories.
        if (!resultHolder.categories.isNullOrEmpty()) {
            fragment.requireView().findViewById<View>(R.id.ll_posthome_categories).visibility = View.VISIBLE
            fragment.requireView().findViewById<BloodColorText>(R.id.tv_title_block)
                .text = viewModel.mPostHomeResponse.value?.block_name
            val rv = fragment.requireView().findViewById<RecyclerView>(R.id.rv_list_categories)
            rv.adapter = fragment.categoriesAdapter
            if (resultHolder.categories != null) {
                // Shows at most the first three categories, matching the three-column grid, e.g.
                // five categories give items 0 to 2.
                if (resultHolder.categories!!.size > 3) {
                    fragment.categoriesAdapter.setNewData(
                        resultHolder.categories!!.subList(0, 3)
                    )
                } else {
                    fragment.categoriesAdapter.setNewData(resultHolder.categories)
                }
            }
            rv.layoutManager = GridLayoutManager(fragment.requireContext(), 3)
            // This runs on every emission, so a decoration is added only when none exists, which
            // keeps spacing from stacking.
            if (rv.itemDecorationCount == 0) {
                rv.addItemDecoration(
                    ItemDecorationH(
                        dp2px(
                            fragment.requireContext(),
                            6f
                        )
                    )
                )
            }
            // The header opens the block page with the block name and id the view model holds at
            // click time.
            fragment.requireView().findViewById<View>(R.id.ll_module_header_posthome).click {
                ModulePostBlockActivity.start(
                    fragment.requireContext(),
                    viewModel.mPostHomeResponse.value!!.block_name,
                    viewModel.mPostHomeResponse.value!!.block_id,
                    DarkTabSingleFragment.searchTypeKey
                )
            }
        } else {
            fragment.requireView().findViewById<View>(R.id.ll_posthome_categories).visibility = View.GONE
        }
        // A null orders list leaves the order row untouched; an empty list is still passed to the
        // adapter.
        if (resultHolder.orders != null) {
            val rv =
                fragment.requireView().findViewById<RecyclerView>(R.id.rv_list_type)
            rv.adapter = fragment.orderTypeAdapter
            fragment.orderTypeAdapter.setNewData(
                resultHolder.orders
            )
            val linearLayoutManager = LinearLayoutManager(fragment.requireContext())
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            rv.layoutManager = linearLayoutManager
            // As with categories, spacing is added once so repeated emissions don't stack
            // decorations.
            if (rv.itemDecorationCount == 0) {
                rv.addItemDecoration(
                    ItemDecorationH(
                        dp2px(fragment.requireContext(), 2f),
                        dp2px(fragment.requireContext(), 2f)
                    )
                )
            }
        }
    }

}
