/*
 * Reads the cart success screen's arguments out of a Bundle, checking each required key and
 * rejecting nulls where the field type is non-null. fromBundle does the work; fromSavedStateHandle
 * copies every saved-state entry into a Bundle and calls it, so both paths fail the same way on
 * bad input.
 */
package app.cart.success

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import com.renneno.ecommerce.data.api.models.PaymentRequest
import com.renneno.ecommerce.ui.modules.orderpayment.OrderPaymentSource
import java.io.Serializable
import androidx.navigation.NavArgs

data class CartSuccessFragmentArgs(
  @JvmField val email: String?,
  @JvmField val paymentRequest: PaymentRequest,
  @JvmField val paymentSource: OrderPaymentSource,
  @JvmField val showToolbar: Boolean,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CartSuccessFragmentArgs {
      // Sets the class loader before any read so that the Parcelable or Serializable values below
      // can be restored as this app's classes.
      bundle.setClassLoader(CartSuccessFragmentArgs::class.java.classLoader)
      // showToolbar is the only optional argument; when its key is absent it falls back to false.
      val _showToolbar: Boolean
      if (bundle.containsKey("showToolbar")) {
        _showToolbar = bundle.getBoolean("showToolbar")
      } else {
        _showToolbar = false
      }
      // The email key must be present, but its value may be null; only a missing key throws.
      val _email : String?
      if (bundle.containsKey("email")) {
        _email = bundle.getString("email")
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      val _paymentRequest : PaymentRequest?
      if (bundle.containsKey("paymentRequest")) {
        // This check depends only on the class, so in a given build it either always passes or
        // always throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(PaymentRequest::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentRequest::class.java)) {
          _paymentRequest = bundle.get("paymentRequest") as PaymentRequest?
        } else {
          throw UnsupportedOperationException(PaymentRequest::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here, unlike email, because the field
        // is non-null.
        if (_paymentRequest == null) {
          throw  IllegalArgumentException("Argument \"paymentRequest\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentRequest\" is missing and does not have an android:defaultValue")
      }
      val _paymentSource : OrderPaymentSource?
      if (bundle.containsKey("paymentSource")) {
        if (Parcelable::class.java.isAssignableFrom(OrderPaymentSource::class.java) ||
            Serializable::class.java.isAssignableFrom(OrderPaymentSource::class.java)) {
          _paymentSource = bundle.get("paymentSource") as OrderPaymentSource?
        } else {
          throw UnsupportedOperationException(OrderPaymentSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (_paymentSource == null) {
          throw  IllegalArgumentException("Argument \"paymentSource\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"paymentSource\" is missing and does not have an android:defaultValue")
      }
      // Every required key has been checked by this point, so a bundle holding only showToolbar
      // never gets here.
      return CartSuccessFragmentArgs(email = _email, paymentRequest = _paymentRequest,
          paymentSource = _paymentSource, showToolbar = _showToolbar)
    }

    /** The same checks on the view model's saved state, which holds the destination's arguments. */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CartSuccessFragmentArgs =
      fromBundle(bundleOf(*savedStateHandle.keys().map { it to savedStateHandle.get<Any?>(it) }.toTypedArray()))
  }
}
