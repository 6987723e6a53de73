/*
 * Navigation action to the invoice-address destination. It carries an optional CartAddress under
 * the key cartAddress plus a showToolbar entry that is always false. Equality and hashing vary
 * only with the address.
 */
package app.cart2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.CartAddress
import java.io.Serializable
import pl.com.renneno.ecommerce.R

public class ActionToCartInvoiceAddress(
  public val cartAddress: CartAddress?,
) : NavDirections {
  public override val actionId: Int = R.id.action_to_cart_invoice_address
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(CartAddress::class.java)) {
        // A null address still goes in under cartAddress, stored as a null value, so the key is
        // present either way.
        result.putParcelable("cartAddress", this.cartAddress as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(CartAddress::class.java)) {
        result.putSerializable("cartAddress", this.cartAddress as Serializable?)
      } else {
        // This is reached only if CartAddress implements neither interface. It is thrown when
        // arguments is read.
        throw UnsupportedOperationException(CartAddress::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // showToolbar is not a constructor parameter, so every instance writes false here.
      result.putBoolean("showToolbar", false)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionToCartInvoiceAddress) return false
    if (this.cartAddress != other.cartAddress) return false
    return true
  }

  public override fun hashCode(): Int {
    // A null address hashes to 0, giving 31 * 0 + 1237 = 1237 once the constant false term is
    // added.
    var result = cartAddress?.hashCode() ?: 0
    result = 31 * result + false.hashCode()
    return result
  }

  public override fun toString(): String {
    return "ActionToCartInvoiceAddress(cartAddress=$cartAddress, showToolbar=${false})"
  }
}
