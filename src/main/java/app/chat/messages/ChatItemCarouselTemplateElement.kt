/*
 * Holds one carousel element as a data class, so equality and copy cover every field: a required
 * title, optional subtitle and image URL, buttons, group position and author.
 */
package app.chat.messages

import ai.priledex.obfs.model.CarouselElementGroupPosition
import app.util.CarouselElementAction
import java.util.ArrayList

/**
 * The buttons list is star-projected, so its elements read only as Any?.
 */
data class ChatItemCarouselTemplateElement(
    val title: String,
    val subtitle: String?,
    val imageUrl: String?,
    val buttons: ArrayList<*>,
    val mediaRatio: CarouselElementAction,
    val carouselElementGroupPosition: CarouselElementGroupPosition,
    val author: Author,
)
