/*
 * Pairs the id required by Identifiable with an AvatarUiModel.
 */
package app.events

import app.ui.AvatarUiModel

data class Avatar(
    override val id: Int,
    val model: AvatarUiModel,
) : Identifiable
