/*
 * Routes taps on a home list's video items. Ad entries open their link. Items whose watch_limit
 * exceeds the user's total_order show a restriction dialog. Other items open either a details
 * screen or a play list. The fragment supplies the context, view binding and shared parameters,
 * and the outer tab bean supplies the type and module id.
 */
package app.index.home.click

import android.text.TextUtils
import android.view.View
import app.util.AdClickHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.bean.response.home.HomeTabBean
import com.dratatia.median.darkwebjy.ui.dialog.RestrictedDialog
import com.dratatia.median.darkwebjy.ui.index.home.HomeListFragment
import com.dratatia.median.darkwebjy.ui.index.selected.child.PlayListActivity
import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsActivity
import com.dratatia.median.jyanwangnew.R

class HomeItemClickListener(private val fragment: HomeListFragment, private val outItem: HomeTabBean) :
    OnItemClickListener {


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes the adapter holds only VideoItemBean, so any other item type throws
        // here.
        val item = adapter.data[position] as VideoItemBean

        // 广告点击
        if (item.isAd) {
            AdClickHelper.openLink(fragment.requireContext(), item.ad.link)
            return
        }


        // 观看次数受限时拦截
        if (item.watch_limit.toInt() > (MyApp.userInfo.total_order ?: 0)) {
            // With watch_limit 5 and a null total_order (counted as 0), the dialog shows. Equal
            // values let the item through.
            RestrictedDialog(watchCount = item.watch_limit.toInt(),
                openBlock = {
                    fragment.openBuyCoinActivity(null)
                },
                cancelBlock = {
                    if (fragment.getViewBinding().refreshLayout.isRefreshing) {
                        // On cancel, any running pull-to-refresh is finished so the list does not
                        // keep spinning.
                        fragment.getViewBinding().refreshLayout.finishRefresh(true)
                    }
                }).show(fragment.childFragmentManager, "RestrictedDialog")
            return
        }

        // 跳转详情或播放列表
        if (item.isLong()) {
            // Only tab types 2 and 3 get their own background. Every other type falls back to the
            // surface drawable.
            val backgroundResId = when (outItem.type) {
                2 -> R.drawable.bg_home_deep
                3 -> R.drawable.bg_home_dark
                else -> R.drawable.bg_home_surface
            }
            // A null id is passed on as an empty string.
            MovieDetailsActivity.launch(fragment.requireContext(), item.id ?: "", backgroundResId)
        } else if (item.isShort()) {
            // Items that are neither long nor short do nothing.
            PlayListActivity.launcher.launch(
                fragment.requireContext(),
                item.id,
                HashMap<String, String>().apply {
                    put("page", item.realPage.toString())
                    // The page key is dropped from the common parameters so putAll cannot
                    // overwrite the item's own page.
                    val clone = fragment.commonParams().filterKeys { !TextUtils.equals(it, "page") }
                    putAll(clone)
                    // These keys are put after putAll, so they win over any same keys in the
                    // common parameters.
                    put("canvas", "short")
                    put("module_id", outItem.id)
                })
        }
    }
}
