/*
 * Carries the navigation action to order details and packs its six values into a Bundle under
 * fixed string keys.
 */
package app.cart.success

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

data class ActionCartSuccessToOrderDetails(
  @JvmField val isOfflineOrder: Boolean = false,
  @JvmField val orderId: String,
  @JvmField val showNavBar: Boolean = false,
  @JvmField val showToolbar: Boolean = false,
  @JvmField val guestRmaToken: String? = null,
  @JvmField val guestRmaEmail: String? = null,
) : NavDirections {
  override val actionId: Int get() = R.id.action_cart_success_to_order_details

  /**
   * Builds a new Bundle on every read, so no caller shares one; a null guest token or email is
   * still stored under its key.
   */
  override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("showNavBar", this.showNavBar)
      result.putBoolean("showToolbar", this.showToolbar)
      result.putBoolean("isOfflineOrder", this.isOfflineOrder)
      result.putString("orderId", this.orderId)
      result.putString("guestRmaToken", this.guestRmaToken)
      result.putString("guestRmaEmail", this.guestRmaEmail)
      return result
    }
}
