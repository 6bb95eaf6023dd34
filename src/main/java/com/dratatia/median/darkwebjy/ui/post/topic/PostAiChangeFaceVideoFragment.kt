package com.dratatia.median.darkwebjy.ui.post.topic

import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ext.click
import app.network.progress.ProgressNotifier
import app.network.upload.AvatarUploader
import app.post.ai.AiChangeFaceGalleryListener
import app.post.ai.ChangeFaceConfigObserver
import app.post.ai.ChangeFaceDeleteClickListener
import app.post.ai.ChangeFaceOpenCheckListener
import app.post.ai.ChangeFaceSubmitUploadCallback
import app.util.PictureImageEngine
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.index.darkplay.trade.MediaSelectAdapter
import com.dratatia.median.darkwebjy.ui.post.AIViewModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.qunidayede.supportlibrary.core.view.BaseFragment
import common.util.AppUtils
import kotlinx.coroutines.Job

/**
 * A face change on a video: one video, the face pictures, a note and whether it is public; it
 * costs ai_change_video_price. The video uploads, then the faces (ChangeFaceSubmitUploadCallback),
 * then "post/doChangeVideo".
 */
class PostAiChangeFaceVideoFragment : BaseFragment() {

    val viewModel: AIViewModel by viewModels()

    /** The face pictures. */
    val mediaAdapter = MediaSelectAdapter()

    /** 0 before a pick, 1 while several pictures are picked, 2 for a single one. */
    var selectMode = 0

    /** The picked video's path, then its uploaded stream and cover. */
    var videoPath = ""
    var videoValue = ""
    var videoImage = ""

    /** The uploaded faces, joined by commas. */
    var images = ""
    var isPublic = "y"
    private var uploadTask: Job? = null

    override fun getLayoutId(): Int = R.layout.frag_aichangeface_video

    override fun initView() {
        val root = requireView()
        root.findViewById<RecyclerView>(R.id.rv_image_base).apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = mediaAdapter.apply {
                setMedia(emptyList())
                setOnItemClickListener(AiChangeFaceGalleryListener(this@PostAiChangeFaceVideoFragment))
                setOnItemChildClickListener(ChangeFaceDeleteClickListener(this@PostAiChangeFaceVideoFragment, this))
            }
        }
        root.findViewById<TextView>(R.id.tv_aivideo_pick).click { pickVideo() }
        root.findViewById<RadioGroup>(R.id.rg_aivideochange_open).setOnCheckedChangeListener(ChangeFaceOpenCheckListener(this))
        root.findViewById<TextView>(R.id.btn_submit_aichangeface_video).click { submit() }
        viewModel.postConfigs.observe(viewLifecycleOwner, ChangeFaceConfigObserver(this))
        viewModel.loadConfigs()
    }

    private fun pickVideo() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofVideo())
            .imageEngine(PictureImageEngine)
            .maxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    onVideoPicked(result?.firstOrNull()?.let { it.realPath ?: it.path }.orEmpty())
                }

                override fun onCancel() {
                }
            })
    }

    fun onVideoPicked(path: String) {
        videoPath = path
        requireView().findViewById<TextView>(R.id.tv_aivideo_pick).text = if (path.isEmpty()) "选择视频" else "已选视频"
    }

    private fun submit() {
        val faces = mediaAdapter.data.filter { !it.realPath.isNullOrEmpty() }.map { it.realPath }
        when {
            videoPath.isEmpty() -> return AppUtils.showToast("请选择视频")
            faces.isEmpty() -> return AppUtils.showToast("请选择图片")
        }
        showLoading()
        images = ""
        cancelJobs(uploadTask)
        val onError = { msg: String -> hideLoading(); AppUtils.showToast(msg) }
        val progress = object : ProgressNotifier.Listener {
            override fun onProgress(progress: Int, id: String) = showLoading("$progress%")

            override fun onMaxChanged(max: Int) {
            }
        }
        uploadTask = AvatarUploader.fromConfig(onError, "2").uploadVideo(videoPath, progress) { video ->
            videoValue = video.file_m3u8
            uploadTask = AvatarUploader.fromConfig(onError, "1").upload(faces, ChangeFaceSubmitUploadCallback(this))
        }
    }
}
