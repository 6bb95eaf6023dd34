package app.movie.actions

import com.dratatia.median.darkwebjy.bean.event.EventSubscription
import com.dratatia.median.darkwebjy.ui.movie.MovieDescFragment
import org.greenrobot.eventbus.EventBus

/**
 * The follow request's outcome: on success the follow lists are told to reload; on failure the
 * detail is bound again.
 */
class FollowResultAction(private val fragment: MovieDescFragment) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        // Success notifies every EventBus subscriber of EventSubscription. Failure touches only
        // this fragment.
        if (success) EventBus.getDefault().post(EventSubscription()) else fragment.refreshView()
    }
}
