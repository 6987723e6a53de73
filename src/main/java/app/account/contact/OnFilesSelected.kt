/*
 * Wraps a list of Uris as one ContactEvent; the list may be empty and is compared element by
 * element.
 */
package app.account.contact

import android.net.Uri

data class OnFilesSelected(val uris: List<Uri>) : ContactEvent
