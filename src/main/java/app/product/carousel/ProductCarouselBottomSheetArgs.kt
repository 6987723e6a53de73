/*
 * Holds the typed arguments of the product carousel bottom sheet and rebuilds them from a Bundle.
 * fromBundle fills absent optional keys with defaults and rejects a Bundle that lacks referer_id.
 */
package app.product.carousel

import android.os.Bundle
import androidx.navigation.NavArgs
import pl.com.renneno.ecommerce.R

data class ProductCarouselBottomSheetArgs(
    val productId: Int,
    val dialogTitle: Int,
    val refererId: String?,
    val queryLink: String?,
    val bundleSku: String?,
    val productSku: String?,
    val isDialog: Boolean,
) : NavArgs {

    // equals, hashCode and toString follow the argument order of the navigation graph
    override fun hashCode(): Int {
        // Covers all seven properties that equals compares, so equal instances hash equally; a
        // null string adds 0.
        var result = refererId?.hashCode() ?: 0
        result = result * 31 + isDialog.hashCode()
        result = result * 31 + (queryLink?.hashCode() ?: 0)
        result = result * 31 + (bundleSku?.hashCode() ?: 0)
        result = result * 31 + productId.hashCode()
        result = result * 31 + (productSku?.hashCode() ?: 0)
        result = result * 31 + dialogTitle.hashCode()
        return result
    }

    override fun toString(): String =
        "ProductCarouselBottomSheetArgs(refererId=$refererId, isDialog=$isDialog, queryLink=$queryLink, bundleSku=$bundleSku, productId=$productId, productSku=$productSku, dialogTitle=$dialogTitle)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductCarouselBottomSheetArgs {
            // Set before any read so that values in the Bundle are unparcelled with this class's
            // loader.
            bundle.classLoader = ProductCarouselBottomSheetArgs::class.java.classLoader
            // With only referer_id present, this yields productId -1, the default title resource,
            // isDialog true and null for the other strings. A referer_id key holding null is
            // accepted as null, while a missing referer_id throws.
            return ProductCarouselBottomSheetArgs(
                productId = if (bundle.containsKey("productId")) bundle.getInt("productId") else -1,
                dialogTitle = if (bundle.containsKey("dialogTitle")) bundle.getInt("dialogTitle") else R.string.product_carousel_bottom_sheet_title,
                refererId = if (bundle.containsKey("referer_id")) bundle.getString("referer_id") else throw java.lang.IllegalArgumentException("Required argument \"referer_id\" is missing and does not have an android:defaultValue"),
                queryLink = if (bundle.containsKey("queryLink")) bundle.getString("queryLink") else null,
                bundleSku = if (bundle.containsKey("bundleSku")) bundle.getString("bundleSku") else null,
                productSku = if (bundle.containsKey("productSku")) bundle.getString("productSku") else null,
                isDialog = if (bundle.containsKey("isDialog")) bundle.getBoolean("isDialog") else true,
            )
        }
    }
}
