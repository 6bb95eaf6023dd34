/*
 * Checks JsonMapParser's count shortening, its countdown parts and its JSON-to-map parsing.
 */
package app.util

import org.junit.Assert.assertEquals
import org.junit.Test

class JsonMapParserTest {

    @Test
    fun countsFrom10000AreShownIn10000s() {
        assertEquals("9999", JsonMapParser.formatCount("9999"))
        // 12345 is shown as 1.2 of the 10000 unit.
        assertEquals("1.2万", JsonMapParser.formatCount("12345"))
        // Text that is not a number comes back unchanged.
        assertEquals("abc", JsonMapParser.formatCount("abc"))
    }

    @Test
    fun countdownPartsAreWholeDaysAndTwoDigitRests() {
        val seconds = 90061 // 1 day, 1 hour, 1 minute, 1 second
        // Days are not padded, while hours, minutes and seconds get two digits.
        assertEquals("1", JsonMapParser.format(seconds, "day"))
        assertEquals("01", JsonMapParser.format(seconds, "hour"))
        assertEquals("01", JsonMapParser.format(seconds, "min"))
        assertEquals("01", JsonMapParser.format(seconds, "sec"))
    }

    @Test
    fun parseReadsTheFieldsOfAJsonObject() {
        assertEquals("y", JsonMapParser.parse("{\"status\":\"y\"}")["status"])
    }
}
