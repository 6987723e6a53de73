/*
 * An expandable INFO cart row with a text message, a toggle callback and an optional link
 * callback.
 */
package app.cart6

import com.renneno.ecommerce.ui.common.utils.TextSource
import com.renneno.ecommerce.ui.modules.cart.CartItemType

public data class Info(
  public val message: TextSource,
  public val isExpanded: Boolean,
  public val onToggle: () -> Unit,
  public val onLinkClick: (() -> Unit)?,
) : CartItem(CartItemType.INFO)
