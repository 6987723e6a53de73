/*
 * One stat card: an Int title and icon, a string value, a TextSource unit and a background colour.
 */
package ranking

import androidx.compose.ui.graphics.Color
import com.renneno.ecommerce.ui.common.utils.TextSource

data class StatCardData(
    val title: Int,
    val value: String,
    val unit: TextSource,
    val icon: Int,
    val backgroundColor: Color
)
