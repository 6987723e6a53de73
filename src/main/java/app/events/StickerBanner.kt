/*
 * Pairs the id required by Identifiable with a StickerBannerModel.
 */
package app.events

import app.ui.StickerBannerModel

data class StickerBanner(
    override val id: Int,
    val model: StickerBannerModel,
) : Identifiable
