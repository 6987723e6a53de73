/*
 * Pairs the event header model with an id for the container list.
 */
package app.events

import app.ui.EventHeaderUiModel

data class Header(
    override val id: Int,
    val model: EventHeaderUiModel,
) : Identifiable
