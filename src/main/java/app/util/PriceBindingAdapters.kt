package app.util

import androidx.compose.ui.text.AnnotatedString
import com.renneno.ecommerce.data.models.ProductPrices
import util.priceAnnotatedString

/** Price texts of the product screens (declared nowhere; written from its callers). */
object PriceBindingAdapters {
    /** The price to pay, and after it the regular price struck through when the product is discounted and may be. */
    @JvmStatic
    fun priceText(prices: ProductPrices, isPromoAllowed: Boolean): AnnotatedString =
        if (isPromoAllowed && prices.isDiscounted && prices.minimal != null) priceAnnotatedString(prices.minimal, prices.regular)
        else priceAnnotatedString(prices.regular ?: prices.minimal, null)
}
