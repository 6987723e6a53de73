/*
 * Pairs the id required by Identifiable with a SquareBannerUiModel.
 */
package app.events

import app.ui.SquareBannerUiModel

data class SquareBanner(
    override val id: Int,
    val model: SquareBannerUiModel,
) : Identifiable
