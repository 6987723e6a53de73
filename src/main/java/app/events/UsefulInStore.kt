/*
 * Pairs a useful-in-store model with an id for the container list.
 */
package app.events

import app.ui.UsefulInStoreUiModel

data class UsefulInStore(
    override val id: Int,
    val model: UsefulInStoreUiModel,
) : Identifiable
