/*
 * Handles taps on a VIP group card. It marks the card selected, stores the group and its payment
 * options on the fragment, centres the card on screen and opens the payment bottom sheet. The
 * sheet is built on the first tap and kept in fragment.payDialog. Each later tap refills it with
 * the current payments, the tips from the latest VIP info and the selected group, then shows it.
 */
package app.vip.callbacks

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.VipInfoBean
import com.dratatia.median.darkwebjy.ui.dialog.PayVipBottomSheetDialog
import com.dratatia.median.darkwebjy.ui.vip.VipAdapter
import com.dratatia.median.darkwebjy.ui.vip.VipFragment
import com.dratatia.median.darkwebjy.ui.vip.VipViewModel
import app.dialog.callbacks.PayVipChatOpener
import app.dialog.callbacks.PayVipConfirmClick
import app.dialog.callbacks.PayVipDismissAction
import app.dialog.callbacks.PayVipDismissClick
import app.common.ext.click
import app.common.ext.screenHeight
import app.common.ext.setLinkText

class VipItemClickListener(
    private val adapter: VipAdapter,
    private val fragment: VipFragment,
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Every adapter item must be a GroupBean, or this cast throws.
        val groupBean = adapter.data[position] as VipInfoBean.GroupBean
        this.adapter.selectedPosition = position
        fragment.selectedGroup = groupBean
        fragment.payments = groupBean.payments
        // Scrolling happens before the dialog check, so the tapped card is centred even when no
        // dialog opens.
        scrollToCentre(fragment.requireActivity(), position)
        if (fragment.payDialog == null) {
            initPayDialog(fragment.requireActivity(), fragment.vipViewModel)
        }
        // If the dialog is already showing, the tap only changes the selection and scroll
        // position, and the dialog contents stay as they were.
        if (fragment.payDialog == null || fragment.payDialog!!.isShowing) return
        // The selected group's button label is overwritten before the group is handed to the
        // dialog.
        fragment.selectedGroup?.button_text = "立即购买"
        fragment.payDialog?.run {
            setData(fragment.payments, fragment.vipViewModel.infoLiveData.value?.tips, fragment.selectedGroup)
        }
        fragment.payDialog?.show()
    }

    private fun scrollToCentre(context: Activity, position: Int) {
        val wm = context.windowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(outMetrics)
        val width = outMetrics.widthPixels //屏幕宽度
        val cardWidth = fragment.cardWidth.value.toInt()
        // Offset centres the card. For example, with a 1080-pixel-wide screen and a 600-pixel
        // card, the card starts 240 pixels from the list's start edge.
        val offset = (width - cardWidth) / 2
        ((fragment.view?.findViewById<RecyclerView>(R.id.rv_group) as RecyclerView).layoutManager as? LinearLayoutManager)
            ?.scrollToPositionWithOffset(position, offset)
    }

    /**
     * 初始化【支付窗口】数据
     */
    private fun initPayDialog(activity: FragmentActivity, viewModel: VipViewModel) {
        // The height is multiplied before dividing, so a 2000-pixel screen gives 1200. That value
        // is passed twice to the dialog constructor, and the new dialog is stored on the fragment
        // so later taps reuse it.
        fragment.payDialog = screenHeight(activity).run { this * 3 / 5 }.let { PayVipBottomSheetDialog(activity, viewModel, it, it) }.also { dialog ->
            dialog.setContentView(dialog.contentView.value)
            // Close and cancel buttons get separate dismiss callbacks, and confirm gets its own
            // handler below.
            dialog.closeButton.value.click(block = PayVipDismissAction(dialog))
            dialog.cancelButton.value.click(block = PayVipDismissClick(dialog))
            dialog.recyclerView.value.apply {
                isNestedScrollingEnabled = false
                // The dialog's own adapter backs the payment option list, laid out vertically by a
                // LinearLayoutManager.
                adapter = dialog.adapter
                layoutManager = LinearLayoutManager(context)
            }
            dialog.confirmButton.value.click(block = PayVipConfirmClick(dialog))
            dialog.serviceText.value.setLinkText("支付遇到问题请联系", " 在线客服", PayVipChatOpener(dialog))
            (dialog.window?.findViewById<View>(androidx.navigation.ui.R.id.design_bottom_sheet))?.setBackgroundResource(android.R.color.transparent)
        }
    }
}
