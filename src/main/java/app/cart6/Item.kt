/*
 * An ITEM cart row for one cart product. It pairs the product with its prices, stock flags,
 * selected color, size and quantity, personalization text and number, and checkbox and animation
 * state. Every row action is a callback that receives the CartProduct, except onAnimationShown,
 * which takes no argument.
 */
package app.cart6

import com.renneno.ecommerce.data.api.models.CartProduct
import com.renneno.ecommerce.data.models.ProductPrices
import com.renneno.ecommerce.ui.modules.cart.CartItemType

public data class Item(
    public val id: Int,
    public val item: CartProduct,
    public val prices: ProductPrices,
    public val isOutOfStock: Boolean,
    public val isSizeOutOfStock: Boolean,
    public val selectedColor: String?,
    public val selectedSize: String?,
    public val selectedQuantity: Int?,
    public val shouldShowAnimation: Boolean,
    public val isCheckBoxVisible: Boolean = true,
    public val isChecked: Boolean,
    public val personalizationText: String?,
    public val personalizationNumber: String?,
    public val onCheckBoxClick: (CartProduct) -> Unit,
    public val onItemClick: (CartProduct) -> Unit,
    public val onQuantityChange: (CartProduct) -> Unit,
    public val onSizeChange: (CartProduct) -> Unit,
    public val onMoveToWishlist: (CartProduct) -> Unit,
    public val onSimilarClick: (CartProduct) -> Unit,
    public val onRemove: (CartProduct) -> Unit,
    public val onAnimationShown: () -> Unit,
) : CartItem(CartItemType.ITEM)
