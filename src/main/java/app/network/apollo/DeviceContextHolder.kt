/*
 * Exposes an Android Context to code within the same module.
 */
package app.network.apollo

import android.content.Context

internal class DeviceContextHolder(
  val context: Context
)
