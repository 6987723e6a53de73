/*
 * A TEXT_BANNER cart row that wraps one slim text banner item.
 */
package app.cart6

import app.ui.pagecontainer.TextBannerSlimItem
import com.renneno.ecommerce.ui.modules.cart.CartItemType

public data class TextBanner(
  public val pageContainerItem: TextBannerSlimItem,
) : CartItem(CartItemType.TEXT_BANNER)
