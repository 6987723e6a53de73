/*
 * Screen state: loading flag, optional event, ordered container items, and a remind-me button that
 * starts hidden.
 */
package app.events

import com.renneno.ecommerce.data.api.models.PageContainerEvent

data class RennenoEventDetailsUiState(
    val isLoading: Boolean,
    val isRemindMeButtonVisible: Boolean = false,
    val event: PageContainerEvent?,
    val containers: List<Identifiable>,
)
