/*
 * Pairs a widget status with its whitelabel flag as a value type.
 */
package app.chat.graphql

import ai.priledex.obfs.type.WidgetStatus

public data class WidgetConfig(
  public val status: WidgetStatus,
  public val whitelabel: Boolean,
)
