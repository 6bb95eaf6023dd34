/*
 * On any string result, it passes true to the wrapped callback and then posts a new
 * EventSubscription on the default EventBus.
 */
package app.movie.actions

import com.dratatia.median.darkwebjy.bean.event.EventSubscription
import org.greenrobot.eventbus.EventBus

class EventPostLambda(private val callback: (Boolean) -> Unit) :
    ((String) -> Unit) {

    override fun invoke(result: String) {
        callback.invoke(true)
        EventBus.getDefault().post(EventSubscription())
    }

}
