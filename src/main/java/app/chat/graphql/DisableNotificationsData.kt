/*
 * Wraps the disableNotifications mutation result as Apollo mutation data, with a shortened
 * toString label.
 */
package app.chat.graphql

import com.apollographql.apollo.api.Mutation.Data as q_2

data class DisableNotificationsData(
  val disableNotifications: DisableNotifications
) : q_2 {
  override fun toString(): String {
    return "Data(disableNotifications=$disableNotifications)"
  }
}
