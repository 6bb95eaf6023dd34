package com.dratatia.median.darkwebjy.ui.dialog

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
    private val contentView by lazy { LayoutInflater.from(activity).inflate(R.layout.dialog_pay_bottom, null) }
    private val outsideView by lazy { contentView.findViewById(R.id.outside_view) as View   }//遮罩
    private val dismissIcon by lazy { contentView.findViewById(R.id.iv_dismiss) as ImageView  }//关闭按钮
    private val payButton by lazy { contentView.findViewById(R.id.tv_pay) as TextView  }    //支付按钮
    private val nameText by lazy { contentView.findViewById(R.id.tv_name) as TextView  }  //VIP名称
    private val priceText by lazy { contentView.findViewById(R.id.tv_name_price) as TextView  }  //价格
    private val serviceText by lazy { contentView.findViewById(R.id.tv_service) as TextView  }  //客服
    private val paymentList by lazy { contentView.findViewById(R.id.rv_payments) as RecyclerView  }//充值方式
    private val paymentAdapter by lazy {
        // The listener is constructed with this same adapter instance.
        PayVipPaymentAdapter().apply { setOnItemClickListener(PaymentSelectListener(this)) }
    }//支付方式适配器

    private val payHelper by lazy {
        // create() is called once, when payHelper is first accessed.
        ConfirmDialogBuilder(activity)
            .apply { create() }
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
