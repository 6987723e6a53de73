/*
 * Gives a margin item an id and a color that may be null.
 */
package app.events

import androidx.compose.ui.graphics.Color as ColorValue

data class Margin(
    override val id: Int,
    val color: ColorValue?,
) :
    Identifiable
