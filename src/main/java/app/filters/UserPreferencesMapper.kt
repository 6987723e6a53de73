/*
 * Builds a ColorItemState from a UserPreferences record, parsing the swatch into a colour only
 * when the slug isn't "no_color" and the swatch contains a "#".
 */
package app.filters

import util.ColorParser
import com.renneno.ecommerce.data.api.models.UserPreferences

object UserPreferencesMapper {

    fun UserPreferences.toUiModel(): ColorItemState {
        val isCleared = slug == "no_color"
        // A cleared item is never flagged as missing hex, even when its swatch data is null.
        val isMissingHex = !isCleared && (swatchData == null || (!swatchData.contains("#")))

        val value = if (isCleared) {
            null
        } else if (isMissingHex) {
            null
        } else {
            swatchData?.let { ColorParser.parse(it) }
        }

        return ColorItemState(
            name = label.orEmpty(),
            value = value,
            isMissingHex = isMissingHex,
            isCleared = isCleared,
            id = this.id
        )
    }
}
