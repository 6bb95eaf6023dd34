package com.dratatia.median.darkwebjy.ui.share

import kotlinx.coroutines.Job

/** Cancels the job if it is still running. */
fun Job?.cancelIfActive() {
    // A null job, or one already finished or cancelled, is left alone.
    if (this?.isActive == true) cancel()
}
