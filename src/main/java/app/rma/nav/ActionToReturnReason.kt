/*
 * Navigation action to the return-reason destination that carries one RmaReturnData and always
 * hides the toolbar and nav bar. Equality and hashing depend only on rmaReturnData, since both
 * flags are constant.
 */
package app.rma.nav

import android.os.Bundle
import android.os.Parcelable
import com.renneno.ecommerce.ui.modules.account.rma.returns.RmaReturnData
import app.ui.avatar.hashCombine
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R
import app.ui.pagecontainer.ContainerUtils
import java.io.Serializable

data class ActionToReturnReason(
    val rmaReturnData: RmaReturnData,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_to_returnReason
    override val arguments: Bundle
        get() {
            // A new Bundle is built on every read, starting with both flags false. The data is
            // then stored as Parcelable if its class is one, else as Serializable, and otherwise
            // UnsupportedOperationException is thrown.
            val bundle = ContainerUtils.buildBooleanBundle("showToolbar", "showNavBar", false, false)
            if (Parcelable::class.java.isAssignableFrom(RmaReturnData::class.java)) {
                bundle.putParcelable("rmaReturnData", rmaReturnData as Parcelable)
                return bundle
            }
            if (!Serializable::class.java.isAssignableFrom(RmaReturnData::class.java)) {
                throw UnsupportedOperationException(RmaReturnData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            bundle.putSerializable("rmaReturnData", rmaReturnData as Serializable)
            return bundle
        }

    // showToolbar and showNavBar are always false for this action
    override fun hashCode(): Int =
        hashCombine(rmaReturnData.hashCode() * 31, 31, false) + false.hashCode()

    /**
     * Prints the fixed flags so logs show the same values the bundle carries.
     */
    override fun toString(): String =
        "ActionToReturnReason(rmaReturnData=$rmaReturnData, showToolbar=false, showNavBar=false)"
}
