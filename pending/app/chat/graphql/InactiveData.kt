package app.chat.graphql

import zh.q_2

/**
 * Response root whose inactive field holds an ImageMessage.
 */
data class InactiveData(
  val inactive: ImageMessage
) : q_2 {
  override fun toString(): String {
    return "Data(inactive=$inactive)"
  }
}
