package com.dratatia.median.darkwebjy.ui.withdraw

import android.content.Context
import android.content.Intent
import android.widget.EditText
import androidx.activity.viewModels
import app.common.ext.click
import app.withdraw.BalanceObserver
import app.withdraw.SubmitProgressObserver
import app.withdraw.WithdrawSubmitAction
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.core.MyThemeActivity
import com.dratatia.median.darkwebjy.ui.dialog.SureCashDialog
import com.dratatia.median.darkwebjy.view.ProgressButton
import common.util.AppUtils

/**
 * Withdraws coins to an account: the amount (at most the balance), the account, its holder and
 * bank; SureCashDialog confirms, then WithdrawSubmitAction sends "user/withdraw".
 */
class CashActivity : MyThemeActivity<WithDrawViewModel>() {

    val viewModel by viewModels<WithDrawViewModel>()

    override fun getLayoutId(): Int = R.layout.act_cash

    override fun getTopBarTitle(): String = "提现"

    private fun text(id: Int) = findViewById<EditText>(id).text.toString().trim()

    override fun initView() {
        viewModel.balance.observe(this, BalanceObserver(this))
        viewModel.loadingState.observe(this, SubmitProgressObserver(this))
        findViewById<ProgressButton>(R.id.pb_submit).click {
            val point = text(R.id.et_point)
            val account = text(R.id.et_account)
            val name = text(R.id.et_account_name)
            val bank = text(R.id.et_bank_name)
            when {
                // Non-numbers, fractions, zero and negatives stop here, so the toInt() below can't
                // throw.
                point.isEmpty() || (point.toIntOrNull() ?: 0) <= 0 -> return@click AppUtils.showToast("请输入提现金额")
                account.isEmpty() || name.isEmpty() || bank.isEmpty() -> return@click AppUtils.showToast("请填写收款账户")
                // An unknown balance counts as 0, so every amount is refused until it is known.
                // With a balance of "100", an amount of "150" is refused.
                point.toInt() > (viewModel.balance.value?.toIntOrNull() ?: 0) -> return@click AppUtils.showToast("余额不足")
            }
            // Only checked values reach the dialog. Nothing is sent until it is confirmed.
            SureCashDialog(point, point, name, bank, account, WithdrawSubmitAction(this, point, account, name, bank))
                .show(supportFragmentManager, "SureCashDialog")
        }
    }

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, CashActivity::class.java))
    }
}
