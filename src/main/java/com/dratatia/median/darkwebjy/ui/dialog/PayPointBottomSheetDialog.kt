package com.dratatia.median.darkwebjy.ui.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dratatia.median.darkwebjy.bean.response.RechargeBean
import com.dratatia.median.jyanwangnew.R
import app.dialog.callbacks.ConfirmDialogBuilder
import lib.app.main.core.ui.dialog.PayPointItemClickListener
import app.wallet.recharge.RechargePayCallback
import support.util.KeyboardUtils

//创建Dialog Bottom
class PayPointBottomSheetDialog(val activity: Activity,val viewModel: RechargePayCallback, w: Int, h: Int) : StrongBottomSheetDialog(activity, w, h,R.style.TransBottomSheetDialogStyle){

    /**
     * Null until assigned from outside; nothing in this class sets it.
     */
    var selectedProduct: RechargeBean.ProductsBean?=null;//指定的商品
    var selectedPaymentName: String?=null;//指定的支付方式

    /** The product the sheet pays for, as the recharge page sets it and the pay button reads it. */
    var product by this::selectedProduct
    val products get() = selectedProduct

    /** The recharge page's tips for this payment. */
    var tips: String? = null

    /** Starts the payment of a product (the recharge view model). */
    val payer get() = viewModel

    /**
     * Inflated with no parent view, and only on first access; the views below are looked up in it
     * under the names the recharge page uses.
     */
    val contentView = lazy { LayoutInflater.from(activity).inflate(R.layout.dialog_pay_bottom, null) }
    val blankView = lazy { contentView.value.findViewById(R.id.outside_view) as View   }//遮罩
    val ivClose = lazy { contentView.value.findViewById(R.id.iv_dismiss) as ImageView  }//关闭按钮
    val tvPay = lazy { contentView.value.findViewById(R.id.tv_pay) as TextView  }    //支付按钮
    val tvNum = lazy { contentView.value.findViewById(R.id.tv_name) as TextView  }  //名称
    val tvPrice = lazy { contentView.value.findViewById(R.id.tv_name_price) as TextView  }  //价格
    val tvService = lazy { contentView.value.findViewById(R.id.tv_service) as TextView  }  //客服
    val rvPayments = lazy { contentView.value.findViewById(R.id.rv_payments) as RecyclerView  }//充值方式
    val paymentAdapter by lazy {
        // The click listener is given this same adapter instance.
        PayPointPaymentAdapter().apply { setOnItemClickListener(PayPointItemClickListener(this)) }
    }//支付方式适配器

    fun paymentAdapter() = paymentAdapter

    private val payHelper by lazy {
        // create() runs once, on first access to payHelper, not when the dialog is constructed.
        ConfirmDialogBuilder(activity)
            .apply { create() }


    }

    override fun dismiss() {
        // Read the focused view before dismissing, while it is still attached; the keyboard is
        // hidden only when an EditText has focus.
        val v = currentFocus
        if (v is EditText) {
            KeyboardUtils.hideKeyboard(v)
        }
        // Runs last, so the focused view can still be read above.
        super.dismiss()
    }

}
