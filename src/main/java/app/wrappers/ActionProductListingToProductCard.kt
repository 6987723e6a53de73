/*
 * Navigation action from the product listing to a product card that carries only the SKU. Every
 * other argument is a fixed value.
 */
package app.wrappers

import android.os.Bundle
import androidx.navigation.NavDirections as NavigationDirections
import app.ui.pagecontainer.ContainerUtils
import pl.com.renneno.ecommerce.R

public data class ActionProductListingToProductCard(
  public val productSku: String?,
) : NavigationDirections {
  public override val actionId: Int =
      R.id.action_product_listing_to_product_card

  public override val arguments: Bundle
    get() {
      // The Bundle starts with showToolbar set to false. The null strings below are still stored
      // under their keys.
      val result = ContainerUtils.buildFlagBundle("showToolbar", false)
      result.putString("productSku", this.productSku)
      result.putString("productSlug", null)
      result.putInt("productId", 0)
      result.putBoolean("isDeeplink", false)
      result.putString("referer_id", null)
      return result
    }

  // Hashes the fixed arguments (showToolbar, productSlug, productId, isDeeplink, refererId) as well
  public override fun hashCode(): Int {
    // The constants only shift the result, so actions with equal productSku always hash equally,
    // in line with equality on productSku alone.
    var result = false.hashCode()
    result = result * 31 + (productSku?.hashCode() ?: 0)
    // The null productSlug adds 0, which leaves only the multiply; the same holds for refererId
    // below.
    result = result * 31
    result = result * 31 + 0.hashCode()
    result = result * 31 + false.hashCode()
    result = result * 31
    return result
  }

  public override fun toString(): String =
      "ActionProductListingToProductCard(showToolbar=false, productSku=" + productSku +
          ", productSlug=null, productId=0, isDeeplink=false, refererId=null)"
}
