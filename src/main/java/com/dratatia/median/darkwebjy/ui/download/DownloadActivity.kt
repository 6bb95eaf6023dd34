/*
 * Hosts the cached-video list fragment and switches the screen between normal mode and edit mode.
 * The editMode field holds the state, and updateEditMode applies it to the delete button, the
 * status bar colour and the fragment, whose adapter is then fully refreshed. The select-all button
 * flips its label and tells the fragment to select or clear every row. The delete button hides
 * itself and opens a reused confirm dialog whose positive button runs ClearCacheListener.
 */
package com.dratatia.median.darkwebjy.ui.download

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.gyf.immersionbar.ImmersionBar
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.mine.cache.CacheActivity
import com.qunidayede.supportlibrary.core.view.BaseActivity

import app.common.ext.click
import common.main.app.ui.widget.listener.ClearCacheListener
import app.dialog.callbacks.ConfirmDialogBuilder

class DownloadActivity : BaseActivity() {
    /**
     * Setting this alone changes nothing on screen; updateEditMode must be called afterwards.
     */
    var editMode = false
    /**
     * Lazy, so initView and updateEditMode always share one fragment instance.
     */
    private val listFragment : ListFragment by lazy {
        ListFragment()
    }
    /**
     * Built and initialised once, then reused; every delete tap sets its message and both buttons
     * again before showing it.
     */
    private val confirmDialog: ConfirmDialogBuilder by lazy {
        ConfirmDialogBuilder(this).apply {
            init()
        }
    }
    override fun getLayoutId() = com.dratatia.median.jyanwangnew.R.layout.act_download
    override fun getRightText() = "编辑"
    override fun onRightClick() {
        editMode = true
        updateEditMode()
    }
    override fun getTopBarTitle() = "缓存视频"
    @JvmName("listFragment")
    fun getListFragment(): ListFragment {
        return listFragment
    }
    /**
     * Builds all edit-mode UI from editMode: true gives a visible btnDel and a #111111 status bar,
     * false gives a hidden btnDel and #000000.
     */
    fun updateEditMode() {
        findViewById<TextView>(R.id.btnDel).visibility=if(editMode){
            View.VISIBLE
        }else{
            View.GONE
        }

        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(if(editMode) "#111111" else "#000000")
                .statusBarDarkFont(false)
                .init()
        getListFragment().editMode=editMode
        // Redraws every row so that each one picks up the new edit flag.
        getListFragment().adapter.notifyDataSetChanged()

    }
    override fun initView() {
        supportFragmentManager.beginTransaction().replace(com.dratatia.median.jyanwangnew.R.id.fr_container,getListFragment()).commit()
        findViewById<TextView>(R.id.tv_by_kind).click { startActivity(Intent(this, CacheActivity::class.java)) }
        findViewById<RelativeLayout>(R.id.btnCancel).click {
            editMode=false
            updateEditMode()
        }
        findViewById<RelativeLayout>(R.id.btnAll).click {
            // The label text also stores the state: "全选" means select all on the next tap, and the
            // label then changes to "取消全选".
            if(findViewById<TextView>(R.id.tvAll).text=="全选"){
                findViewById<TextView>(R.id.tvAll).text="取消全选"
                getListFragment().setAllSelected(true)
            }else{
                findViewById<TextView>(R.id.tvAll).text="全选"
                getListFragment().setAllSelected(false)
            }
        }
        findViewById<TextView>(R.id.btnDel).click {
            // The button stays hidden until updateEditMode runs again while editMode is true.
            findViewById<TextView>(R.id.btnDel).visibility=View.GONE
            confirmDialog.apply {
                setMessage("是否清除缓存视频？")
                setPositiveButton("确定", ClearCacheListener(this@DownloadActivity))
                setNegativeButton("取消", null)
                show()
            }

        }
        // Applies the starting state, with editMode false, so the delete button begins hidden.
        updateEditMode()

    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
