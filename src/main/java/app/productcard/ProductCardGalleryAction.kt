/*
 * Works as a no-argument action over the gallery fragment. Variant 0 returns the fragment's
 * default ViewModel factory; any other variant calls navigateUp on its nav controller, ignores the
 * result and returns Unit.
 */
package app.productcard

import androidx.navigation.fragment.NavHostFragment as CouponDuplicateFragmentAccess
import com.renneno.ecommerce.ui.modules.product.card.gallery.ProductCardGalleryFragment

class ProductCardGalleryAction(
    val fragment: ProductCardGalleryFragment,
    val variant: Int,
) : () -> Any {
    override fun invoke(): Any =
        if (variant == 0) {
            fragment
                .defaultViewModelProviderFactory
        } else {
            CouponDuplicateFragmentAccess.findNavController(fragment).navigateUp()
            Unit
        }
}
