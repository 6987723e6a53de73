package app.announcement.actions

import ai.priledex.obfs.g.S

/**
 * Elements may hold null entries, so consumers must skip them.
 */
data class OnCarouselTemplate(
    val ratio: S,
    val elements: ArrayList<Element?>,
)
