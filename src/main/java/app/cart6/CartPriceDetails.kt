/*
 * Holds the discounted cart subtotal and the cheapest shipping price, which may be absent.
 */
package app.cart6

import com.renneno.ecommerce.data.api.models.Price

public data class CartPriceDetails(
  public val subTotalWithDiscounts: Price,
  public val cheapestShipping: Price?,
)
