/*
 * Flips the tile button's selection at once and disables it, then asks the item to toggle the
 * wishlist for its product. The callback resets selection from the item's wishlist state and
 * re-enables the button.
 */
package app.ui

import android.view.View
import app.databinding.ProductCarouselBinding as ProductTileBinding
import app.ui.pagecontainer.PlayWithColorsItem as ProductTileItem

class WishlistToggleClickListener(
    @JvmField val card: ProductTileBinding,
    @JvmField val viewModel: ProductTileItem,
    @JvmField val isLiked: Boolean
) : View.OnClickListener {

    override fun onClick(v: View?) {
        card.closeButton.apply {
            isSelected = !isLiked
            isEnabled = false
        }
        // With a null product, id 0 is checked in the callback.
        viewModel
            .onWishlistToggleClick
            .invoke(
                viewModel.product,
                { card.closeButton.isSelected = viewModel.isProductOnWishlist(viewModel.product?.id ?: 0); card.closeButton.isEnabled = true }
            )
    }
}
