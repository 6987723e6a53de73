/*
 * Pairs a calendar page container with its event containers and a callback that receives a clicked
 * event.
 */
package app.ui.pagecontainer

import com.renneno.ecommerce.data.api.models.PageContainer
import com.renneno.ecommerce.ui.common.PageContainerItemKind

data class CalendarItem(
    val container: PageContainer,
    val events: List<PageContainer>,
    val onEventClick: (PageContainer) -> Unit
) : PageContainerItem(container, PageContainerItemKind.CALENDAR) {

    /**
     * Prints Calendar, not CalendarItem, as its prefix.
     */
    override fun toString(): String =
        "Calendar(container=$container, events=$events, onEventClick=$onEventClick)"
}
