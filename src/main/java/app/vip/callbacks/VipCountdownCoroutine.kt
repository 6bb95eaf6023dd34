package app.vip.callbacks

import com.dratatia.median.darkwebjy.ui.vip.VipViewModel
import kotlinx.coroutines.delay

// Publishes a tick count once per second
suspend fun vipCountdown(
    value: Int,
    viewModel: VipViewModel,
) {
    // This publishes 1 to value-1. The starting 0 is set by the caller.
    for (i in 1 until value) {
        delay(1000)
        viewModel.countLiveData.value = i
    }
}
