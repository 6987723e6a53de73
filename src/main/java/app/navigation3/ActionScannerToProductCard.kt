/*
 * Navigation directions from the scanner to a product card, carrying only a product SKU. The
 * bundle starts as a flag bundle with showToolbar=false and adds fixed defaults for slug, id,
 * deeplink flag and referer, so productSku is the one value that varies. equals, hashCode and
 * toString follow the same view.
 */
package app.navigation3

import android.os.Bundle
import app.ui.avatar.hashCombine
import app.ui.pagecontainer.ContainerUtils
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

class ActionScannerToProductCard(
    val productSku: String?,
) : NavDirections {

    override val actionId: Int get() =
        R
            .id
            .action_scanner_to_product_card

    /**
     * A fresh Bundle is built on each read.
     */
    override val arguments: Bundle get() {
        val bundle = ContainerUtils.buildFlagBundle("showToolbar", false)
        bundle.putString("productSku", this.productSku)
        bundle.putString("productSlug", null)
        bundle.putInt("productId", 0)
        bundle.putBoolean("isDeeplink", false)
        bundle.putString(
            "referer_id",
            null,
        )
        return bundle
    }

    override fun equals(p0: Any?): Boolean {
        if (this === p0) {
            return true
        }
        return if (p0 !is ActionScannerToProductCard) {
            false
        } else {
            // Only productSku is compared, since every other argument is constant.
            this.productSku == p0.productSku
        }
    }

    override fun hashCode(): Int {
        // false.hashCode() is 1237, so seed is 38347. For a null SKU the inner value is (38347 +
        // 0) * 961 = 36851467 before hashCombine, so all null-SKU directions hash alike, matching
        // equals.
        val seed = false.hashCode() * 31
        return hashCombine(
            hashCombine(
                0,
                (
                    seed +
                        (
                            if (this.productSku == null) {
                                0
                            } else {
                                this.productSku.hashCode()
                            }
                        )
                ) * 961,
                31,
            ),
            31,
            false,
        )
    }

    override fun toString(): String =
        "ActionScannerToProductCard(showToolbar=false, productSku=" +
            this.productSku +
            ", productSlug=null, productId=0, isDeeplink=false, refererId=null)"
}
