package app.account.coupons

import android.os.Bundle
import android.os.Parcelable
import app.ui.pagecontainer.ContainerUtils
import com.renneno.ecommerce.ui.modules.account.coupons.details.CouponDetailsNavArgs
import java.io.Serializable
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

internal data class ActionCouponListToCouponDetails(val navArgs: CouponDetailsNavArgs) :
    NavDirections {
    override val actionId: Int get() = R.id.action_coupon_list_to_coupon_details

    override val arguments: Bundle get() {
        // The bundle always carries isDialog set to true beside the navigation arguments.
        return ContainerUtils.buildFlagBundle("isDialog", true).apply {
            when {
                // Parcelable is checked before Serializable, so a type implementing both is stored
                // as Parcelable.
                Parcelable::class.java.isAssignableFrom(CouponDetailsNavArgs::class.java) -> {
                    putParcelable("navArgs", navArgs as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(CouponDetailsNavArgs::class.java) -> {
                    putSerializable("navArgs", navArgs as Serializable)
                }
                else -> {
                    // Thrown when the argument type implements neither interface, so the bundle
                    // cannot be built.
                    throw UnsupportedOperationException(
                        CouponDetailsNavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
        }
    }

    /**
     * The constant true takes part in the hash to match the fixed isDialog flag.
     */
    override fun hashCode(): Int = navArgs.hashCode() * 31 + true.hashCode()

    /**
     * The text shows isDialog even though it is not a constructor parameter.
     */
    override fun toString(): String =
        "ActionCouponListToCouponDetails(navArgs=$navArgs, isDialog=true)"
}
