/*
 * Display data for one wardrobe product; sku and name are required, while price, imageUrl and size
 * may be null.
 */
package app.compose.wardrobe

import androidx.compose.ui.text.AnnotatedString

data class WardrobeProductUiModel(
    val sku: String,
    val name: String,
    val price: AnnotatedString?,
    val imageUrl: String?,
    val isOutOfStock: Boolean,
    val quantity: Int,
    val size: String?,
    val isAvailable: Boolean,
)
