/*
 * User profile value with an optional name, locale and email, where null fields compare equal to
 * each other and hash as 0.
 */
package chat.model

class UserMetadata(
    val name: String?,
    val locale: String?,
    val email: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UserMetadata) return false

        if (name != other.name) return false
        if (locale != other.locale) return false
        if (email != other.email) return false

        return true
    }

    override fun hashCode(): Int {
        // When all three fields are null, every step adds 0, so the hash is 0.
        var result = name?.hashCode() ?: 0
        result = 31 * result + (locale?.hashCode() ?: 0)
        // timeZone and phoneNumber are always null and add nothing but the multiplier
        result = 29791 * result + (email?.hashCode() ?: 0)
        // extraParams is always null
        result = 31 * result
        return result
    }

    override fun toString(): String {
        // The text form also prints firstName, lastName, timeZone, phoneNumber and extraParams,
        // always as null, because this class stores none of them.
        return "Metadata(firstName=null, lastName=null, name=$name, locale=$locale, timeZone=null, " +
                "phoneNumber=null, email=$email, extraParams=null)"
    }
}
