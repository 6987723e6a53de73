/*
 * Loads the event by slug, or by its id as text when no slug is given. It then builds UI models
 * for its containers in position order and stores them with the event in the UI state.
 */
package com.renneno.ecommerce.ui.modules.elrinia.details

import kotlinx.coroutines.flow.update

internal suspend fun RennenoEventDetailsViewModel.loadData() {
    try {
        uiStateFlow.update { it.copy(isLoading = true) }

        val eventSlug = uiArguments.eventSlug ?: uiArguments.eventId.toString()
        val eventBase = screenRepository.getRennenoEvent(eventSlug)
        val sortedContainers = eventBase.containers.sortedBy { it.position }

        val containers = toContainers(sortedContainers, eventBase)
        // elements keeps the containers in the order the server returned, not the sorted order.
        elements = eventBase.containers

        uiStateFlow.update {
            it.copy(
                event = eventBase,
                containers = containers
            )
        }
    } catch (e: Exception) {
        // On failure, event and containers in the UI state stay as they were.
        handleCoroutineException(e)
    } finally {
        uiStateFlow.update { it.copy(isLoading = false) }
    }
}
