/*
 * Navigation direction to the return bank screen. It carries the return data plus two display
 * flags, both false unless set.
 */
package returns.shipping.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ui.pagecontainer.ContainerUtils
import com.renneno.ecommerce.ui.modules.account.rma.returns.RmaReturnData
import java.io.Serializable
import pl.com.renneno.ecommerce.R

data class ActionToReturnBank(
    val rmaReturnData: RmaReturnData,
    val showNavBar: Boolean = false,
    val showToolbar: Boolean = false
):NavDirections{
    override val actionId = R.id.action_to_returnBank
    /**
     * The bundle is built anew on each read. The two flags go in under their own keys, then
     * rmaReturnData is stored as a Parcelable if its class implements Parcelable, otherwise as a
     * Serializable.
     */
    override val arguments: Bundle
    get() {
        val result = ContainerUtils.buildBooleanBundle(
            "showNavBar",
            "showToolbar",
            showNavBar,
            showToolbar
        )
        if (Parcelable::class.java.isAssignableFrom(RmaReturnData::class.java)){
            result.putParcelable("rmaReturnData", this.rmaReturnData)
        } else if (Serializable::class.java.isAssignableFrom(RmaReturnData::class.java)){
            result.putSerializable("rmaReturnData", this.rmaReturnData as Serializable)
        } else {
            // The branch depends only on the RmaReturnData class, so every read throws if that
            // class implements neither interface.
            throw UnsupportedOperationException(RmaReturnData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }
}
