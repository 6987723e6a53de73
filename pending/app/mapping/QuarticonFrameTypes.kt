/*
 * Looks up a frame type by its key string.
 */
package app.mapping

import com.renneno.ecommerce.data.api.enums.QuarticonFrameType

object QuarticonFrameTypes {
    fun fromKey(key: String): QuarticonFrameType {
        // Throws NoSuchElementException when no entry matches. If keys repeat, the first entry in
        // declaration order wins.
        return QuarticonFrameType.entries.first { it.key == key }
    }
}
