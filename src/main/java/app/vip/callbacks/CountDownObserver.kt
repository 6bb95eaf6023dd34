/*
 * Turns a shared tick count into a countdown label for one VIP group row. It subtracts the elapsed
 * ticks from the group's end_time and writes the remaining time into the row's view holder.
 */
package app.vip.callbacks

import android.text.TextUtils
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dratatia.median.darkwebjy.bean.response.VipInfoBean
import com.dratatia.median.jyanwangnew.R
import app.util.JsonMapParser

class CountDownObserver(
    private val item: VipInfoBean.GroupBean,
    private val holder: BaseViewHolder,
) : Observer<Int> {
    override fun onChanged(ticks: Int?) {
        // end_time must parse as an Int, or parseInt throws. A null tick count counts as no time
        // elapsed.
        val endTime = Integer.parseInt(item.end_time)
        val interval = endTime - (ticks ?: 0)
        // Once the interval reaches zero, the label is left as it was last written.
        if (interval > 0) {
            val day = JsonMapParser.format(interval, "day")
            val hh = JsonMapParser.format(interval, "hour")
            val mm = JsonMapParser.format(interval, "min")
            val ss = JsonMapParser.format(interval, "sec")
            val str = "$day" + "天" + hh + ":" + mm + ":" + ss + "后结束"
            // The day part is dropped whenever day formats to "0".
            holder.setText(R.id.tv_time_count_down_, if (TextUtils.equals("0", day)) "$hh:$mm:$ss 后结束"
            else str)
        }
    }
}
