/*
 * Pairs the id required by Identifiable with an EliteActivationBannerUiModel.
 */
package app.events

import app.ui.EliteActivationBannerUiModel

data class EliteActivationBanner(
    override val id: Int,
    val model: EliteActivationBannerUiModel,
) : Identifiable
