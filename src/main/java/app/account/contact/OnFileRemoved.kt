/*
 * Wraps one Uri as a ContactEvent, and equality and hashing depend on that Uri alone.
 */
package app.account.contact

import android.net.Uri

data class OnFileRemoved(val uri: Uri) : ContactEvent
