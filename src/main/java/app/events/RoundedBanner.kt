/*
 * Pairs the id required by Identifiable with a RoundedBannerUiModel.
 */
package app.events

import app.ui.RoundedBannerUiModel

data class RoundedBanner(
    override val id: Int,
    val model: RoundedBannerUiModel,
) : Identifiable
