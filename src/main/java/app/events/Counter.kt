/*
 * Pairs the id required by Identifiable with a CounterUiModel.
 */
package app.events

import app.ui.CounterUiModel

data class Counter(
    override val id: Int,
    val model: CounterUiModel,
) : Identifiable
