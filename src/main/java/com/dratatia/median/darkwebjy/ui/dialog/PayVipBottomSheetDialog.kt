package com.dratatia.median.darkwebjy.ui.dialog

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dratatia.median.darkwebjy.bean.response.VipInfoBean
import com.dratatia.median.jyanwangnew.R
import app.dialog.callbacks.ConfirmDialogBuilder
import app.dialog.callbacks.PaymentSelectListener
import app.wallet.recharge.VipPayCallback
import support.util.KeyboardUtils

//创建Dialog Bottom
class PayVipBottomSheetDialog(val activity: Activity,val viewModel: VipPayCallback, w: Int, h: Int) : StrongBottomSheetDialog(activity, w, h,R.style.TransBottomSheetDialogStyle){

    /**
     * Null until assigned from outside; this class never sets it.
     */
    var selectedGroup: VipInfoBean.GroupBean?=null;//指定的Vip
    var selectedPaymentName: String?=null;//指定的支付方式

    /**
     * Inflated without a parent, and only when first used.
     */
    /** The group the sheet pays for (setData), as the pay button reads it. */
    var group by this::selectedGroup

    /** The VIP page's tips for this payment. */
    var tips: String? = null

    /** The follow-up dialog cannot be cancelled by a tap outside. */
    val cancelable = false

    /**
     * Inflated with no parent view on first access; the views below are looked up in it under
     * the names the VIP page uses.
     */
    val contentView = lazy { LayoutInflater.from(activity).inflate(R.layout.dialog_pay_bottom, null) }
    val cancelButton = lazy { contentView.value.findViewById(R.id.outside_view) as View   }//遮罩
    val closeButton = lazy { contentView.value.findViewById(R.id.iv_dismiss) as ImageView  }//关闭按钮
    val confirmButton = lazy { contentView.value.findViewById(R.id.tv_pay) as TextView  }    //支付按钮
    private val nameText by lazy { contentView.value.findViewById(R.id.tv_name) as TextView  }  //VIP名称
    private val priceText by lazy { contentView.value.findViewById(R.id.tv_name_price) as TextView  }  //价格
    val serviceText = lazy { contentView.value.findViewById(R.id.tv_service) as TextView  }  //客服
    val recyclerView = lazy { contentView.value.findViewById(R.id.rv_payments) as RecyclerView  }//充值方式
    val paymentAdapter by lazy {
        PayVipPaymentAdapter().apply { setOnItemClickListener(PaymentSelectListener(this)) }
    }//支付方式适配器
    val adapter get() = paymentAdapter

    /** The confirmation shown once a payment is handed over (PayVipDialogShower). */
    val builder = lazy { ConfirmDialogBuilder(activity).apply { create() } }

    /** Starts the payment of a group (the VIP view model). */
    val payHelper get() = viewModel

    /** Shows [group] with its [payments] and the page's [tips]. */
    fun setData(payments: List<VipInfoBean.GroupBean.PaymentsBean>?, tips: String?, group: VipInfoBean.GroupBean?) {
        paymentAdapter.setNewData(payments?.toMutableList<Any>())
        this.tips = tips
        this.group = group
        nameText.text = group?.button_text ?: ""
        priceText.text = tips ?: ""
        confirmButton.value.text = group?.button_text ?: ""
    }

    /** The payment kinds' adapter: [selected] is the kind picked. */
    abstract class PaymentAdapter(layoutId: Int) : BaseQuickAdapter<Any, BaseViewHolder>(layoutId) {
        var selected = 0
    }

    override fun dismiss() {
        // Taken before dismiss so the focused view is still attached; other view types leave the
        // keyboard as it is.
        val v = currentFocus
        if (v is EditText) {
            KeyboardUtils.hideKeyboard(v)
        }
        // Called after the keyboard is hidden, not before.
        super.dismiss()
    }



}
