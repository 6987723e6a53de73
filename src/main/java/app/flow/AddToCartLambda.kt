package app.flow

import androidx.compose.runtime.MutableState
import com.renneno.ecommerce.data.api.models.Product

/**
 * A product button's click (declared nowhere; written from `app/deliverypoints/ScreenContentLambda`'s product buttons):
 * hands the product to [onClick], whose done callback flips [isOnWishList] (the state the button's heart shows).
 * [state] and [kind] are kept as the call passes them; nothing says what they change.
 */
class AddToCartLambda(
    val onClick: (Product, () -> Unit) -> Unit,
    val product: Product,
    val isOnWishList: MutableState<Boolean>,
    val state: MutableState<Any?>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onClick(product) { isOnWishList.value = !isOnWishList.value }
    }
}
