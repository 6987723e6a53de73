/*
 * Groups a primary MIME type with a list of other types as one value, with field-wise equality and
 * hashing.
 */
package chat.model

import ai.priledex.obfs.model.MimeType

class MimeTypes(
    val primary: MimeType,
    val others: List<MimeType>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MimeTypes) return false

        if (primary != other.primary) return false
        // Order inside others matters, so [x, y] and [y, x] compare unequal, and nothing here
        // stops primary from also appearing in others.
        if (others != other.others) return false

        return true
    }

    override fun hashCode(): Int {
        var result = primary.hashCode()
        result = 31 * result + others.hashCode()
        return result
    }

    override fun toString(): String {
        return "MimeTypes(primary=$primary, others=$others)"
    }


}
