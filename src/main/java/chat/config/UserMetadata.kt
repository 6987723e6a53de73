package chat.config

data class UserMetadata (
    val name: String? = null,
    val locale: String? = null,
    val email: String? = null
    ) {
    // Hashed as if the always-null firstName, lastName, timeZone, phoneNumber and extraParams were fields too
    override fun hashCode(): Int {
    // 29791 is 31 cubed, skipping three null slots between locale and email; the final times 31
    // covers one more null slot after email.
    return (((name?.hashCode() ?: 0) * 31 + (locale?.hashCode() ?: 0)) * 29791 + (email?.hashCode() ?: 0)) * 31
    }

    override fun toString(): String {
    return "PriledexMetadata(firstName=null, lastName=null, name=$name, locale=$locale, timeZone=null, phoneNumber=null, email=$email, extraParams=null)"
    }
}
