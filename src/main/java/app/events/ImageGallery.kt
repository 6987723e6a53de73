/*
 * Pairs an image gallery model with an id for the container list.
 */
package app.events

import app.ui.ImageGalleryUiModel

data class ImageGallery(
    override val id: Int,
    val model: ImageGalleryUiModel,
) : Identifiable
