/*
 * Holds what an outfit view shows: title, optional description, background media, product tiles
 * and optional carousel analytics data.
 */
package app.influencer

import app.analytics4.CarouselBundleMetadata

data class InfluencerOutfitUiModel(
    val title: String,
    val description: String?,
    val backgroundMedia: List<ProductInfluencerContent.Media>,
    val products: List<OutfitProductUiModel>,
    val carouselBundleAnalyticsMetadata: CarouselBundleMetadata?,
)
