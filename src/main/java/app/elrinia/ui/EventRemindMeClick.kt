/*
 * An EventAction that carries the event whose remind-me action was tapped.
 */
package app.elrinia.ui

import app.event2.EventItemUiModel

public data class EventRemindMeClick(
    val event: EventItemUiModel
) : EventAction
