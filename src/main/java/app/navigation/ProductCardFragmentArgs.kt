/*
 * Holds the arguments of the product card screen, and fromBundle rebuilds them from a Bundle,
 * using a default for each key that is absent.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProductCardFragmentArgs(
    val showToolbar: Boolean,
    val productSku: String?,
    val productSlug: String?,
    val productId: Int,
    val isDeeplink: Boolean,
    val refererId: String?
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductCardFragmentArgs {
            // Sets the class loader before reading, so any unparceling of the bundle's contents
            // uses this class's loader.
            bundle.setClassLoader(ProductCardFragmentArgs::class.java.classLoader)

            val showToolbar = if (bundle.containsKey("showToolbar"))
                bundle.getBoolean("showToolbar") else false
            val productSku = if (!bundle.containsKey("productSku")) null else bundle.getString("productSku")
            val productSlug = if (!bundle.containsKey("productSlug")) null else bundle.getString("productSlug")
            // A missing key gives productId 0 and false flags, while missing string keys give
            // null.
            val productId = if (!bundle.containsKey("productId")) 0 else bundle.getInt("productId")
            val isDeeplink = if (!bundle.containsKey("isDeeplink")) false else bundle.getBoolean("isDeeplink")
            // The referer id is read from the key referer_id, unlike the camel-case keys above.
            val refererId = if (!bundle.containsKey("referer_id")) null else bundle.getString("referer_id")

            return ProductCardFragmentArgs(showToolbar, productSku, productSlug, productId, isDeeplink, refererId)
        }
    }
}
