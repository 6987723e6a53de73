/*
 * An EventAction that carries the clicked event.
 */
package app.elrinia.ui

import app.event2.EventItemUiModel

public data class EventClick(
    val event: EventItemUiModel
) : EventAction
