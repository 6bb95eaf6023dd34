/*
 * Renders the community home header from a PostHomeResponse: the banner carousel, the category
 * block and the order-type filter row. Each section finds its views in the fragment's root view
 * and shows or hides them based on what the response holds. Banner taps go to BannerClickListener,
 * and module header taps go to ModuleBlockOpener. The fragment's view must exist whenever
 * onChanged runs, because most view lookups are force-unwrapped.
 */
package app.community.listeners

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.PostHomeResponse
import com.dratatia.median.darkwebjy.bean.response.home.AdBean
import com.dratatia.median.darkwebjy.ui.index.post.CommunityTabSingleFragment
import com.dratatia.median.darkwebjy.ui.index.post.PostHomeViewModel
import com.dratatia.median.darkwebjy.ui.index.view.BloodColorText
import com.dratatia.median.darkwebjy.utils.banner.BannerAdapterImp
import com.dratatia.median.darkwebjy.view.decoration.ItemDecorationH
import com.dratatia.median.darkwebjy.view.viewgroup.ScaleRelativeLayout
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import app.mine.callbacks.BannerPageChangeListener
import common.util.AppUtils
import app.common.ext.dp2px
import app.common.ext.click

class PostHomeObserver(
    private val fragment: CommunityTabSingleFragment,
    private val viewModel: PostHomeViewModel
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The value must be a PostHomeResponse. Anything else, including null, makes the cast
        // throw.
        val data=value as PostHomeResponse
        /**显示轮播*/
        data.banner?.run {
            // A null banner list leaves this section as it was, while an empty list hides it.
            if (AppUtils.hasItems(this)){
                fragment.view?.findViewById<ScaleRelativeLayout>(R.id.banner_parent)!!.visibility = View.VISIBLE
                val banner = fragment.view?.findViewById<Banner<Any, BannerAdapterImp<Any>>>(R.id.banner)
                // setIntercept gets false only for exactly one banner. For example, one ad gives
                // false, and two or more give true.
                banner!!.setIntercept(this.size != 1)
                // The banner follows the activity's lifecycle, and its adapter gets only each ad's
                // content.
                banner.addBannerLifecycleObserver(fragment.requireActivity())
                    .setAdapter(BannerAdapterImp(fragment.requireContext(),this.map {
                        it.content
                    },0f,0.0))
                // The same list goes to the click listener, so click positions match the adapter
                // items.
                banner.setOnBannerListener(BannerClickListener(fragment,banner = this))
                banner.setIndicator(RectangleIndicator(fragment.requireContext()))
                banner.addOnPageChangeListener(BannerPageChangeListener())
                banner.start()
            }else {
                fragment.view?.findViewById<ScaleRelativeLayout>(R.id.banner_parent)!!.visibility = View.GONE
            }
        }
        /**第一块热门 最新 or 模块标志*/
        if (!data.categories.isNullOrEmpty()){
            fragment.view?.findViewById<LinearLayout>(R.id.ll_posthome_categories)!!.visibility = View.VISIBLE
            // The title comes from the view model's homeLiveData, not from this response.
            fragment.view?.findViewById<BloodColorText>(R.id.tv_title_block)!!.text = viewModel.homeLiveData.value?.block_name
            fragment.view?.findViewById<RecyclerView>(R.id.rv_list_categories)!!.run {
                adapter = fragment.categoriesAdapter
                data.categories?.let {
                    // At most three categories are shown. For example, five categories give
                    // subList(0,3), the first three, while three or fewer are shown as they are.
                    if (it.size>3){
                        fragment.categoriesAdapter.setNewData(data.categories.subList(0,3))
                    }else {
                        fragment.categoriesAdapter.setNewData(data.categories)
                    }
                }
                // Three columns fit the up to three items in one row.
                layoutManager=GridLayoutManager(fragment.requireContext(),3)
                // onChanged can run many times on the same RecyclerView, so spacing is added only
                // once and does not stack up.
                if (itemDecorationCount==0){
                    addItemDecoration(ItemDecorationH(dp2px(fragment.requireContext(),6f)))
                }
                // The header click is set again on each update. ModuleBlockOpener reads
                // homeLiveData only when clicked.
                fragment.view?.findViewById<View>(R.id.ll_module_header_posthome)?.click(block = ModuleBlockOpener(fragment,viewModel))
            }
        }else{
            fragment.view?.findViewById<LinearLayout>(R.id.ll_posthome_categories)!!.visibility = View.GONE
        }
        /**筛选类型*/
        data.orders?.let {
            //set type filter
            fragment.view?.findViewById<RecyclerView>(R.id.rv_list_type)!!.run {
                // This runs only when orders is non-null. A null list leaves the filter row as it
                // was.
                adapter = fragment.orderTypeAdapter
                fragment.orderTypeAdapter.setNewData(data.orders)
                layoutManager=LinearLayoutManager(fragment.requireContext()).apply { orientation=LinearLayoutManager.HORIZONTAL }
                if (itemDecorationCount==0){
                    // Uses the same once-only guard as the category list, with 2 dp passed to
                    // ItemDecorationH twice.
                    addItemDecoration(ItemDecorationH(dp2px(fragment.requireContext(),2f), dp2px( fragment.requireContext(),2f)))
                }
            }
        }
    }
}
