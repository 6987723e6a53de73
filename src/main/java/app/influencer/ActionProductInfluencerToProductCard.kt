/*
 * Builds the navigation Bundle for opening a product card, where callers supply only the SKU and
 * every other argument is fixed; each read of arguments makes a new Bundle.
 */
package app.influencer

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

public data class ActionProductInfluencerToProductCard private constructor(
  public val showToolbar: Boolean,
  public val productSku: String?,
  public val productSlug: String?,
  public val productId: Int,
  public val isDeeplink: Boolean,
  public val refererId: String?,
) : NavDirections {
  // Only the product SKU varies; the other arguments keep their fixed values.
  public constructor(productSku: String?) : this(false, productSku, null, 0, false, null)

  public override val actionId: Int = R.id.action_product_influencer_to_product_card

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putBoolean("showToolbar", this.showToolbar)
      result.putString("productSku", this.productSku)
      result.putString("productSlug", this.productSlug)
      // 0 when built through the public constructor.
      result.putInt("productId", this.productId)
      result.putBoolean("isDeeplink", this.isDeeplink)
      // Stored under referer_id, not refererId, so readers must use that key.
      result.putString("referer_id", this.refererId)
      return result
    }
}
