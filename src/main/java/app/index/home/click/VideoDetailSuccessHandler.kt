/*
 * Success half of the pair with VideoDetailErrorHandler, passing true and the fetched bean to the
 * same callback.
 */
package app.index.home.click

import com.dratatia.median.darkwebjy.bean.response.VideoDetailBean

/**
 * 视频详情获取成功：回传 true 和详情数据
 */
class VideoDetailSuccessHandler(
	private val callback: (Boolean, VideoDetailBean?) -> Unit
) : (VideoDetailBean) -> Unit {

	override fun invoke(bean: VideoDetailBean) {
		callback(true, bean)
	}
}
