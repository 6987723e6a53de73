/*
 * Action button that pairs a caption with a button id, and its equality, hash and text form cover
 * both fields.
 */
package chat.model

class DefaultButton(
    override val caption: String,
    val buttonId: String
) : ActionButton() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class is final, so only a DefaultButton passes, and a CallButton with the same
        // caption is never equal.
        if (other !is DefaultButton) return false

        if (caption != other.caption) return false
        if (buttonId != other.buttonId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = caption.hashCode()
        result = 31 * result + buttonId.hashCode()
        return result
    }

    override fun toString(): String {
        return "Default(caption=$caption, buttonId=$buttonId)"
    }
}
