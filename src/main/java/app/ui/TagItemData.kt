/*
 * Describes one tag: its element id, title, two background colours and text colour.
 */
package app.ui

import androidx.compose.ui.graphics.Color as ColorValue

data class TagItemData(
    val elementId: Int,
    val title: String,
    val primaryBackgroundColor: ColorValue,
    val secondaryBackgroundColor: ColorValue,
    val textColor: ColorValue,
)
