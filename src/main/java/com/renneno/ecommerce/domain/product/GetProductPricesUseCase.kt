package com.renneno.ecommerce.domain.product

import com.renneno.ecommerce.data.api.enums.StockStatus
import com.renneno.ecommerce.data.api.models.Price
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.models.ProductPrices

/**
 * The price part of `app/webview/GetProductPricesUseCase` (which waits in pending/: an R8 merge with location, Firebase
 * and subtitle classes): its `computePrices`, under the name the cart calls.
 */
class GetProductPricesUseCase {

    // Picks the regular, current and omnibus prices to show and whether the product counts as discounted.
    fun getPrices(
        product: Product,
        priceInclTax: Price? = product.price?.regularPrice?.amount,
    ): ProductPrices {
        val platformPrice = priceInclTax
        val regularPrice = product.price?.regularPrice?.amount
        val regularPriceValue = regularPrice?.value ?: 0f
        val minimalPriceValue = product.price?.minimalPrice?.amount?.value ?: 0f
        val priceValue = platformPrice?.value ?: 0f

        val tweakedRegularPrice = if (regularPriceValue == 0f && priceValue > regularPriceValue) {
            platformPrice
        } else {
            product.price?.regularPrice?.amount
        }
        val tweakedMinimalPrice = when {
            priceValue != regularPriceValue -> platformPrice
            minimalPriceValue < regularPriceValue -> {
                product.price?.minimalPrice?.amount
            }

            else -> product.price?.regularPrice?.amount
        }

        val omnibusPrice = (product.priceRange?.omnibusPrice?.finalPrice?.takeIf { it.value != null })

        val platformPriceLowerThanRegularPrice =
            (platformPrice?.value ?: 0f) <
                    (product.price?.regularPrice?.amount?.value ?: 0f)

        val isPlatformPriceLowerThanRegularAmount = platformPriceLowerThanRegularPrice ||
                (product.price?.minimalPrice?.amount?.value ?: 0f) <
                (product.price?.regularPrice?.amount?.value ?: 0f)

        return ProductPrices(
            tweakedRegularPrice,
            tweakedMinimalPrice,
            omnibusPrice,
            isPlatformPriceLowerThanRegularAmount,
            product.stockStatus != StockStatus.OUT_OF_STOCK,
        )
    }
}
