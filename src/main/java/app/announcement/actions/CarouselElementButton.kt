/*
 * Carousel button with a type name and nullable default, URL and call action variants.
 */
package app.announcement.actions

data class CarouselElementButton(
    val __typename: String,
    val onActionButtonDefault: CarouselActionButtonDefault?,
    val onActionButtonUrl: ActionButtonUrlSecond?,
    val onActionButtonCall: CarouselActionButtonCall?,
)
