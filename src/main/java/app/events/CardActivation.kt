/*
 * Pairs the id required by Identifiable with a CardActivationUiModel.
 */
package app.events

import app.ui.CardActivationUiModel

data class CardActivation(
    override val id: Int,
    val model: CardActivationUiModel,
) : Identifiable
