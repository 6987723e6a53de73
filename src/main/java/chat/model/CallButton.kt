/*
 * Value type for an action button that carries a caption and a phone number, with equality,
 * hashing and text output over both fields.
 */
package chat.model

class CallButton(
    override val caption: String,
    val phoneNumber: String,
) : ActionButton() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallButton) return false

        if (caption != other.caption) return false
        if (phoneNumber != other.phoneNumber) return false

        return true
    }

    override fun hashCode(): Int {
        var result = caption.hashCode()
        // Example: caption "a" (hash 97) and phoneNumber "b" (hash 98) give 31*97+98 = 3105, and
        // Int overflow wraps silently for longer strings.
        result = 31 * result + phoneNumber.hashCode()
        return result
    }

    override fun toString(): String {
        return "Call(caption=$caption, phoneNumber=$phoneNumber)"
    }
}
