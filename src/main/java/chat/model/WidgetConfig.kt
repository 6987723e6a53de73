/*
 * Pairs a whitelabel flag with a DisableNotifications status value.
 */
package chat.model

import ai.priledex.obfs.model.DisableNotifications

internal data class WidgetConfig(
    val whitelabel: Boolean,
    val status: DisableNotifications
)
