/*
 * Standalone button value with an id and a caption, not an ActionButton, compared and hashed by
 * both fields.
 */
package chat.model

class QuickButton(
    val id: String,
    val caption: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuickButton) return false

        // Id is checked before caption, and this order only decides which mismatch returns first,
        // not the result.
        if (id != other.id) return false
        if (caption != other.caption) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + caption.hashCode()
        return result
    }

    override fun toString(): String {
        return "QuickButton(id=$id, caption=$caption)"
    }
}
