package state

import com.renneno.ecommerce.data.api.models.Product

/** The older added-to-cart dialog's state (declared nowhere; written from its view model): loading, the products it offers and the product last added. */
data class AddedToCartState(
    val isLoading: Boolean = false,
    val products: List<Product> = emptyList(),
    val product: Product? = null,
)
