/*
 * Pairs the id required by Identifiable with a DiscoverMoreUiModel.
 */
package app.events

import app.ui.DiscoverMoreUiModel

data class DiscoverMore(
    override val id: Int,
    val model: DiscoverMoreUiModel,
) : Identifiable
