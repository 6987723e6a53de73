/*
 * Describes navigation from loyalty card personalization to coupon details, carrying one
 * CouponDetailsNavArgs value under the key "navArgs".
 */
package app.loyalty.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.ui.modules.account.coupons.details.CouponDetailsNavArgs
import java.io.Serializable
import pl.com.renneno.ecommerce.R

data class ActionLoyaltyCardPersonalizationToCouponDetails(val navArgs: CouponDetailsNavArgs) : NavDirections {
    override val actionId: Int
        get() = R.id.action_loyalty_card_personalization_to_coupon_details

    /**
     * A new Bundle is built on every read.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        // Parcelable is tried first, so a type that implements both interfaces is stored as
        // Parcelable; a type that implements neither throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(CouponDetailsNavArgs::class.java)) {
            result.putParcelable("navArgs", this.navArgs as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CouponDetailsNavArgs::class.java)) {
            result.putSerializable("navArgs", this.navArgs as Serializable)
        } else {
            throw UnsupportedOperationException(CouponDetailsNavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
