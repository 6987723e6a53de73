/*
 * Pairs the id required by Identifiable with a TextBannerImageUiModel.
 */
package app.events

import app.ui.TextBannerImageUiModel

data class TextBannerImage(
    override val id: Int,
    val model: TextBannerImageUiModel,
) : Identifiable
