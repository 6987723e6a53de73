package app.events

import colors.ColorValue

/**
 * Spacer entry; a null color means no color is given for it.
 */
data class Margin(
    override val id: Int,
    val color: ColorValue?,
) :
    Identifiable
