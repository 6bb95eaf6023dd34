package com.qunidayede.supportlibrary.core.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.qunidayede.supportlibrary.R
import kotlinx.coroutines.Job

/**
 * Base of the screens: sets the content view from [getLayoutId], sets up the status bar and the
 * title bar where the layout has one, then calls [initView] and [initData].
 */
abstract class BaseActivity : AppCompatActivity() {

    private var loadingDialog: LoadingDialog? = null

    abstract fun getLayoutId(): Int

    /**
     * Text of the title bar's title.
     */
    open fun getTopBarTitle(): String = ""

    /**
     * Text of the title bar's right button.
     */
    open fun getRightText(): String = ""

    /**
     * Click on the title bar's right button.
     */
    open fun onRightClick() {
    }

    open fun initView() {
    }

    open fun initData() {
    }

    open fun setupImmersionBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(false)
            .statusBarColor("#000000")
            .statusBarDarkFont(false)
            .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        setupImmersionBar()
        initTitleBar()
        initView()
        initData()
    }

    /**
     * Screens with their own header have no title bar, so each view is looked up and skipped if
     * absent. An empty title or right text leaves the layout's own text.
     */
    private fun initTitleBar() {
        findViewById<View>(R.id.btn_titleBack)?.setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tv_title)?.let {
            if (getTopBarTitle().isNotEmpty()) it.text = getTopBarTitle()
        }
        findViewById<TextView>(R.id.tv_titleRight)?.let {
            if (getRightText().isNotEmpty()) it.text = getRightText()
            it.setOnClickListener { onRightClick() }
        }
    }

    fun setRightTitle(title: String) {
        findViewById<TextView>(R.id.tv_titleRight)?.text = title
    }

    fun showLoading(msg: String = "", cancelable: Boolean = false) {
        val dialog = loadingDialog ?: LoadingDialog(this).also { loadingDialog = it }
        dialog.show(msg, cancelable)
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }

    fun cancelJobs(vararg jobs: Job?) {
        jobs.forEach { it?.cancel() }
    }

    override fun onDestroy() {
        hideLoading()
        super.onDestroy()
    }
}
