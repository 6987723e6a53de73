package utils

import androidx.navigation.NavDirections
import app.util.productModel
import com.renneno.ecommerce.data.api.models.Product
import com.renneno.ecommerce.data.api.models.ProductVariant
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await as awaitSingle

/** The add-to-cart refusal (declared nowhere; written from the older added-to-cart dialog): the unavailable-size dialog of the product's variant. */
object AddToCartErrorFactory {
    fun create(product: Product, productVariant: ProductVariant): NavDirections = productModel(product, productVariant)
}

/** Waits for a Single's value, throwing what it failed with. */
suspend fun <T : Any> Single<T>.await(): T = awaitSingle()
