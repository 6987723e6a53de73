/*
 * Directions for the product-to-influencer action, opened as a dialog. The only argument is the
 * product SKU, stored as a string next to the "isDialog" flag. Equality and hashing depend on
 * productSku alone.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ui.pagecontainer.ContainerUtils
import pl.com.renneno.ecommerce.R

internal class ActionProductToProductInfluencer(
  val productSku: String,
) : NavDirections {
  override val actionId: Int = R.id.action_product_to_product_influencer

  override val arguments: Bundle
    get() {
      val result = ContainerUtils.buildFlagBundle("isDialog", true)
      result.putString("productSku", this.productSku)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionProductToProductInfluencer) return false
    if (this.productSku != other.productSku) return false
    return true
  }

  override fun hashCode(): Int {
    var result = productSku.hashCode()
    // Same constant dialog-flag term as in the easter-egg action: 31 times the SKU hash plus 1231.
    result = 31 * result + true.hashCode()
    return result
  }

  override fun toString(): String = "ActionProductToProductInfluencer(productSku=$productSku, isDialog=true)"
}
