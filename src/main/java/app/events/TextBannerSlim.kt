/*
 * Pairs the id required by Identifiable with a TextBannerSlimUiModel.
 */
package app.events

import app.ui.TextBannerSlimUiModel

data class TextBannerSlim(
    override val id: Int,
    val model: TextBannerSlimUiModel,
) : Identifiable
