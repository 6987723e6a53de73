/*
 * A FRAME cart row with text, an optional image, optional action text and a copy-code flag.
 */
package app.cart6

import com.renneno.ecommerce.ui.modules.cart.CartItemType

public data class Frame(
  public val text: String,
  public val image: String?,
  public val ctaText: String?,
  public val isCopyCodeAction: Boolean,
) : CartItem(CartItemType.FRAME)
