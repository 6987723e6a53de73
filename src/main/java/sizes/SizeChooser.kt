package sizes

import com.renneno.ecommerce.data.api.models.CartProduct
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant

/*
 * The newer size chooser's names (product/sizechooser/SizeChooserViewModel; declared nowhere, written from it).
 */

/** The chooser's arguments: the product, the size already chosen, the caller's request code, shown as a dialog, the cart line whose size changes. */
data class SizeChooserArgs(
    val product: Product,
    val selectedVariant: ProductVariant?,
    val requestCode: Int,
    val isDialog: Boolean,
    val cartProduct: CartProduct?,
)

/** A size's row: its label, whether it is the chosen one, in stock or sold out, and what a tap does. */
data class SizeItem(
    val variant: ProductVariant,
    val label: String,
    val isSelected: Boolean,
    val isAvailable: Boolean,
    val isOutOfStock: Boolean,
    val onVariantClicked: (ProductVariant) -> Unit,
)

/** The size chosen, handed back to the caller with its request code (and the cart line it changes). */
data class SizeSelectedAction(
    val product: Product,
    val cartProduct: CartProduct?,
    val variant: ProductVariant,
    val requestCode: Int,
)

/** A sold-out size's way on (product, toolbar elevated, the size, no chooser): the availability notice's action. */
typealias SizeUnavailableAction = drasario.ActionToAvailabilityNotify
