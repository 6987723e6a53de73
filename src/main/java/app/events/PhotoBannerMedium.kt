/*
 * Pairs a medium photo banner model with an id for the container list.
 */
package app.events

import app.ui.PhotoBannerMediumUiModel

data class PhotoBannerMedium(
    override val id: Int,
    val model: PhotoBannerMediumUiModel,
) : Identifiable
