/*
 * An EventAction that carries the event whose options were requested.
 */
package app.elrinia.ui

import app.event2.EventItemUiModel

public data class EventOptionsClick(
    val event: EventItemUiModel
) : EventAction
