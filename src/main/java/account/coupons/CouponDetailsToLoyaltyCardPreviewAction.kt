/*
 * Describes navigation from coupon details to the loyalty card preview, packing the preview's nav
 * args into a Bundle under the key "navArgs".
 */
package account.coupons

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.LoyaltyCardPreviewNavArgs
import java.io.Serializable
import pl.com.renneno.ecommerce.R

data class CouponDetailsToLoyaltyCardPreviewAction(val navArgs: LoyaltyCardPreviewNavArgs) :
    NavDirections {
    @get:IdRes
    override val actionId: Int get() = R.id.action_coupon_details_to_loyalty_card_preview

    @Suppress("CyclomaticComplexMethod")
    override val arguments: Bundle get() {
        val result = Bundle()
        // The type is checked at run time. Parcelable is preferred when the class is both
        // Parcelable and Serializable, and Serializable is the fallback. Any other type throws, so
        // every read of arguments would fail for it.
        if (Parcelable::class.java
            .isAssignableFrom(LoyaltyCardPreviewNavArgs::class.java)
        ) {
            result.putParcelable("navArgs", navArgs as Parcelable)
        } else if (Serializable::class.java
            .isAssignableFrom(LoyaltyCardPreviewNavArgs::class.java)
        ) {
            result.putSerializable("navArgs", navArgs as Serializable)
        } else {
            throw UnsupportedOperationException(
                LoyaltyCardPreviewNavArgs::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }

        return result
    }

    override fun toString(): String = "ActionCouponDetailsToLoyaltyCardPreview(navArgs=" + navArgs + ")"
}
