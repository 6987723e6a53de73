/*
 * An EventAction that carries the event whose save-to-calendar action was tapped.
 */
package app.elrinia.ui

import app.event2.EventItemUiModel

public data class EventSaveToCalendarClick(
    val event: EventItemUiModel
) : EventAction
