/*
 * Carries the navigation action to registration, with isMainGraph true and the other flags false
 * unless the caller overrides them.
 */
package app.cart.success

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

data class ActionToRegistration(
  @JvmField val isMainGraph: Boolean = true,
  @JvmField val guestEmailAfterOrder: String?,
  @JvmField val isSkipToCard: Boolean = false,
  @JvmField val showToolbar: Boolean = false,
) : NavDirections {
  override val actionId: Int get() = R.id.action_to_registration

  /**
   * guestEmailAfterOrder has no default and may be null; a null is still stored under its key.
   */
  override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isMainGraph", this.isMainGraph)
      result.putString("guestEmailAfterOrder", this.guestEmailAfterOrder)
      result.putBoolean("isSkipToCard", this.isSkipToCard)
      result.putBoolean("showToolbar", this.showToolbar)
      return result
    }
}
