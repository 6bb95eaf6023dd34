/*
 * Checks that CommonUtils.setLoadingState stores a LoadingState built from its first three
 * arguments in the given LiveData, and that the number 6 leaves no trace in it.
 */
package common.util

import androidx.lifecycle.MutableLiveData
import base.state.LoadingState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CommonUtilsTest {

    @Test
    fun setLoadingStatePostsTheStateAndIgnoresTheMask() {
        val target = MutableLiveData<LoadingState>()
        CommonUtils.setLoadingState(true, "正在操作……", true, 6, target)
        assertEquals(LoadingState(true, "正在操作……", true), target.value)
    }
}
