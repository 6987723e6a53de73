/*
 * Action to open one product by its SKU, with optional analytics metadata.
 */
package app.influencer

import app.analytics4.ProductBundleMetadata

internal data class OpenProduct(
    val productSku: String,
    val analyticsMetadata: ProductBundleMetadata?,
) : ProductInfluencerAction
