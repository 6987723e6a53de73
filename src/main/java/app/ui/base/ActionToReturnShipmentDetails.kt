/*
 * Builds the navigation action to the return shipment details screen, with the nav bar and toolbar
 * both switched off. The bundle stores the return data as Parcelable or Serializable, chosen by
 * checking RmaReturnData's class at run time.
 */
package app.ui.base

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.ui.modules.account.rma.returns.RmaReturnData
import java.io.Serializable
import pl.com.renneno.ecommerce.R

data class ActionToReturnShipmentDetails(val rmaReturnData: RmaReturnData) : NavDirections {

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putBoolean("showNavBar", false)
            bundle.putBoolean("showToolbar", false)
            // Parcelable wins, so a type implementing both interfaces is stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(RmaReturnData::class.java)) {
                bundle.putParcelable("rmaReturnData", rmaReturnData)
                return bundle
            }
            // If neither interface applies, the data cannot go into a Bundle, so reading arguments
            // throws instead of returning.
            if (!Serializable::class.java.isAssignableFrom(RmaReturnData::class.java)) {
                throw UnsupportedOperationException(
                    RmaReturnData::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            bundle.putSerializable("rmaReturnData", rmaReturnData as Serializable)
            return bundle
        }

    override val actionId: Int
        get() = R.id.action_to_returnShipmentDetails

    /**
     * Hashes the data first, then each constant false flag, multiplying by 31 at each step in the
     * same order as toString.
     */
    override fun hashCode(): Int {
        var result = rmaReturnData.hashCode()
        result = result * 31 + false.hashCode()
        result = result * 31 + false.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionToReturnShipmentDetails(rmaReturnData=" + rmaReturnData + ", showNavBar=false, showToolbar=false)"
}
