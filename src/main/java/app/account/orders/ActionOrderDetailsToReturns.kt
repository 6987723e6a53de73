/*
 * Navigation action from order details to returns that passes one RmaReturnData, choosing how to
 * store it in the Bundle from the interfaces its class declares.
 */
package app.account.orders

import android.os.Bundle
import android.os.Parcelable
import com.renneno.ecommerce.ui.modules.account.rma.returns.RmaReturnData
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R
import java.io.Serializable

data class ActionOrderDetailsToReturns(
    val rmaReturnData: RmaReturnData,
) : NavDirections {

    override val arguments: Bundle get() {
        val __result = Bundle()
        // The test runs on the class, not the instance, so every call takes the same branch, and
        // Parcelable wins when a type implements both.
        if (Parcelable::class.java.isAssignableFrom(RmaReturnData::class.java)) {
            __result.putParcelable("rmaReturnData", this.rmaReturnData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RmaReturnData::class.java)) {
            __result.putSerializable("rmaReturnData", this.rmaReturnData as Serializable)
        } else {
            // Reached only when RmaReturnData implements neither interface, and then every read of
            // arguments throws.
            throw UnsupportedOperationException(
                RmaReturnData::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        return __result
    }

    override val actionId: Int get() = R.id.action_order_details_to_returns
}
