/*
 * A PERSONALIZATION_ITEM cart row holding a price string and a quantity.
 */
package app.cart6

import com.renneno.ecommerce.ui.modules.cart.CartItemType

public data class PersonalizationItem(
  public val price: String,
  public val quantity: Int,
) : CartItem(CartItemType.PERSONALIZATION_ITEM)
