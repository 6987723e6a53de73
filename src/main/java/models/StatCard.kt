package models

import androidx.compose.ui.graphics.Color
import com.renneno.ecommerce.ui.common.utils.TextSource

/** One of the customer's stats on the ski jumping ranking: its name, value, unit, icon and card colour. */
data class StatCard(
    val name: Int,
    val score: String,
    val postfix: TextSource,
    val imageId: Int,
    val colorBackground: Color,
)
