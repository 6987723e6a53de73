package app.cart

import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.Product

/*
 * The other version's added-to-cart screen's events (declared nowhere; written from its event dispatch,
 * ui/modules/addedtocart/AddedToCartScreenKtAddedToCartScreen21).
 */
sealed interface UiEvent
object BackClicked : UiEvent
object CartClicked : UiEvent
data class ProductClick(val product: Product?) : UiEvent
data class ToggleProductOnWishlist(val product: Product?, val callback: () -> Unit) : UiEvent
data class AddToCartClick(val product: Product?) : UiEvent

/** Adding a carousel product: its size chooser, whose answer the dialog adds to the cart (as the build's long press). */
class CartCommand(product: Product) : NavDirections by ActionToDrasaRio(product)
