package app.ui.model

import androidx.compose.ui.graphics.Color

import com.renneno.ecommerce.ui.common.utils.TextSource

data class ProductBadgeUiModel(
    val text: TextSource,
    val textColor: Color,
    val backgroundColor: Color,
    val backgroundGradient: List<Long>?
)
