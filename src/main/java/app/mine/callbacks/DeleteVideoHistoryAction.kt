/*
 * Sends a video/delHistory request with the bean's video_id under key "id". Success goes to
 * RemoveSuccessHandler and failure to RemoveErrorHandler, both for the same fragment.
 */
package app.mine.callbacks

import app.network.NetworkClient
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.ui.mine.RemoveShortVideoListFragment
import java.util.HashMap

class DeleteVideoHistoryAction(
	private val fragment: RemoveShortVideoListFragment,
	private val bean: VideoItemBean
) : () -> Unit {
	override fun invoke() {
		val videoId = this.bean.video_id
		val map = HashMap<String, Any>()
		map["id"] = videoId
		// The value returned by request is kept in the fragment's pendingRequest.
		this.fragment.pendingRequest = NetworkClient.request(
			"video/delHistory",
			String::class.java,
			map,
			RemoveSuccessHandler(this.fragment),
			RemoveErrorHandler(this.fragment)
		)
	}
}
