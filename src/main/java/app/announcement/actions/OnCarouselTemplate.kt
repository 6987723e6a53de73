/*
 * Carousel template: a ratio plus an element list whose entries may be null.
 */
package app.announcement.actions

import app.announcement.actions.ChatCarouselRatio as S
import app.announcement.actions.CarouselElement as Element

data class OnCarouselTemplate(
    val ratio: S,
    val elements: ArrayList<Element?>,
)
