package app.util

import com.alibaba.fastjson.JSON
import java.util.Locale

object JsonMapParser {

    /** The fields of the JSON object [json]; an empty map for null or empty text. */
    fun parse(json: String?): Map<String, Any?> =
        if (json.isNullOrEmpty()) emptyMap() else JSON.parseObject(json)

    /**
     * A count for display: below 10000 as it is, from 10000 in units of 万 with one decimal,
     * e.g. "12345" gives "1.2万". Text that is not a whole number is returned unchanged.
     */
    fun formatCount(count: String?): String? {
        // Null and text that is not a whole Long, decimals included, are returned as given.
        val n = count?.toLongOrNull() ?: return count
        // Dividing by 10000.0 keeps the fraction and Locale.ROOT keeps the dot; 19999 rounds to
        // "2.0万".
        return if (n < 10000) n.toString() else String.format(Locale.ROOT, "%.1f万", n / 10000.0)
    }

    /**
     * One part of a countdown of [seconds]: "day" gives the whole days, "hour", "min" and "sec"
     * the rest as two digits, e.g. 90061 seconds give "1", "01", "01", "01".
     */
    fun format(seconds: Int, unit: String): String = when (unit) {
        "day" -> (seconds / 86400).toString()
        "hour" -> "%02d".format(seconds % 86400 / 3600)
        "min" -> "%02d".format(seconds % 3600 / 60)
        else -> "%02d".format(seconds % 60)
    }
}
