/*
 * Pairs the id required by Identifiable with a TextBannerUiModel.
 */
package app.events

import app.ui.TextBannerUiModel

data class TextBanner(
    override val id: Int,
    val model: TextBannerUiModel,
) : Identifiable
