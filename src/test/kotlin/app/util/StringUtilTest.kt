/*
 * Checks StringUtil's search history. The newest keyword comes first with no duplicates, and empty
 * keywords and the one already first are refused. The list is kept in shared preferences as a JSON
 * array.
 */
package app.util

import android.content.Context
import com.qunidayede.supportlibrary.SupportLibraryInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StringUtilTest {

    private val preferences by lazy {
        RuntimeEnvironment.getApplication().getSharedPreferences("default_storage", Context.MODE_PRIVATE)
    }

    @Before
    fun setUp() {
        // The library context is set to the test application. Clearing historyItems makes each
        // test read the history from storage rather than from a list cached by an earlier test.
        SupportLibraryInstance.context = RuntimeEnvironment.getApplication()
        StringUtil.historyItems = null
    }

    @Test
    fun addPutsTheNewestFirstWithoutDuplicates() {
        StringUtil.addHistory("a")
        StringUtil.addHistory("b")
        // Adding "a" again moves it to the front and drops its older entry.
        StringUtil.addHistory("a")
        assertEquals(listOf("a", "b"), StringUtil.getHistory())
    }

    @Test
    fun addIgnoresEmptyKeywordsAndTheOneAlreadyFirst() {
        StringUtil.addHistory("a")
        assertFalse(StringUtil.addHistory(""))
        assertFalse(StringUtil.addHistory(null))
        // addHistory reports false when nothing was added.
        assertFalse(StringUtil.addHistory("a"))
        assertEquals(listOf("a"), StringUtil.getHistory())
    }

    @Test
    fun historyIsKeptInDefaultStorageAsAJsonArray() {
        preferences.edit().putString("history", "[\"old\"]").commit()
        StringUtil.addHistory("new")
        assertEquals("[\"new\",\"old\"]", preferences.getString("history", null))
        // Dropping the cached list forces getHistory to read the stored JSON back.
        StringUtil.historyItems = null
        assertEquals(listOf("new", "old"), StringUtil.getHistory())
    }
}
