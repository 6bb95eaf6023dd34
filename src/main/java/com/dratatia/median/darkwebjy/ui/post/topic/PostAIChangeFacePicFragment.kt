package com.dratatia.median.darkwebjy.ui.post.topic

import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ext.click
import app.network.upload.AvatarUploader
import app.post.ai.AIChangeFaceItemClickListener
import app.post.ai.AIChangeFaceOptionListener
import app.post.ai.ChangeFacePicConfigObserver
import app.post.ai.FacePicDeleteListener
import app.post.ai.FacePicDeleteWithPriceListener
import app.post.ai.FacePicGalleryClickListener
import app.post.ai.UploadErrorLambda
import app.post.ai.UploadPicsLambda
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.index.darkplay.trade.MediaSelectAdapter
import com.dratatia.median.darkwebjy.ui.post.AIViewModel
import com.luck.picture.lib.entity.LocalMedia
import com.qunidayede.supportlibrary.core.view.BaseFragment
import common.util.AppUtils
import kotlinx.coroutines.Job

/**
 * A face change on photos: the pictures to change (ai_change_price each) and the face pictures,
 * a note and whether it is public. The pictures upload (UploadPicsLambda), then the faces
 * (AIChangeFaceSubmitCallback), then "post/doChange".
 */
class PostAIChangeFacePicFragment : BaseFragment() {

    val viewModel: AIViewModel by viewModels()

    fun viewModel() = viewModel

    /** The pictures to change. */
    private val picAdapter = MediaSelectAdapter()

    /** The face pictures. */
    val faceAdapter = MediaSelectAdapter()

    fun picAdapter() = picAdapter

    fun faceAdapter() = faceAdapter

    /** 0 before a pick, 1 while several pictures are picked, 2 for a single one. */
    var selectMode = 0

    /** The uploaded pictures and faces, joined by commas. */
    var images = ""
    var sourceImages = ""
    /**
     * "y" means public until AIChangeFaceOptionListener changes it.
     */
    var isPublic = "y"
    var uploadTask: Job? = null

    override fun getLayoutId(): Int = R.layout.frag_aichangeface_pic

    override fun initView() {
        val root = requireView()
        root.findViewById<RecyclerView>(R.id.rv_aichangeface_base).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = picAdapter.apply {
                setMedia(emptyList())
                setOnItemClickListener(AIChangeFaceItemClickListener(this@PostAIChangeFacePicFragment))
                setOnItemChildClickListener(FacePicDeleteWithPriceListener(this@PostAIChangeFacePicFragment, this))
            }
        }
        root.findViewById<RecyclerView>(R.id.rv_aichangeface_face).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = faceAdapter.apply {
                setMedia(emptyList())
                setOnItemClickListener(FacePicGalleryClickListener(this@PostAIChangeFacePicFragment))
                setOnItemChildClickListener(FacePicDeleteListener(this@PostAIChangeFacePicFragment, this))
            }
        }
        root.findViewById<RadioGroup>(R.id.rg_aichangeface_open).setOnCheckedChangeListener(AIChangeFaceOptionListener(this))
        root.findViewById<TextView>(R.id.btn_submit_aichangeface_video).click { submit() }
        viewModel.postConfigs.observe(viewLifecycleOwner, ChangeFacePicConfigObserver(this))
        viewModel.loadConfigs()
    }

    /** Removes [position]; a full list gets its "add more" item back, an empty one an empty item. */
    fun removeMedia(adapter: MediaSelectAdapter, position: Int) {
        // When a multi-pick list holds 9 real items, it has no "add more" slot, so an empty one is
        // appended first. For example, 9 pictures gain the slot, then one is removed, leaving 8
        // plus the slot.
        if (selectMode == 1 && adapter.data.size == 9 && !adapter.data.last().fileName.isNullOrEmpty()) {
            adapter.addData(LocalMedia())
        }
        adapter.remove(adapter.data[position])
        // An emptied list gets one empty item so the add slot stays.
        if (adapter.data.isEmpty()) adapter.addData(LocalMedia())
    }

    fun resetSelectMode() {
        // This goes back to "no pick yet" and lets the face list take several pictures again.
        selectMode = 0
        faceAdapter.setSelectMode(MediaSelectAdapter.SelectMode.Multiple)
    }

    fun cancelUpload(task: Job?) = cancelJobs(task)

    private fun submit() {
        val pictures = picAdapter.pickedPaths()
        // Both the pictures and the faces need at least one picked path.
        if (pictures.isEmpty() || faceAdapter.pickedPaths().isEmpty()) return AppUtils.showToast("请选择图片")
        showLoading()
        // These are cleared so names from an earlier submit are not joined again.
        images = ""
        sourceImages = ""
        // Any upload still running is cancelled, so only one fills images.
        cancelUpload(uploadTask)
        uploadTask = AvatarUploader.fromConfig(UploadErrorLambda(this), "1").upload(pictures, UploadPicsLambda(this))
    }
}
