package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

/** From the product card to the stores that hold the product (written from the card's ApplyEvent branch and ProductStoresFragmentArgs). */
data class ActionProductToProductStores(val productSku: String) : NavDirections {
    override val actionId: Int get() = R.id.action_product_to_product_stores
    override val arguments: Bundle get() = Bundle().apply { putString("productSku", productSku) }
}
