package chat

import androidx.datastore.preferences.protobuf.h_2

/** The notification bar shows [status]. */
data class StatusUpdate(val status: h_2)
