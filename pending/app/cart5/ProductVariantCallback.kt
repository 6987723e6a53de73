/*
 * Sends analytics for the first product of a response, paired with the variant whose product SKU
 * matches the stored sku.
 */
package app.cart5

import com.renneno.ecommerce.analytics.AnalyticsScreenName
import com.renneno.ecommerce.data.api.enums.QuarticonFrameType
import com.renneno.ecommerce.data.api.models.FlareonResponse
import com.renneno.ecommerce.data.api.models.ProductResult
import com.renneno.ecommerce.data.repositories.CartRepository
import d60.b_2

class ProductVariantCallback(
    val repository: CartRepository, val frameType: QuarticonFrameType, val screenName: AnalyticsScreenName, val sku: String
): b_2<FlareonResponse<ProductResult>> {
    override fun accept(response: FlareonResponse<ProductResult>) {
        // Nothing is tracked if data or items is null or items is empty; with no SKU match the
        // variant passed is null.
        response.data?.items?.firstOrNull()?.let { product ->
            repository.analytics.trackProduct(
                product,
                product.variants?.find { variant -> variant.product?.sku == sku },
                frameType,
                screenName
            )
        }
    }
}
