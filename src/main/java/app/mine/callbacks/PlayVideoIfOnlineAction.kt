/*
 * Click action that opens the movie details screen for a video only when its status is "1"; any
 * other status shows an error toast instead.
 */
package app.mine.callbacks

import common.util.AppUtils
import com.dratatia.median.darkwebjy.bean.response.VideoItemBean
import com.dratatia.median.darkwebjy.ui.mine.RemoveMyVideosListFragment
import com.dratatia.median.darkwebjy.ui.movie.MovieDetailsActivity

class PlayVideoIfOnlineAction(
    private val item: VideoItemBean,
    private val fragment: RemoveMyVideosListFragment
) : () -> Unit {
    override fun invoke() {
        // Status is compared as a string, so any value other than exactly "1" takes the error
        // branch.
        if (item.status == "1") {
            MovieDetailsActivity.start(fragment.requireActivity(), item.id)
        } else {
            AppUtils.showError("未上架视频不能播放")
        }
    }
}
