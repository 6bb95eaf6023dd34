/*
 * Shows the user's avatar, nickname, balance and gift points, plus a three-column grid of recharge
 * products that are loaded through RechargeViewModel. A pay tap builds a PayPointBottomSheetDialog
 * once and reuses it. Each time the dialog opens it copies in the selectedProduct and
 * paymentMethods fields and the current tips from rechargeData, so those fields must be set before
 * the tap for the dialog to show them. The product request starts in initView, and its Job is
 * stored on the view model so that the view model can cancel it.
 */
package com.dratatia.median.darkwebjy.ui.wallet

import com.dratatia.median.darkwebjy.ui.withdraw.CashActivity
import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ext.click
import app.common.ext.dp2px
import common.util.AppUtils
import app.common.ext.screenHeight
import app.common.ext.setLinkText
import app.dialog.callbacks.ChatOpenAction
import app.dialog.callbacks.ConfirmDialogBuilder
import app.dialog.callbacks.DialogCloseClick
import app.dialog.callbacks.PayConfirmClick
import app.network.NetworkClient
import base.state.LoadingState
import app.wallet.recharge.RechargeDataObserver
import app.wallet.recharge.RechargeErrorAction
import app.wallet.recharge.RechargeGroupClickListener
import app.wallet.recharge.RechargeSuccessAction
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.RechargeBean
import com.dratatia.median.darkwebjy.core.MyThemeViewModelFragment
import com.dratatia.median.darkwebjy.ui.chat.ChatDetailActivity
import com.dratatia.median.darkwebjy.ui.dialog.PayPointBottomSheetDialog
import com.dratatia.median.darkwebjy.view.decoration.ItemDecorationH
import com.qunidayede.supportlibrary.widget.CommonShapeButton

@SuppressLint("")
class RechargeFragment : MyThemeViewModelFragment() {


    /**
     * Read only when the pay dialog opens; while it is null, the dialog's number, price and pay
     * texts keep their earlier values and dialog.product becomes null.
     */
    var selectedProduct : RechargeBean.ProductsBean? = null
    /**
     * Handed to the dialog's payment list on every opening; a null value is passed on to
     * setNewData as null.
     */
    var paymentMethods: List<RechargeBean.ProductsBean.PaymentsBean>? = null
    /**
     * Built on the first pay tap and kept for later taps, so its click wiring runs only once.
     */
    var payDialog : PayPointBottomSheetDialog? = null


    /**
     * The builder is created and create() is called on first access, so this needs an attached
     * activity at that moment.
     */
    val loadingHelper by lazy {
        ConfirmDialogBuilder(requireActivity()).apply { create() }
    }

    /**
     * Builds one grid adapter on first access through groupAdapter; the click listener gets both
     * the adapter and this fragment.
     */
    val groupAdapterLazy = lazy {
        val adapter = object : GroupAdapter(
            com.dratatia.median.jyanwangnew.R.layout.item_wallet_group
        ) {

            // Starts at DEFAULT_INDEX (0), so the first product is drawn as selected before any
            // tap.
            override var selectedPosition = DEFAULT_INDEX

            override fun convert(holder: BaseViewHolder, item: RechargeBean.ProductsBean) {
                // Recycled holders are reset too, because false is also written; with
                // selectedPosition 2, only the third cell is marked selected.
                val selected = selectedPosition == holder.adapterPosition
                holder.getView<LinearLayout>(com.dratatia.median.jyanwangnew.R.id.ll_group).isSelected = selected
                // A null num is shown as empty text.
                holder.setText(com.dratatia.median.jyanwangnew.R.id.tv_name, item.num ?: "")
                holder.setText(
                    com.dratatia.median.jyanwangnew.R.id.tv_price,
                    item.price.replace(
                        "",
                        "",
                        false
                    )
                )
                holder.setText(com.dratatia.median.jyanwangnew.R.id.promotion_tips, StringBuilder().append("").append(item.gift_num).append("").toString())
            }
        }
        adapter.setOnItemClickListener(RechargeGroupClickListener(adapter, this@RechargeFragment))
        adapter
    }

    val groupAdapter
        get() = groupAdapterLazy.value

    override fun getLayoutId() = com.dratatia.median.jyanwangnew.R.layout.frag_recharge


    override fun initView() {
        val userInfo = MyApp.userInfo
        AppUtils.imageLoader(this).load(userInfo.img).circleCrop()
            .into(requireView().findViewById<ImageView>(R.id.civ_head))

        requireView().findViewById<TextView>(R.id.tv_postdetail_nickname).text = userInfo.nickname ?: ""
        requireView().findViewById<TextView>(R.id.wallet_point).text = userInfo.balance.toString()
        requireView().findViewById<TextView>(R.id.wallet_gift).text = """${userInfo.gift_point}"""
        requireView().findViewById<RecyclerView>(R.id.rv_group).run {
            // Prevents a second decoration from being stacked on the same RecyclerView if initView
            // runs again.
            if (itemDecorationCount == 0)
                addItemDecoration(
                    ItemDecorationH(
                        dp2px(requireContext(), 6f),
                        dp2px(requireContext(), 2f)
                    )
                )
            adapter = groupAdapter
            layoutManager = GridLayoutManager(context, 3)
        }
        requireView().findViewById<TextView>(R.id.tv_pay).click {
            // Only the first tap builds the dialog; later taps go straight to filling and showing
            // it.
            if (payDialog == null) {
                val activity = requireActivity()
                val viewModel = rechargeViewModel
                // The dialog takes three fifths of the screen height, and the value is passed
                // twice; a 2000 px screen gives 2000 * 3 / 5 = 1200.
                val parentHeight = screenHeight(activity) * 3 / 5
                payDialog =
                    PayPointBottomSheetDialog(
                        activity,
                        viewModel,
                        parentHeight,
                        parentHeight
                    ).apply {
                        setContentView(contentView.value)
                        ivClose.value.click(block = DialogCloseClick(this))
                        blankView.value.click(block = DialogCloseClick(this))
                        rvPayments.value.apply {
                            isNestedScrollingEnabled = false
                            adapter = paymentAdapter()
                            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        }
                        tvPay.value.click(block = PayConfirmClick(this))
                        // The service link calls ChatOpenAction with this dialog.
                        tvService.value.setLinkText("", "", ChatOpenAction(this))
                        // Let the rounded dialog layout show through the bottom sheet container
                        window?.findViewById<View>(androidx.navigation.ui.R.id.design_bottom_sheet)
                            ?.setBackgroundResource(android.R.color.transparent)
                    }
            }
            payDialog?.apply {
                // A tap while the dialog is already showing does nothing.
                if (!isShowing) {
                    // The product's button_text is overwritten before it is copied into the pay
                    // button below.
                    selectedProduct?.apply {
                        button_text = ""
                    }
                    val dialog = payDialog
                    if (dialog != null) {
                        val selectedProduct = this@RechargeFragment.selectedProduct
                        val paymentMethods = paymentMethods
                        // This is null if the recharge data has not arrived yet.
                        val tips = rechargeViewModel.rechargeData.value?.tips
                        // The payment list is replaced on every opening, so it follows the latest
                        // paymentMethods.
                        dialog.paymentAdapter().setNewData(paymentMethods?.toMutableList())
                        if (selectedProduct != null) {
                            dialog.tvNum.value.text = """""".plus(selectedProduct.num).plus("")
                            dialog.tvPrice.value.text  = selectedProduct.price.replace("", "", false)
                            dialog.tvPay.value.text  = selectedProduct.button_text
                        }
                        // Both values are assigned even when they are null, replacing whatever the
                        // previous opening left.
                        dialog.product = selectedProduct
                        dialog.tips = tips
                    }
                    payDialog?.show()
                }
            }
        }
        requireView().findViewById<CommonShapeButton>(R.id.btn_buy).click {

            ChatDetailActivity.start(requireActivity(),"")

        }
        requireView().findViewById<TextView>(R.id.tv_withdraw).click { CashActivity.start(requireContext()) }
        requireView().findViewById<TextView>(R.id.tv_balance_details).click {
            // The activity is started with FLAG_ACTIVITY_NEW_TASK added.
            requireActivity().startActivity(
                Intent(requireActivity(), BillActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
        // The loading state is shown before the request, and the Job is kept in requestJob so the
        // view model's onDestroy can cancel it.
        rechargeViewModel.apply {
            loadingState.value = LoadingState(true)
            val params = HashMap<String, String>()
            params["type"] = "point"
            requestJob = NetworkClient.request(
                "user/recharge",
                RechargeBean::class.java,
                params,
                RechargeSuccessAction(true, this),
                RechargeErrorAction(true, this)
            )
            // The observer is tied to the fragment's lifecycle and receives this fragment.
            rechargeData.observe(this@RechargeFragment, RechargeDataObserver(this@RechargeFragment))
        }
        requireView().findViewById<TextView>(R.id.tv_service).setLinkText("", "") {
            // The chat opens only while the fragment still has a context.
            context?.run {
                // 在线客服
                ChatDetailActivity.start(this)
            }
        }
    }

    override fun getViewModel() = rechargeViewModel

    /**
     * The view model is scoped to this fragment, and the same instance backs getViewModel.
     */
    val rechargeViewModelLazy = viewModels<RechargeViewModel>()

    val rechargeViewModel
        get() = rechargeViewModelLazy.value

    /** The coin products' grid: [selectedPosition] is the product picked. */
    abstract class GroupAdapter(layoutId: Int) : BaseQuickAdapter<RechargeBean.ProductsBean, BaseViewHolder>(layoutId) {
        /**
         * This is open so the anonymous subclass in groupAdapterLazy can override it with its own
         * starting value.
         */
        open var selectedPosition = DEFAULT_INDEX
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
