/*
 * Parses a JSON object into KeyValueEntry registry records, and narrows a Long to a Byte after a
 * range check.
 */
package app.util

import app.util.Preconditions
import entries.KeyValueEntry
import org.json.JSONObject

/**
 * Only 0..255 passes, since shr keeps the sign and makes negative values fail.
 */
fun Long.toByteChecked(): Byte {
    Preconditions.checkArgument(this shr 8 == 0L, "out of range: %s", this)
    return toByte()
}

fun JSONObject.parseKeyValues() {
    val keys = keys()
    while (keys.hasNext()) {
        val id = keys.next()
        optJSONObject(id)?.let { item ->
            val key = item.optString("k")
            val value = item.optString("v")
            // An item with a missing or empty "k" is skipped; "v" may be empty.
            if (key.isNotEmpty()) {
                KeyValueEntry.registry().add(KeyValueEntry(id, value, key.split(",")))
            }
        }
    }
}
