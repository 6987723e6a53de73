/*
 * Fills a data-bound product layout for a single Product. Mode 0 fills the product subitem page
 * binding, and any other mode fills the product details binding. Each branch binds the product,
 * sets a ComposeView's content to a ProductCardLambda, and attaches click listeners that carry the
 * product to the given callbacks. Wishlist or favourite selection is read from isSelected once at
 * bind time and passed into FavouriteClickListener together with the function itself.
 */
package app.ui

import app.databinding.ProductDetailsBinding2
import app.databinding.ProductSubitemBinding
import app.databinding.ProductSubitemPageBinding
import com.renneno.ecommerce.data.api.models.Product
import products.ProductQuantityHelper

class ProductCardBindingLambda(
    product: Product,
    isSelected: Function1<Product, Boolean>,
    onAction: Function1<Product, Unit>,
    onCartClick: Function1<Product, Unit>,
    onItemClick: Function2<Product, Boolean, Unit>,
    mode: Int,
) : Function1<Any, Unit> {

    val product: Product = product
    val isSelected: Function1<Product, Boolean> = isSelected
    val onAction: Function1<Product, Unit> = onAction
    val onCartClick: Function1<Product, Unit> = onCartClick
    val onItemClick: Function2<Product, Boolean, Unit> = onItemClick
    val mode: Int = mode

    /**
     * The binding's runtime type must match mode, otherwise the cast throws a ClassCastException.
     */
    override operator fun invoke(binding: Any) {
        when (mode) {
            0 -> {
                val productSubitemBinding = binding as ProductSubitemBinding
                // 0 is View.VISIBLE, so the row is shown again even if it was hidden before.
                productSubitemBinding.root.visibility = 0
                val productSubitemPageBinding = productSubitemBinding as ProductSubitemPageBinding
                productSubitemPageBinding.product = product
                // The dirty bit is raised under the binding's lock before notify and rebind so the
                // pending rebind includes the product; each property uses its own bit (1, 4, 2).
                synchronized(productSubitemPageBinding) {
                    productSubitemPageBinding.dirtyFlags = productSubitemPageBinding.dirtyFlags or 1L
                }
                productSubitemPageBinding.notifyPropertyChanged(59)
                productSubitemPageBinding.requestRebind()
                // Flushing here applies the product to the views right away, before the Compose
                // content and the listeners are set.
                productSubitemBinding.executePendingBindings()
                val composeView = productSubitemBinding.composeView
                composeView.setContent(
                    androidx.compose.runtime.internal.a_2(ProductCardLambda(product, 1), 1554972083, true),
                )
                productSubitemPageBinding.containerClickListener = ProductClickListener(onAction, product, 0)
                synchronized(productSubitemPageBinding) {
                    productSubitemPageBinding.dirtyFlags = productSubitemPageBinding.dirtyFlags or 4L
                }
                productSubitemPageBinding.notifyPropertyChanged(57)
                productSubitemPageBinding.requestRebind()
                productSubitemPageBinding.wishListClickListener = ProductClickListener(onCartClick, product, 1)
                synchronized(productSubitemPageBinding) {
                    productSubitemPageBinding.dirtyFlags = productSubitemPageBinding.dirtyFlags or 2L
                }
                productSubitemPageBinding.notifyPropertyChanged(54)
                productSubitemPageBinding.requestRebind()
                // The selection is read once here; the button state and the listener both start
                // from this snapshot.
                val selected = isSelected.invoke(product) as Boolean
                productSubitemBinding.wishListButton.setSelected(selected)
                productSubitemBinding.wishListButton.setOnClickListener(
                    FavouriteClickListener(productSubitemBinding, onItemClick, product, selected, isSelected, 0),
                )
            }
            else -> {
                val productDetailsBinding = binding as ProductDetailsBinding2
                val quantity = ProductQuantityHelper.quantityOf(product)
                val isSelectedValue = isSelected.invoke(product) as Boolean
                // The favourite flag follows the cart quantity, so a quantity of 0 leaves it
                // false.
                productDetailsBinding.setFavorite(quantity > 0)
                val cartButton = productDetailsBinding.productCategorySmallItemCart
                val favoriteButton = productDetailsBinding.favoriteButton
                productDetailsBinding.setProduct(product)
                productDetailsBinding.executePendingBindings()
                productDetailsBinding.root.setOnClickListener(ProductClickListener(onAction, product, 2))
                productDetailsBinding.imageView.setOnClickListener(ProductClickListener(onAction, product, 3))
                // 8 is View.GONE, so the carousel is always hidden in this layout.
                productDetailsBinding.productCategorySmallItemCarousel.setVisibility(8)
                favoriteButton.setSelected(isSelectedValue)
                cartButton.setOnClickListener(ProductClickListener(onCartClick, product, 4))
                val variants = product.variants
                // The cart button shows only when the product has a non-empty variants list and is
                // not expanded; two variants with isExpanded false give VISIBLE, while a null or
                // empty list gives GONE.
                cartButton.setVisibility(
                    if (!variants.isNullOrEmpty() && !product.isExpanded) 0 else 8,
                )
                favoriteButton.setOnClickListener(
                    FavouriteClickListener(productDetailsBinding, onItemClick, product, isSelectedValue, isSelected, 1),
                )
                productDetailsBinding.composeView.setContent(
                    androidx.compose.runtime.internal.a_2(ProductCardLambda(product, 5), 398772032, true),
                )
            }
        }
    }
}
