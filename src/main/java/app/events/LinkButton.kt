/*
 * Reuses the label button model but is a separate type from LabelButton.
 */
package app.events

import app.ui.LabelButtonUiModel

data class LinkButton(
    override val id: Int,
    val model: LabelButtonUiModel,
) : Identifiable
