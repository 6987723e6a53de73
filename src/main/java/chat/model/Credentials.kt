/*
 * Pairs a user id with a password, with value equality over both fields.
 */
package chat.model

class Credentials(
    val userId: String,
    val password: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Credentials) return false

        if (userId != other.userId) return false
        if (password != other.password) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + password.hashCode()
        return result
    }

    override fun toString(): String {
        // Prints a fixed mask in place of the password, so the string form never contains the
        // password itself.
        return "Credentials(userId=$userId, password=****)"
    }
}
