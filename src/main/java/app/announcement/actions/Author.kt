/*
 * Holds an author record: a type name, app id, optional user id and metadata.
 */
package app.announcement.actions

data class Author(
    val __typename: String,
    val appId: String,
    val userId: String?,
    val metadata: UserMetadata,
)
