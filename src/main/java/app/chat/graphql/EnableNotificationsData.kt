/*
 * Holds the enableAndroidViaFcmNotifications mutation result, typed as AttachmentError, as Apollo
 * mutation data.
 */
package app.chat.graphql

import com.apollographql.apollo.api.Mutation.Data as q_2

data class EnableNotificationsData(
  val enableAndroidViaFcmNotifications: AttachmentError
) : q_2 {
  override fun toString(): String {
    return "Data(enableAndroidViaFcmNotifications=$enableAndroidViaFcmNotifications)"
  }
}
