/*
 * Holds identifiers for an instance and app, plus an optional user ID, name parts and profile
 * picture URL.
 */
package app.announcement.actions

data class UserMetadata(
        val instanceId: String,
        val appId: String,
        val userId: String?,
        val firstName: String?,
        val lastName: String?,
        val profilePictureUrl: String?
) {
    /**
     * Prints the label Metadata rather than UserMetadata, listing every field including the null
     * ones.
     */
    override fun toString(): String =
        "Metadata(instanceId=$instanceId, appId=$appId, userId=$userId, firstName=$firstName, " +
            "lastName=$lastName, profilePictureUrl=$profilePictureUrl)"
}
