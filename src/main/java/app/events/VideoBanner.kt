/*
 * Pairs a video banner model with an id for the container list.
 */
package app.events

import app.ui.VideoBannerUiModel

data class VideoBanner(
    override val id: Int,
    val model: VideoBannerUiModel,
) : Identifiable
