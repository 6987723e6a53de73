/*
 * Pairs the id required by Identifiable with a FrameBannerUiModel.
 */
package app.events

import app.ui.FrameBannerUiModel

data class FrameBanner(
    override val id: Int,
    val model: FrameBannerUiModel,
) : Identifiable
