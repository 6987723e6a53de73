package navigation

import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant

// The older added-to-cart dialog's navigation states (declared nowhere; written from its lambdas).

/** The add-to-cart error screen of a product. */
data class ErrorState(val productId: Int, val errorCode: Int, val title: String?, val message: String?)

/** The size chooser of a product, answering under [requestKey]. */
data class SizeChooserState(
    val product: Product,
    val selectedVariant: ProductVariant?,
    val addToCart: Boolean,
    val title: String?,
    val quantity: Int,
    val showWardrobeInfo: Boolean,
    val requestKey: String,
)
