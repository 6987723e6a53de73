package app.ecommerce.ui2

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

/** From the stores list to its map (written from ProductStoresEventHandler; the map screen waits in pending/). */
data class ActionProductStoresToProductStoresMap(val productSku: String) : NavDirections {
    override val actionId: Int get() = R.id.action_product_stores_to_product_stores_map
    override val arguments: Bundle get() = Bundle().apply { putString("productSku", productSku) }
}
