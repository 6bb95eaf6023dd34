/*
 * Ignores its argument and posts a new EventSubscription on the default EventBus.
 */
package app.playlist.actions

import com.dratatia.median.darkwebjy.bean.event.EventSubscription
import org.greenrobot.eventbus.EventBus

internal object PostSubscriptionEventAction : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        EventBus.getDefault().post(EventSubscription())
    }
}
