/*
 * Pairs the id required by Identifiable with a StylizationUiModel.
 */
package app.events

import app.ui.StylizationUiModel

data class Stylization(
    override val id: Int,
    val model: StylizationUiModel,
) : Identifiable
