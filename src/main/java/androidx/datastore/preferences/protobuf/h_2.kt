package androidx.datastore.preferences.protobuf

import ai.priledex.ui.chat.NotificationType

/** A status the chat's notification bar shows: its icon ([d], a drawable) and its kind ([e]). */
abstract class h_2(@JvmField val d: Int, @JvmField val e: NotificationType) {
    val notificationType: NotificationType get() = e
}
