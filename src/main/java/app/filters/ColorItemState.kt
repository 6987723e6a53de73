package app.filters

import androidx.compose.ui.graphics.Color

/**
 * One colour preference as the filters dashboard lists it (declared nowhere; written from UserPreferencesMapper and the
 * dashboard's FilterItem): a swatch without a hex value is drawn as the multicolour image, "no colour" as a crossed box.
 */
data class ColorItemState(
    val name: String,
    val value: Color?,
    val isMissingHex: Boolean,
    val isCleared: Boolean,
    val id: Int,
) {
    val color: Color? get() = value
    val isMulticolor: Boolean get() = isMissingHex
    val isSelected: Boolean get() = isCleared
}
