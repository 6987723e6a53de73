package app.chat2

import androidx.datastore.preferences.protobuf.h_2

/**
 * AppState variant holding a notification; data class equality compares it.
 */
data class Visible(val notification: h_2) : AppState()
