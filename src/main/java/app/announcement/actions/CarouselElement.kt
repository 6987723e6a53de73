/*
 * Holds one carousel entry: a required title, an optional subtitle and image URL, and a mutable
 * list of buttons.
 */
package app.announcement.actions

data class CarouselElement(
        val title:String,
        val subtitle:String?,
        val imageUrl:String?,
        val buttons:java.util.ArrayList<CarouselElementButton>
        ) {
    /**
     * Prints the label Element rather than CarouselElement.
     */
    override fun toString(): String =
        "Element(title=$title, subtitle=$subtitle, imageUrl=$imageUrl, buttons=$buttons)"
}
