/*
 * Reports success to the callback, then parses the response as a flat JSON object. It posts an
 * EventSubscription carrying the subscription id and the response's "status" value on the default
 * EventBus.
 */
package app.post.callbacks

import com.dratatia.median.darkwebjy.bean.event.EventSubscription
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class SubscriptionResultCallback(
    private val callback: (Boolean) -> Unit,
    private val subscriptionId: String,
) : (String?) -> Unit {
    override fun invoke(result: String?) {
        callback.invoke(true)
        EventBus.getDefault().post(EventSubscription(subscriptionId, result.let {
            val hashMap = HashMap<String, String>()
            // A null, empty or unparsable response leaves the map empty, so the event carries a
            // null status. A parse error is printed, not rethrown. Every value is read with
            // getString.
            if (!it.isNullOrEmpty()) {
                try {
                    val json = JSONObject(it)
                    val keys: Iterator<*> = json.keys()
                    while (keys.hasNext()) {
                        val key = keys.next().toString()
                        hashMap[key] = json.getString(key)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            hashMap
        }["status"]))
    }
}
