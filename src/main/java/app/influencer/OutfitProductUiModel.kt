/*
 * Describes one product tile in an outfit, with prices already as display strings and a flag
 * marking a discount.
 */
package app.influencer

import app.analytics4.ProductBundleMetadata

data class OutfitProductUiModel(
    val sku: String,
    val name: String,
    val imageUrl: String?,
    val currentPrice: String,
    val regularPrice: String?,
    val omnibusPrice: String?,
    val isDiscounted: Boolean,
    val analyticsMetadata: ProductBundleMetadata?,
)
