/*
 * Error callback for a video detail fetch: the exception is dropped and callback gets false with
 * no bean.
 */
package app.index.home.click

import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean

/**
 * 视频详情获取失败：回传 false 和 null
 */
class VideoDetailErrorHandler(
	private val callback: (Boolean, VideoDetailBean?) -> Unit
) : (Exception) -> Unit {

	override fun invoke(e: Exception) {
		callback(false, null)
	}
}
