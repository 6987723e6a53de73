/*
 * Pairs a file's Uri with a name string as one immutable value, compared by both fields.
 */
package app.account.contact

import android.net.Uri

data class AttachedFile(
    val uri: Uri,
    val name: String
)
