/*
 * Navigation action to the cart overview addresses destination, passing a non-null mode under the
 * key mode. Equality, hashing and the string form depend only on that mode.
 */
package app.cart2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.ui.modules.cart.overview.addresses.CartOverviewAddressesMode
import java.io.Serializable
import pl.com.renneno.ecommerce.R

public class ActionToCartOverviewAddresses(
  public val mode: CartOverviewAddressesMode,
) : NavDirections {
  public override val actionId: Int = R.id.action_to_cart_overview_addresses
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // If CartOverviewAddressesMode is an enum, it is Serializable, because every Java enum is.
      // In that case the second branch stores it.
      if (Parcelable::class.java.isAssignableFrom(CartOverviewAddressesMode::class.java)) {
        result.putParcelable("mode", this.mode as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CartOverviewAddressesMode::class.java)) {
        result.putSerializable("mode", this.mode as Serializable)
      } else {
        // This is thrown when arguments is read, and only if the mode type is neither Parcelable
        // nor Serializable.
        throw UnsupportedOperationException(CartOverviewAddressesMode::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionToCartOverviewAddresses) return false
    if (this.mode != other.mode) return false
    return true
  }

  /**
   * Equal modes give equal hashes, matching equals, which compares only mode.
   */
  public override fun hashCode(): Int {
    return mode.hashCode()
  }

  public override fun toString(): String {
    return "ActionToCartOverviewAddresses(mode=$mode)"
  }
}
