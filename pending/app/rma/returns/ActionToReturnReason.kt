/*
 * Describes one navigation step to the return-reason destination, carrying a single RmaReturnData
 * value. A navigation controller reads actionId and arguments. The arguments getter runs on every
 * read: it starts from ContainerUtils.buildBooleanBundle and adds the data under the key
 * rmaReturnData. Equality, hashing and the text form depend only on that data, because the toolbar
 * and navigation bar flags are fixed at false.
 */
package app.rma.returns

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ui.pagecontainer.ContainerUtils
import com.renneno.ecommerce.ui.modules.account.rma.returns.RmaReturnData
import pl.com.renneno.ecommerce.R
import java.io.Serializable

class ActionToReturnReason(
    val rmaReturnData: RmaReturnData,
) : NavDirections {
    override val actionId: Int = R.id.action_to_returnReason
    override val arguments: Bundle
        get() {
            val result = ContainerUtils.buildBooleanBundle(
                "showToolbar",
                "showNavBar",
                false,
                false
            )
            // Parcelable is tried before Serializable, so a type that implements both is stored as
            // Parcelable.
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
        if (other == null || other !is ActionToReturnReason) return false
        if (rmaReturnData != other.rmaReturnData) return false
        return true
    }

    override fun hashCode(): Int {
        // Boolean false hashes to 1237. For a data hash h the result is therefore 961h + 39584,
        // with Int wraparound, which agrees with equals.
        var result = rmaReturnData.hashCode()
        result = 31 * result + (false.hashCode())
        result = 31 * result + (false.hashCode())
        return result
    }

    override fun toString(): String {
        var returnString = "ActionToReturnReason("
        returnString += "rmaReturnData=" + rmaReturnData
        returnString += ", showToolbar=" + false
        returnString += ", showNavBar=" + false
        returnString += ")"
        return returnString
    }
}
