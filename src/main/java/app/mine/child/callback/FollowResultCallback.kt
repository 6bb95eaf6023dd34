/*
 * Broadcasts a follow request's result as an EventFollow on the default EventBus.
 */
package app.mine.child.callback

import com.dratatia.median.darkwebjy.bean.event.EventFollow
import org.greenrobot.eventbus.EventBus

class FollowResultCallback(
    private val followId: String
) : (Boolean?) -> Unit {
    override fun invoke(b: Boolean?) {
        // A null result posts nothing; true becomes "y" and false becomes "n".
        if (b != null) {
            EventBus.getDefault().post(EventFollow(followId, if (b) "y" else "n"))
        }
    }
}
