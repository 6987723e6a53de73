/*
 * Describes the navigation action from the cart coupons screen to the PrileRa dialog, using the
 * destination id R.id.action_cart_coupons_to_ski_jumping_dialog. The PrileRaNavArgs value is
 * written into a new Bundle under the key navArgs on every read of arguments.
 */
package app.coupons

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.ui.modules.account.prilera.dialog.PrileRaNavArgs
import java.io.Serializable
import pl.com.renneno.ecommerce.R

public data class ActionCartCouponsToPrileRaDialog(
    public val navArgs: PrileRaNavArgs
) : NavDirections {


    public override val actionId: Int = R.id.action_cart_coupons_to_ski_jumping_dialog

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // Parcelable is tested before Serializable, so a type implementing both is stored with
            // putParcelable, and the branch depends only on the declared class.
            if (Parcelable::class.java.isAssignableFrom(PrileRaNavArgs::class.java)) {
                result.putParcelable("navArgs", this.navArgs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PrileRaNavArgs::class.java)) {
                result.putSerializable("navArgs", this.navArgs as Serializable)
            } else {
                // Reached only if PrileRaNavArgs implements neither interface; navigating would
                // then fail at runtime.
                throw UnsupportedOperationException(PrileRaNavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
