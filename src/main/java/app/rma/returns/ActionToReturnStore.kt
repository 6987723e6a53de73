/*
 * Describes one navigation step to the return-store destination, carrying a single RmaReturnData
 * value. The arguments getter runs on every read: it calls ContainerUtils.buildBooleanBundle with
 * both flags false, then puts the data under rmaReturnData, preferring Parcelable over
 * Serializable. Two instances are equal exactly when their data are equal, and toString always
 * reports both flags as false.
 */
package app.rma.returns

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ui.pagecontainer.ContainerUtils
import com.renneno.ecommerce.ui.modules.account.rma.returns.RmaReturnData
import pl.com.renneno.ecommerce.R
import java.io.Serializable

class ActionToReturnStore(
    val rmaReturnData: RmaReturnData,
) : NavDirections {
    override val actionId: Int = R.id.action_to_returnStore
    override val arguments: Bundle
        get() {
            val result = ContainerUtils.buildBooleanBundle(
                "showToolbar",
                "showNavBar",
                false,
                false
            )
            if (Parcelable::class.java.isAssignableFrom(RmaReturnData::class.java)) {
                result.putParcelable("rmaReturnData", this.rmaReturnData)
            } else if (Serializable::class.java.isAssignableFrom(RmaReturnData::class.java)) {
                result.putSerializable("rmaReturnData", this.rmaReturnData as Serializable)
            } else {
                // The check is on the class, not the instance, so either every read of arguments
                // throws here or none does.
                throw UnsupportedOperationException(RmaReturnData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is ActionToReturnStore) return false
        if (rmaReturnData != other.rmaReturnData) return false
        return true
    }

    override fun hashCode(): Int {
        // The two constant terms add 39584 after the data hash h is scaled by 961, which keeps the
        // hash consistent with equals.
        var result = rmaReturnData.hashCode()
        result = 31 * result + (false.hashCode())
        result = 31 * result + (false.hashCode())
        return result
    }

    override fun toString(): String {
        var returnString = "ActionToReturnStore("
        returnString += "rmaReturnData=" + rmaReturnData
        returnString += ", showToolbar=" + false
        returnString += ", showNavBar=" + false
        returnString += ")"
        return returnString
    }
}
