package com.dratatia.median.darkwebjy.ui.post.topic

import android.content.Context
import android.content.Intent
import android.widget.RadioGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ext.click
import app.network.upload.AvatarUploader
import app.post.ai.AiCanvasConfigObserver
import app.post.ai.AiCanvasDeleteClickListener
import app.post.ai.AiCanvasItemClickListener
import app.post.ai.AiCanvasPublicToggleListener
import app.post.ai.AiCanvasSubmitFunction
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.core.MyThemeActivity
import com.dratatia.median.darkwebjy.ui.index.darkplay.trade.MediaSelectAdapter
import com.dratatia.median.darkwebjy.ui.post.AIViewModel
import common.util.AppUtils

/**
 * An AI drawing order: up to 9 pictures, a description, the number of sets and whether it is
 * public; it costs ai_huihua_price per picture. The pictures upload, then "post/doHuihua".
 */
class PostAiCanvasActivity : MyThemeActivity<AIViewModel>() {

    val viewModel: AIViewModel by viewModels()

    fun viewModel() = viewModel

    val mediaAdapter = MediaSelectAdapter()

    fun mediaAdapter() = mediaAdapter

    /** The first picture picked. */
    var fileName: String? = null

    /** 0 before a pick, 1 while several pictures are picked, 2 for a single one. */
    var selectMode = 0

    /** The uploaded pictures' names, joined by commas. */
    var images = ""
    /**
     * "y" means public until AiCanvasPublicToggleListener changes it.
     */
    var isPublic = "y"

    override fun getLayoutId(): Int = R.layout.act_post_ai_canvas

    override fun getTopBarTitle(): String = "AI绘画"

    override fun initView() {
        findViewById<RecyclerView>(R.id.rv_image_base).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = mediaAdapter.apply {
                setMedia(emptyList())
                setOnItemClickListener(AiCanvasItemClickListener(this@PostAiCanvasActivity))
                setOnItemChildClickListener(AiCanvasDeleteClickListener(this@PostAiCanvasActivity, this))
            }
        }
        findViewById<RadioGroup>(R.id.rg_posttype_open_personal).setOnCheckedChangeListener(AiCanvasPublicToggleListener(this))
        findViewById<TextView>(R.id.btn_submit_aicanvas).click { submit() }
        // The configs, including the per-picture price, reach the screen through
        // AiCanvasConfigObserver.
        viewModel.postConfigs.observe(this, AiCanvasConfigObserver(this))
        viewModel.loadConfigs()
    }

    private fun submit() {
        val paths = mediaAdapter.pickedPaths()
        // At least one picture is required.
        if (paths.isEmpty()) return AppUtils.showToast("请选择图片")
        showLoading()
        // This is cleared so names from an earlier submit are not carried over.
        images = ""
        // On an upload error, loading is hidden and the message is toasted. The uploaded files go
        // to AiCanvasSubmitFunction.
        AvatarUploader.fromConfig({ hideLoading(); AppUtils.showToast(it) }, "1").upload(paths, AiCanvasSubmitFunction(this))
    }

    companion object {
        fun start(context: Context) = context.startActivity(Intent(context, PostAiCanvasActivity::class.java))
    }
}
