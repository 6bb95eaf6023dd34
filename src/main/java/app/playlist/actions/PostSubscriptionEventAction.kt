package app.playlist.actions

import com.dratatia.median.darkwebjy.bean.event.EventSubscription

internal object PostSubscriptionEventAction : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // The argument is ignored; every call posts a new subscription event.
        org.greenrobot.eventbus.EventBus.getDefault().post(EventSubscription())
    }
}
