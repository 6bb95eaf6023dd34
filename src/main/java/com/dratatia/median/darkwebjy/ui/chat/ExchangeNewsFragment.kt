/*
 * Renders message rows with an avatar, a time, a title and a body whose URLs become tappable
 * links. It fetches nothing itself: loadData only stops the swipe-refresh spinner and returns no
 * job. The rows therefore come from whatever the caller puts into the adapter.
 */
package com.dratatia.median.darkwebjy.ui.chat

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.widget.ImageView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import common.util.AppUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.MsgListBean
import com.dratatia.median.darkwebjy.core.BaseListFragment
import com.dratatia.median.jyanwangnew.R
import io.github.armcha.autolink.AutoLinkTextView
import io.github.armcha.autolink.MODE_CUSTOM
import kotlinx.coroutines.Job

class ExchangeNewsFragment : BaseListFragment<MsgListBean>() {
    override fun getItemLayoutId(): Int {
        return R.layout.item_msglist_continue
    }

    /**
     * Returns null because no load job is started; the spinner is switched off straight away.
     */
    override fun loadData(): Job? {
        (view?.findViewById<SwipeRefreshLayout>(com.dratatia.median.darkwebjy.R.id.swipeLayout) as SwipeRefreshLayout).isRefreshing =
            false
        return null
    }

    override fun convert(helper: BaseViewHolder, item: MsgListBean) {
        // A null avatar URL becomes an empty string, so the loader always gets a non-null value.
        AppUtils.imageLoader(requireContext())
            .asDrawable()
            .load(item.headico ?: "")
            .dontAnimate()
            .into(helper.getView<ImageView>(R.id.civ_head))

        helper.setText(R.id.tv_time, item.time_label ?: "")

        helper.setText(R.id.tv_name, item.title ?: "")
        val tv_contentPre = helper.getView<AutoLinkTextView>(R.id.tv_contentPre)
        //设置超链接
        val patternURL = MODE_CUSTOM("(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]")
        // The custom pattern matches http, https, ftp and file URLs, and each match is drawn in
        // blue at 15dp with an underline.
        tv_contentPre.addAutoLinkMode(patternURL)
        tv_contentPre.addSpan(
            patternURL,
            ForegroundColorSpan(Color.argb(255, 26, 115, 232)),
            AbsoluteSizeSpan(15, true),
            UnderlineSpan()
        )
        // Open a tapped link in the browser; a link that no app may open is ignored
        tv_contentPre.onAutoLinkClick { linkItem ->
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(linkItem.originalText)))
            } catch (e: RuntimeException) {
            }
        }
        // TextUtils.isEmpty is true for both null and "", so either one shows the placeholder
        // instead of an empty body.
        tv_contentPre.text = if (TextUtils.isEmpty(item.content)) "暂无消息" else (item.content ?: "")

    }
}
