/*
 * One carousel card: a required title, optional subtitle and image, and buttons.
 */
package chat.model


internal data class CarouselTemplateElement(
    val title: String,
    val subtitle: String?,
    val imageUrl: String?,
    val buttons: ArrayList<ActionButton>,
    val author: User
)
