package app.movie.actions

import com.dratatia.median.darkwebjy.bean.event.EventSubscription

class EventPostLambda(private val callback: (Boolean) -> Unit) :
    ((String) -> Unit) {

    override fun invoke(result: String) {
        // The callback gets true before the event is posted.
        callback.invoke(true)
        org.greenrobot.eventbus.EventBus.getDefault().post(EventSubscription())
    }

}
