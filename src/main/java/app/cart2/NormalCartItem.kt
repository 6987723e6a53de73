/*
 * Models an ordinary product line of the cart, one kind of CartEntryPoint.
 */
package app.cart2

import com.renneno.ecommerce.data.api.models.ImageUrl
import com.renneno.ecommerce.data.models.ProductPrices

/**
 * Only prices is a required object; the text and image fields may be null.
 */
internal data class Normal(
    val name: String?,
    val thumb: ImageUrl?,
    val quantity: Int,
    val size: String?,
    val prices: ProductPrices,
    val isFuel: Boolean,
    val isPromoAllowed: Boolean,
    val isOutOfStock: Boolean,
    val isPersonalized: Boolean,
    val personalizationText: String?,
    val personalizationNumber: String?,
) : CartEntryPoint
