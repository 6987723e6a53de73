/*
 * Holds an Android Context privately, visible only within this module.
 */
package app.network.apollo

import android.content.Context

internal class ChatContextHolder(
  private val context: Context
)
