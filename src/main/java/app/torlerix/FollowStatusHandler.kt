/*
 * Reacts to a follow-status response for one user by broadcasting the status on the default
 * EventBus and updating the follow label on the activity. The raw response is turned into a string
 * and parsed as a JSON map, and only its "status" entry is used. A status of "y" shows the
 * followed text in the main gold color, and any other status shows the unfollowed text in the
 * alternate color.
 */
package app.torlerix

import android.widget.TextView
import app.util.JsonMapParser
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.bean.event.EventSubscription
import com.dratatia.median.darkwebjy.ui.post.user.TorleRixActivity
import org.greenrobot.eventbus.EventBus

internal class FollowStatusHandler(private val userId: String, private val activity: TorleRixActivity) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        response?.let {
            // The status goes out as a String, or as null when the map has no "status" key, so
            // subscribers must accept a null status.
            EventBus.getDefault().post(EventSubscription(userId, JsonMapParser.parse(it.toString())["status"] as String?))
            if (JsonMapParser.parse(it.toString())["status"] == "y") {
                // Posting to the view queues the text and color change on the view's message
                // queue, so it runs on the UI thread whichever thread calls invoke.
                activity.findViewById<TextView>(R.id.tv_follow_posthome).post {
                    activity.findViewById<TextView>(R.id.tv_follow_posthome).text = "已关注"
                    activity.findViewById<TextView>(R.id.tv_follow_posthome).setTextColor(activity.resources.getColor(com.dratatia.median.jyanwangnew.R.color.color_gold_main))
                }
            } else {
                activity.findViewById<TextView>(R.id.tv_follow_posthome).post {
                    activity.findViewById<TextView>(R.id.tv_follow_posthome).text = "关注"
                    activity.findViewById<TextView>(R.id.tv_follow_posthome).setTextColor(activity.resources.getColor(com.dratatia.median.jyanwangnew.R.color.color_gold_main_nearnew))
                }
            }
        }
    }

}
