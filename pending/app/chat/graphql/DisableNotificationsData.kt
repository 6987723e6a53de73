package app.chat.graphql

import zh.q_2

/**
 * Response root for disableNotifications, holding that field's result.
 */
data class DisableNotificationsData(
  val disableNotifications: DisableNotifications
) : q_2 {
  override fun toString(): String {
    return "Data(disableNotifications=$disableNotifications)"
  }
}
