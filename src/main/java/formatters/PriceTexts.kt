package formatters

import android.content.Context
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.ui.modules.product.listing.composables.PriceDisplayMode
import formatting.formatPrice
import pl.com.renneno.ecommerce.R
import pricing.ProductPrices

/** The tile's price (declared nowhere; written from the tile's call): the price it sells at, or the regular one where no promotion is allowed. */
fun buildPriceText(prices: ProductPrices, mode: PriceDisplayMode): String =
    formatPrice(if (mode == PriceDisplayMode.PROMOTIONAL) prices.current else prices.regular)

/** The lowest price of the last 30 days, as the tile's small print says it; null where the product has none. */
fun buildOmnibusPriceText(product: Product, context: Context): String? =
    product.priceRange?.omnibusPrice?.finalPrice?.takeIf { it.value != null }
        ?.let { "${context.getString(R.string.product_omnibus_price)}: ${formatPrice(it)}" }
