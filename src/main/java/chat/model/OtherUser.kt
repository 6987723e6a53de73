/*
 * Represents another chat participant by id, an optional first and last name and an optional image
 * URL, with value equality over all four.
 */
package chat.model


/// A chat participant other than the client [User].
internal class OtherUser(
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val imageUrl: String?
) : User() {
    /**
     * Equality is structural, so two instances with the same id but a different name or image URL
     * are unequal. A null name matches only another null name.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OtherUser) return false

        if (id != other.id) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (imageUrl != other.imageUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (firstName?.hashCode() ?: 0)
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OtherUser(id=$id, firstName=$firstName, lastName=$lastName, imageUrl=$imageUrl)"
    }
}
