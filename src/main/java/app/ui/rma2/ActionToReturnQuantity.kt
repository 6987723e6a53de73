/*
 * Navigation action passing a product SKU and a dialog flag that defaults to true, in a Bundle
 * built anew on each read of arguments.
 */
package app.ui.rma2

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

data class ActionToReturnQuantity(
  val productSku: String,
  val isDialog: Boolean = true
) : NavDirections {
  override val actionId: Int = R.id.action_to_returnQuantity

  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putBoolean("isDialog", this.isDialog)
      result.putString("productSku", this.productSku)
      return result
    }
}
