package com.dratatia.median.darkwebjy.ui.vip

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ext.dp2px
import app.network.NetworkClient
import app.vip.callbacks.VipErrorHandler
import app.vip.callbacks.VipGroupObserver
import app.vip.callbacks.VipInfoResultHandler
import app.vip.callbacks.VipItemClickListener
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.VipInfoBean
import com.dratatia.median.darkwebjy.ui.dialog.PayVipBottomSheetDialog
import com.qunidayede.supportlibrary.core.view.BaseFragment
import common.util.CommonUtils
import kotlin.jvm.internal.Ref

/**
 * The VIP packages ("user/vipInfo"), three of each kind in a row of cards; a tap opens the payment
 * sheet for that package ("user/doVip", which leaves an unpaid order).
 */
class VipFragment : BaseFragment() {

    val vipViewModel: VipViewModel by viewModels()

    /**
     * This is lazy because viewLifecycleOwner exists only once the view is created; reading it
     * earlier throws.
     */
    val vipAdapter by lazy { VipAdapter(viewLifecycleOwner, vipViewModel) }

    var payments: List<VipInfoBean.GroupBean.PaymentsBean>? = null
    var selectedGroup: VipInfoBean.GroupBean? = null
    var payDialog: PayVipBottomSheetDialog? = null

    /** A card's width in pixels, to centre the picked one. */
    val cardWidth = lazy { dp2px(requireContext(), 140f).toFloat() }

    override fun getLayoutId(): Int = R.layout.frag_vip

    override fun initView() {
        requireView().findViewById<RecyclerView>(R.id.rv_group).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = vipAdapter.apply { setOnItemClickListener(VipItemClickListener(this, this@VipFragment)) }
        }
        // With no arguments or no "kind", getInt falls back to 0.
        val kind = Ref.IntRef().apply { element = arguments?.getInt("kind") ?: 0 }
        vipViewModel.infoLiveData.observe(viewLifecycleOwner, VipGroupObserver(this, kind, vipViewModel))
        CommonUtils.setLoadingState(true, null, false, 6, vipViewModel.loadingState)
        vipViewModel.vipJob = NetworkClient.request(
            "user/vipInfo", VipInfoBean::class.java, null, VipInfoResultHandler(true, vipViewModel), VipErrorHandler(true, vipViewModel)
        )
    }
}
