/*
 * Collects a post and publishes it in two stages: the media is uploaded first, and then the form
 * is sent along with the upload results. onRightClick checks the title, the media and the boards,
 * fills mParams, and chooses a path by media type. A video goes through the uploader with a
 * progress dialog and UploadVideoCallback. Pictures are uploaded, and their file names are joined
 * into "images" before submitPost. A text post calls submitPost directly. mRequest holds the most
 * recent request Job so that onDestroy can cancel it.
 */
package com.dratatia.median.darkwebjy.ui.post

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.common.ext.click
import app.network.NetworkClient
import app.network.progress.ProgressNotifier
import app.network.upload.AvatarUploader
import app.post.callbacks.PostInputDismissCallback
import app.post.callbacks.PostInputErrorCallback
import app.post.callbacks.PostPublishSuccessCallback
import app.post.callbacks.TagSelectionCallback
import app.post.callbacks.UploadProgressListener
import app.post.callbacks.UploadVideoCallback
import app.util.PictureImageEngine
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.response.TagSubBean
import com.dratatia.median.darkwebjy.bean.response.tag.TagBean
import com.dratatia.median.darkwebjy.core.MyThemeActivity
import com.dratatia.median.darkwebjy.ui.dialog.TagsDialog
import com.dratatia.median.darkwebjy.ui.dialog.UploadingDialog
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import common.util.AppUtils
import kotlinx.coroutines.Job

/**
 * Writes a post of [start]'s media type ("image", "text" or "video"): title, text, the pictures
 * or the video, its boards (SelectTagsActivity, at most 3) and tags (TagsDialog, at most 8), and
 * a video's price. "发布" uploads the media, then sends the post ("post/doPost"; a video goes to
 * "movie/add" through UploadVideoCallback).
 */
class PostInputActivity : MyThemeActivity<Any>() {

    /** What the upload gives and the choices made, sent with the post or the video. */
    class UploadBean {
        /**
         * Sent as "cat_ids" with the post; this class only reads it.
         */
        var tag_id = ""
        var tag_names = ""
        var img = ""
        var duration = ""
        var preview_m3u8_url = ""
        var m3u8_url = ""
        var quality = ""
        var preview = ""
    }

    val mUploadBean = UploadBean()
    /**
     * The form fields for "post/doPost", filled in onRightClick; for picture posts, "images" is
     * added after the upload.
     */
    val mParams = HashMap<String, Any>()
    /**
     * Replaced by each new upload or post request; onDestroy cancels whichever one is current.
     */
    var mRequest: Job? = null
    var uploadDialog: UploadingDialog? = null

    /** The boards picked. */
    var selectedTags: ArrayList<TagSubBean>? = null

    /** The tags picked, and every tag to pick from ("tag/list"). */
    var pickedTags: MutableList<TagBean> = ArrayList()
    var allTags: List<TagBean>? = null

    /** The paths of the pictures or the video picked. */
    val media = ArrayList<String>()

    /**
     * A missing extra means a text post, which hides the media picker.
     */
    fun mediaType(): String = intent.getStringExtra("media_type") ?: "text"

    override fun getLayoutId(): Int = R.layout.act_post_input

    override fun getTopBarTitle(): String = "发布帖子"

    override fun getRightText(): String = "发布"

    override fun initView() {
        // The video-only section shows only for videos, and the media picker is hidden only for
        // text posts.
        findViewById<View>(R.id.ll_postvideo).visibility = if (mediaType() == "video") View.VISIBLE else View.GONE
        findViewById<View>(R.id.img_posttype_getvideo).visibility = if (mediaType() == "text") View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.img_posttype_getvideo).click { pickMedia() }
        findViewById<TextView>(R.id.tv_posttopic_name).click {
            // The current selection goes to SelectTagsActivity through its companion fields before
            // it starts, and the result comes back through TagSelectionCallback.
            SelectTagsActivity.selectedTags = selectedTags
            SelectTagsActivity.onTagsSelected = TagSelectionCallback(this)
            startActivity(Intent(this, SelectTagsActivity::class.java))
        }
        findViewById<TextView>(R.id.tv_tab_title).click {
            // The dialog gets the full tag list, which is null until "tag/list" answers, along
            // with the current picks. Its result replaces pickedTags and the label, and the label
            // falls back to "添加标签" when nothing is picked.
            TagsDialog(allTags, pickedTags) { tags ->
                pickedTags = tags
                findViewById<TextView>(R.id.tv_tab_title).text = tags.joinToString(" ") { "#" + it.name }.ifEmpty { "添加标签" }
            }.show(supportFragmentManager, "tags")
        }
        // Errors are ignored, so allTags stays null if this request fails.
        NetworkClient.requestList("tag/list", TagBean::class.java, null, { allTags = it }, {}, false)
    }

    private fun pickMedia() {
        PictureSelector.create(this)
            .openGallery(if (mediaType() == "video") PictureMimeType.ofVideo() else PictureMimeType.ofImage())
            .imageEngine(PictureImageEngine)
            .maxSelectNum(if (mediaType() == "video") 1 else 9)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    // realPath is used when present, else path, and items with neither are
                    // dropped.
                    onMediaPicked(result.orEmpty().mapNotNull { it.realPath ?: it.path })
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Each pick replaces the earlier selection rather than adding to it. For example, picking 3
     * pictures after 5 leaves the label "已选3张".
     */
    fun onMediaPicked(paths: List<String>) {
        media.clear()
        media.addAll(paths)
        findViewById<TextView>(R.id.tv_oneunit_pic_num).text = if (mediaType() == "video") "已选视频" else "已选${media.size}张"
    }

    fun showTagNames(names: String) {
        // An empty names string brings back the "选择版块" hint.
        findViewById<TextView>(R.id.tv_posttopic_name).text = names.ifEmpty { "选择版块" }
    }

    override fun onRightClick() {
        val title = findViewById<AppCompatEditText>(R.id.ed_postopic_title).text.toString().trim()
        // The checks run in order and stop at the first failure, showing a toast and leaving the
        // method. The order is a missing title, then missing media for non-text posts, then no
        // board picked.
        when {
            title.isEmpty() -> return AppUtils.showToast("请输入标题")
            mediaType() != "text" && media.isEmpty() -> return AppUtils.showToast(if (mediaType() == "video") "请选择视频" else "请选择图片")
            selectedTags.isNullOrEmpty() -> return AppUtils.showToast("请选择版块")
        }
        mParams["title"] = title
        mParams["content"] = findViewById<AppCompatEditText>(R.id.et_content).text.toString().trim()
        mParams["cat_ids"] = mUploadBean.tag_id
        // Tag ids are joined with commas, so ids 3 and 7 become "3,7"; with no tags picked the
        // value is "".
        mParams["tag_ids"] = pickedTags.joinToString(",") { it.id }
        mParams["type"] = mediaType()
        // Passes "2" for videos and "1" for pictures and text; upload failures go to
        // PostInputErrorCallback.
        val uploader = AvatarUploader.fromConfig(PostInputErrorCallback(this), if (mediaType() == "video") "2" else "1")
        when {
            mediaType() == "video" -> {
                uploadDialog = UploadingDialog().also { it.show(supportFragmentManager, "uploading") }
                // Only the first path is uploaded; the picker limits videos to one file.
                mRequest = uploader.uploadVideo(media[0], UploadProgressListener(this), UploadVideoCallback(this))
            }
            // This branch is reached only by text posts, because the check above rejects empty
            // media for every other type.
            media.isEmpty() -> submitPost()
            else -> {
                showLoading()
                // Once the upload finishes, the uploaded file names are joined with commas into
                // "images" and the post is sent.
                mRequest = uploader.upload(media) { files ->
                    mParams["images"] = files.joinToString(",") { it.file }
                    submitPost()
                }
            }
        }
    }

    fun submitPost() {
        // Closes the video upload dialog if one was shown; for picture and text posts it is null.
        uploadDialog?.dismissAllowingStateLoss()
        showLoading()
        mRequest = NetworkClient.request("post/doPost", String::class.java, mParams,
            { PostPublishSuccessCallback(this)(it ?: "") }, PostInputDismissCallback(this))
    }

    override fun onDestroy() {
        // Cancels the Job currently held in mRequest, so a pending upload or post stops when the
        // screen is destroyed.
        cancelJobs(mRequest)
        super.onDestroy()
    }

    companion object {
        /** Where the post goes: "normal" (community), "dark", "homepage" and others. */
        var postType = "normal"

        /**
         * Only "video" and "text" get special handling here; any other value is treated as a
         * picture post.
         */
        fun start(context: Context, mediaType: String) {
            context.startActivity(Intent(context, PostInputActivity::class.java).putExtra("media_type", mediaType))
        }
    }
}
