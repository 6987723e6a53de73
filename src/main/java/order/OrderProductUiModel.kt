/*
 * Describes one ordered product for display: identity, image, stock and availability flags,
 * prices, quantity, size, and personalization text and number.
 */
package order

import text.CopyableText

data class OrderProductUiModel(
    val sku: String?,
    val name: String,
    val imageUrl: String?,
    val isBag: Boolean,
    val isOutOfStock: Boolean,
    val isUnavailable: Boolean,
    val price: CopyableText,
    val omnibusPrice: String?,
    val quantity: Int,
    val size: String?,
    val personalizationText: String?,
    val personalizationNumber: String?,
)
