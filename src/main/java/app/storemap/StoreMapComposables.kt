/*
 * Shared store map content and store filtering. It holds two prebuilt composable lambdas: one
 * shows the empty-availability view filling the screen, and one shows a full-screen loading
 * indicator. filterStores returns a new list of the stores that pass both a city test and a stock
 * test, kept in input order.
 */
package app.storemap

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.renneno.ecommerce.ui.common.composables.LoadingIndicator
import com.renneno.ecommerce.ui.modules.product.card.stores.showEmptyAvailability
import com.renneno.ecommerce.data.api.enums.StockStatus
import com.renneno.ecommerce.data.api.models.InStoreAvailability

object StoreMapComposables {
    const val zeroIndex: Int = 0

    const val zeroFlags: Int = 0

    val emptyStateContent: ComposableLambda = composableLambdaInstance(
        628788944,
        false,
        @Composable { showEmptyAvailability(isOutOfStock = false, modifier = Modifier.fillMaxSize()) }
    )
    val loadingContent: ComposableLambda = composableLambdaInstance(
        165113811,
        false,
        @Composable { LoadingIndicator(fullScreen = true) }
    )

    // A blank city matches every store; onlyInStock keeps stores with at least one product in stock
    @JvmStatic
    fun filterStores(
        city: String,
        stores: List<InStoreAvailability>,
        onlyInStock: Boolean
    ): ArrayList<InStoreAvailability> {
        val result = ArrayList<InStoreAvailability>()
        for (availability in stores) {
            // The match ignores case, so "rome" matches a store in "Rome". A store with no details
            // or no city is dropped unless the filter is blank.
            val cityMatches = city.isBlank() ||
                availability.storeDetails?.city?.equals(city, ignoreCase = true) == true
            val stockMatches = if (onlyInStock) {
                val products = availability.products
                // When onlyInStock is set, a store whose products list is null is dropped.
                products != null && products.any { it.stockStatus == StockStatus.IN_STOCK }
            } else {
                true
            }
            if (cityMatches && stockMatches) {
                result.add(availability)
            }
        }
        return result
    }
}
