package com.renneno.ecommerce.ui.modules.product.card.influencer

import app.analytics3.PriceFormatter
import app.influencer.InfluencerOutfitUiModel
import app.influencer.OutfitProductUiModel
import app.influencer.ProductInfluencerContent.Image
import app.influencer.ProductInfluencerContent.Video
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductResult

/**
 * The influencer's outfit from the product and its bundle (the lines of `app/credentials/CredentialHelper`'s
 * buildStylizedProduct, which waits in pending/ inside an analytics flags class, in the names the dialog's callers use):
 * only an "influencer_stylization" bundle with the product's enhancement pictures makes one.
 */
object StylizedProductBuilder {
    fun buildStylizedProduct(mainProduct: Product, bundledProductsResult: ProductResult?): InfluencerOutfitUiModel? {
        val safeOutfit = bundledProductsResult?.takeIf { it.productBundleType == "influencer_stylization" && it.items.isNotEmpty() } ?: return null
        val enhancementImages = mainProduct.enhancementImages ?: return null
        val mediaItems = enhancementImages.mapNotNull { it.fileUrl }.map { url ->
            if (url.substringBefore("?").endsWith(".mp4", true)) Video(url) else Image(url)
        }
        // Entries without a fileUrl are skipped, so a list holding only such entries still yields null here.
        if (mediaItems.isEmpty()) return null
        val products = safeOutfit.items.map { item ->
            val regular = item.price?.regularPrice?.amount?.value ?: 0f
            // Without a minimal price, the regular price is used, giving a discount of 0.
            val minimal = item.price?.minimalPrice?.amount?.value ?: regular
            // A minimal price above the regular one would make the discount negative, so it is clamped to 0.
            val discount = ((regular - minimal) / regular * 100).toInt().coerceAtLeast(0)
            // Old and omnibus prices are shown only when a real discount exists and promotions are allowed for the item.
            val isSalable = discount > 0 && item.isPromoAllowed
            OutfitProductUiModel(
                sku = item.sku,
                name = item.name.orEmpty(),
                imageUrl = item.image?.url,
                currentPrice = (PriceFormatter.minimalPrice(item) ?: PriceFormatter.regularPrice(item))?.let { PriceFormatter.format(it) }.orEmpty(),
                regularPrice = if (isSalable) PriceFormatter.regularPrice(item)?.let { PriceFormatter.format(it) } else null,
                omnibusPrice = if (isSalable) PriceFormatter.omnibusPrice(item)?.let { PriceFormatter.format(it) } else null,
                isDiscounted = isSalable,
                analyticsMetadata = item.cachedDetails,
            )
        }
        return InfluencerOutfitUiModel(
            title = safeOutfit.productBundleName.orEmpty(),
            description = mainProduct.enhancementDescription,
            backgroundMedia = mediaItems,
            products = products,
            carouselBundleAnalyticsMetadata = safeOutfit.clientState,
        )
    }
}
