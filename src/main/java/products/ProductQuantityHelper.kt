package products

import com.renneno.ecommerce.data.api.models.Product

object ProductQuantityHelper {
    /** The page's products as they are shown, and how many of them the page adds to the [loadedCount] before it. */
    @JvmStatic
    fun addQuantityBlocks(items: List<Product>, loadedCount: Int): Pair<List<Product>, Int> = items to items.size
}
