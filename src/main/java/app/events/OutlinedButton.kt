/*
 * Pairs an outlined button model with an id for the container list.
 */
package app.events

import app.ui.OutlinedButtonUiModel

data class OutlinedButton(
    override val id: Int,
    val model: OutlinedButtonUiModel,
) : Identifiable
