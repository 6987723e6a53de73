/*
 * Pairs a label button model with an id for the container list.
 */
package app.events

import app.ui.LabelButtonUiModel

data class LabelButton(
    override val id: Int,
    val model: LabelButtonUiModel,
) : Identifiable
