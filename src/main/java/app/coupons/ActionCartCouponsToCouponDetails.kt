/*
 * Describes the navigation action from the cart coupons screen to coupon details. It carries one
 * CouponDetailsNavArgs value, which is packed into a new Bundle under the key navArgs each time
 * arguments is read.
 */
package app.coupons

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.ui.modules.account.coupons.details.CouponDetailsNavArgs
import java.io.Serializable
import pl.com.renneno.ecommerce.R

public data class ActionCartCouponsToCouponDetails(
  public val navArgs: CouponDetailsNavArgs,
) : NavDirections {
  public override val actionId: Int = R.id.action_cart_coupons_to_coupon_details

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The test is on the declared class, not on the instance, so every value takes the same
      // branch. Parcelable is checked first, so it wins when the type implements both interfaces.
      if (Parcelable::class.java.isAssignableFrom(CouponDetailsNavArgs::class.java)) {
        result.putParcelable("navArgs", this.navArgs as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(CouponDetailsNavArgs::class.java)) {
        result.putSerializable("navArgs", this.navArgs as Serializable)
      } else {
        throw UnsupportedOperationException(CouponDetailsNavArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
