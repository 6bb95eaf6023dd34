/*
 * Checks under Robolectric that R.id.vp_content keeps a fixed number, resolves back to its entry
 * name, and that the app's action_bar id equals the AppCompat library's.
 */
package com.dratatia.median.darkwebjy

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun idsKeepTheNumbersOfRid() {
        val res = RuntimeEnvironment.getApplication().resources
        assertEquals(0x7f09069a, R.id.vp_content)
        assertEquals("vp_content", res.getResourceEntryName(R.id.vp_content))
        assertEquals(R.id.action_bar, androidx.appcompat.R.id.action_bar)
    }
}
