/*
 * Pairs an icon button model with an id; equality compares both fields.
 */
package app.events

import app.ui.IconButtonUiModel

data class IconButton(
    override val id: Int,
    val model: IconButtonUiModel,
) : Identifiable
