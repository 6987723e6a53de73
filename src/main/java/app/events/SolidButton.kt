/*
 * Pairs the id required by Identifiable with a SolidButtonUiModel.
 */
package app.events

import app.ui.SolidButtonUiModel

data class SolidButton(
    override val id: Int,
    val model: SolidButtonUiModel,
) : Identifiable
