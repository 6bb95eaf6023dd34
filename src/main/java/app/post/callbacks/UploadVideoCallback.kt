/*
 * Continues a post once its media upload returns. For video, it copies the result's duration,
 * stream URLs and quality into the upload bean, cancels the previous request, builds parameters
 * from the form fields and the bean, and sends movie/add with close and dismiss callbacks. For any
 * other media type, it stores the returned m3u8 path under files and hands off to submitPost.
 */
package app.post.callbacks

import androidx.appcompat.widget.AppCompatEditText
import app.network.NetworkClient
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.UploadVideoResponse
import com.dratatia.median.darkwebjy.ui.post.PostInputActivity

class UploadVideoCallback(private val activity: PostInputActivity) : (UploadVideoResponse.DataBean) -> Unit {
    override fun invoke(bean: UploadVideoResponse.DataBean) {
        activity.apply {
            if(mediaType()=="video"){
                mUploadBean.duration = bean.file_duration
                mUploadBean.preview_m3u8_url = bean.file_preview_m3u8
                mUploadBean.m3u8_url = bean.file_m3u8
                mUploadBean.quality = bean.file_quality
                mUploadBean.preview = "1"
                // The old mRequest is passed to cancelJobs before the assignment below replaces it
                // with the new request.
                cancelJobs(mRequest)
                // A blank price field is sent as "0"; otherwise the trimmed text is parsed with
                // toInt.
                if (findViewById<AppCompatEditText>(R.id.ed_post_money).text.toString().trim() == "") {
                    mParams["money"] = "0"
                } else {
                    // Text that is not a whole number, such as "1.5", makes toInt throw
                    // NumberFormatException here.
                    mParams["money"] = findViewById<AppCompatEditText>(R.id.ed_post_money).text.toString().trim().toInt()
                }
                mParams["name"] = findViewById<AppCompatEditText>(R.id.ed_postopic_title).text.toString().trim()
                mParams["img"] = mUploadBean.img
                mParams["preview_m3u8_url"] = mUploadBean.preview_m3u8_url
                mParams["m3u8_url"] = mUploadBean.m3u8_url
                // tag_id holds the comma-joined ids that TagSelectionCallback writes.
                mParams["tag_ids"] = mUploadBean.tag_id
                mParams["duration"] = mUploadBean.duration
                mParams["quality"] = mUploadBean.quality
                mRequest = NetworkClient.request("movie/add", String::class.java,
                    mParams, PostInputCloseCallback(this),
                    PostInputDismissCallback(this))
            }else{
                // Only file_m3u8 is used on this path; the other fields of the upload result are
                // ignored.
                mParams["files"] = bean.file_m3u8
                submitPost()
            }
        }
    }
}
