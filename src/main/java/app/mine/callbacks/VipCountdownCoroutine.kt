/*
 * Suspending countdown that rewrites the fragment's tv_vip_buy_tips TextView once per second. Each
 * update shows the tip text, the remaining time and a red span over the tail. Nothing is shown
 * when the start value is below 1.
 */
package app.mine.callbacks

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.dratatia.median.darkwebjy.R
import com.dratatia.median.darkwebjy.ui.mine.MineFragment
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

class VipCountdownCoroutine(
    private val remainingSeconds: Ref.IntRef,
    private val tipTemplate: String,
    private val fragment: MineFragment
) : suspend (Any?) -> Unit {
    override suspend fun invoke(scope: Any?) {
        // The IntRef is read only once, so later writes to it are not seen by a running loop.
        var seconds = remainingSeconds.element
        if (1 <= seconds) {
            // Once per second, shows the remaining time from the start value down to 1
            var remaining = seconds
            // remainingCounter stays one below remaining. For example, a start of 3 shows 3, then
            // 2, then 1, each after a one-second delay, and then the loop stops.
            var remainingCounter = seconds - 1
            while (true) {
                delay(1000L)
                // Only the text before the first "||" is used; without that separator, the whole
                // template is used.
                val tipText = tipTemplate.split("||")[0]
                val countdownText = if (remaining > 0) {
                    // For example, 90061 seconds gives day 1, hour 1, minute 1 and second 1. This
                    // is shown as the day prefix followed by 01:01:01.
                    val day = remaining / 86400
                    val hour = remaining % 86400 / 3600
                    val minute = remaining % 86400 % 3600 / 60
                    val second = remaining % 86400 % 3600 % 60
                    var timeText = if (hour < 10) "0$hour" else hour.toString()
                    timeText = "$timeText:${if (minute < 10) "0$minute" else minute.toString()}:${if (second < 10) "0$second" else second.toString()}"
                    if (day != 0) {
                        timeText = "$day\u5929$timeText"
                    }
                    timeText
                } else {
                    ""
                }
                val countdown = "$tipText    $countdownText \u540e\u7ed3\u675f"
                val colorSpan = ForegroundColorSpan(Color.parseColor("#ff0000"))
                val spannableString = SpannableStringBuilder(countdown)
                // Colors the last 13 characters.
                spannableString.setSpan(colorSpan, countdown.length - 13, countdown.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                (fragment.view?.findViewById<View>(R.id.tv_vip_buy_tips) as TextView).setText(spannableString)
                if (0 >= remainingCounter) break
                remaining = remainingCounter
                remainingCounter--
            }
        }
    }
}
