/*
 * Loads the widget configuration over the authenticated Apollo client reached through the holder
 * and converts it into the app's WidgetConfig model. The whitelabel value passes through
 * unchanged, while the server status is mapped onto DisableNotifications.
 */
package ai.priledex.conversation

import ai.priledex.obfs.model.DisableNotifications
import app.chat.graphql.WidgetConfigQuery
import ai.priledex.obfs.type.WidgetStatus
import chat.model.WidgetConfig
import network.executeQuery
import app.holders.WidgetConfigHolder as WidgetConfigRepository

internal class WidgetConfigLoader(
    private val repository: WidgetConfigRepository,
) {
    suspend operator fun invoke(): WidgetConfig {
        val query = WidgetConfigQuery()
        val data = executeQuery(repository.widgetConfigRepository.authenticatedApolloClientProvider.getApolloClient(), query)
        // A null config throws IllegalStateException rather than falling back to defaults.
        val cfg = data.widgetConfig ?: error("widget config not present in WidgetConfigQuery.Data")

        val whitelabel = cfg.whitelabel
        // Unknown server values are treated as an active widget.
        val disableNotifications = when (cfg.status) {
            WidgetStatus.ACTIVE -> DisableNotifications.ACTIVE
            WidgetStatus.OUT_OF_ORDER -> DisableNotifications.OUT_OF_ORDER
            WidgetStatus.UNKNOWN__ -> DisableNotifications.ACTIVE
        }
        return WidgetConfig(
            whitelabel = whitelabel,
            status = disableNotifications,
        )
    }
}
