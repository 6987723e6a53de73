/*
 * Navigation action identified by R.id.action_returnSelectReason that carries the current SKU and
 * the return data, with the flag "isDialog" fixed to true. arguments builds a new Bundle on each
 * read. equals, hashCode and toString cover the two fields plus that constant flag.
 */
package app.rma2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.ui.modules.account.rma.returns.RmaReturnData
import app.ui.pagecontainer.ContainerUtils
import java.io.Serializable
import pl.com.renneno.ecommerce.R

class ActionReturnSelectReason(
    val currentSku: String,
    val rmaReturnData: RmaReturnData
) : NavDirections {
    override val arguments: Bundle get() {
        // The bundle starts from ContainerUtils.buildFlagBundle with "isDialog" and true; the two
        // fields are added to it below.
        val result = ContainerUtils.buildFlagBundle(
            "isDialog",
            true)
        result.putString("currentSku", this.currentSku)
        // The return data is stored as Parcelable when its class implements that interface,
        // otherwise as Serializable. The check looks at the declared class, so a type with neither
        // makes every read of arguments throw UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(RmaReturnData::class.java)) {
            result.putParcelable("rmaReturnData", this.rmaReturnData as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RmaReturnData::class.java)) {
            result.putSerializable("rmaReturnData", this.rmaReturnData as Serializable)
        } else {
            throw UnsupportedOperationException(RmaReturnData::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override val actionId get() = R.id.action_returnSelectReason

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionReturnSelectReason) return false
        if (currentSku != other.currentSku) return false
        if (rmaReturnData != other.rmaReturnData) return false
        return true
    }

    override fun hashCode(): Int {
        var result = currentSku.hashCode()
        result = 31 * result + rmaReturnData.hashCode()
        // isDialog is always true, so this step shifts every hash by the same amount and does not
        // tell instances apart.
        result = 31 * result + true.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionReturnSelectReason(" +
            "currentSku=$currentSku, " +
            "rmaReturnData=$rmaReturnData, " +
            "isDialog=true)"
    }
}
