package util

import androidx.compose.ui.graphics.Color
import com.renneno.ecommerce.data.api.adapters.ColorAdapter

/**
 * Reads a hex colour from the backend ("#RRGGBB", "#AARRGGBB") by the same rule as the JSON adapter; null when it is
 * missing or not a colour.
 */
object ColorParser {
    fun parse(hex: String?): Color? = ColorAdapter().hexColorFromJson(hex)?.let { Color(it) }
}
