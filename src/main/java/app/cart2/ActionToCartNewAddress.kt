/*
 * Navigation action to the new-address destination. It carries an optional CartAddress under
 * addressToEdit and a showToolbar entry that is always false. Equality and hashing depend only on
 * that address.
 */
package app.cart2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.CartAddress
import java.io.Serializable
import pl.com.renneno.ecommerce.R

public class ActionToCartNewAddress(
  public val addressToEdit: CartAddress?,
) : NavDirections {
  public override val actionId: Int = R.id.action_to_cart_new_address
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Parcelable is tried first, then Serializable. If CartAddress is neither, nothing is
      // written under addressToEdit and only showToolbar is set.
      if (Parcelable::class.java.isAssignableFrom(CartAddress::class.java)) {
        result.putParcelable("addressToEdit", this.addressToEdit as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(CartAddress::class.java)) {
        result.putSerializable("addressToEdit", this.addressToEdit as Serializable?)
      }
      result.putBoolean("showToolbar", false)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionToCartNewAddress) return false
    if (this.addressToEdit != other.addressToEdit) return false
    return true
  }

  public override fun hashCode(): Int {
    // A null address hashes to 0. The constant false term then adds the same 1237 to every
    // instance.
    var result = addressToEdit?.hashCode() ?: 0
    result = 31 * result + false.hashCode()
    return result
  }

  public override fun toString(): String {
    return "ActionToCartNewAddress(addressToEdit=$addressToEdit, showToolbar=${false})"
  }
}
