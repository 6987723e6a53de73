/*
 * Describes one navigation step to the return shipping-method destination, carrying a single
 * RmaReturnData value. Each read of arguments calls ContainerUtils.buildBooleanBundle with both
 * flags false, then stores the data under rmaReturnData. If the data class is neither Parcelable
 * nor Serializable, every read throws UnsupportedOperationException. Equality, hashing and
 * toString depend only on the data, as the flags are constants.
 */
package app.rma.returns

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ui.pagecontainer.ContainerUtils
import com.renneno.ecommerce.ui.modules.account.rma.returns.RmaReturnData
import pl.com.renneno.ecommerce.R
import java.io.Serializable

class ActionToReturnShippingMethod(
    val rmaReturnData: RmaReturnData,
) : NavDirections {
    override val actionId: Int = R.id.action_to_returnShippingMethod
    override val arguments: Bundle
        get() {
            // The key order is the reverse of ActionToReturnStore, but both values are false, so
            // the flags passed are identical.
            val result = ContainerUtils.buildBooleanBundle(
                "showNavBar",
                "showToolbar",
                false,
                false
            )
            if (Parcelable::class.java.isAssignableFrom(RmaReturnData::class.java)) {
                result.putParcelable("rmaReturnData", this.rmaReturnData)
            } else if (Serializable::class.java.isAssignableFrom(RmaReturnData::class.java)) {
                result.putSerializable("rmaReturnData", this.rmaReturnData as Serializable)
            } else {
                throw UnsupportedOperationException(RmaReturnData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ActionToReturnShippingMethod) return false
        if (rmaReturnData != other.rmaReturnData) return false
        return true
    }

    override fun hashCode(): Int {
        // For a data hash h this yields 961h + 39584, since false hashes to 1237.
        var result = rmaReturnData.hashCode()
        result = 31 * result + (false.hashCode())
        result = 31 * result + (false.hashCode())
        return result
    }

    override fun toString(): String {
        var returnString = "ActionToReturnShippingMethod("
        returnString += "rmaReturnData=" + rmaReturnData
        returnString += ", showNavBar=" + false
        returnString += ", showToolbar=" + false
        returnString += ")"
        return returnString
    }
}
