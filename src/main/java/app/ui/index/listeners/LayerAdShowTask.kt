/*
 * Shows the layer ad at the activity's current position from the system config list; that index
 * must be within the list.
 */
package app.ui.index.listeners

import com.dratatia.median.darkwebjy.MyApp
import com.dratatia.median.darkwebjy.ui.index.IndexActivity

class LayerAdShowTask(private val activity: IndexActivity) : Runnable {
    override fun run() {
        val adBean = MyApp.systemBean.layer_ad[activity.currentAdPosition]
        activity.showLayerAd(adBean)
    }

}
