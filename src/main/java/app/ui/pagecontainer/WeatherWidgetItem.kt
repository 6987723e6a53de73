/*
 * Pairs a page container with an optional user name and an optional forecast as a weather widget
 * row; either may be null, and a click hands back the container.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.CurrentForecast
import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class WeatherWidgetItem(
    val container: PageContainer,
    val userName: String?,
    val currentForecast: CurrentForecast?,
    val onContainerClick: (PageContainer) -> Unit,
) : PageContainerItem(container, PageContainerItemKind.WEATHER_WIDGET) {
    override fun toString(): String =
        "WeatherWidget(container=$container, userName=$userName, currentForecast=$currentForecast, " +
            "onContainerClick=$onContainerClick)"
}
