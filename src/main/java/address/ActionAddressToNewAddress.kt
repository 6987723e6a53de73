/*
 * Describes one navigation step to the new-address screen: the action id picks the destination,
 * and the arguments bundle carries an optional address to edit plus three display flags, each
 * defaulting to false.
 */
package address

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.Address
import java.io.Serializable
import pl.com.renneno.ecommerce.R

data class ActionAddressToNewAddress(
    public val addressToEdit: Address?,
    public val showNavBar: Boolean = false,
    public val showToolbar: Boolean = false,
    public val hideDeleteButton: Boolean = false
) : NavDirections {
    public override val actionId: Int get() = R.id.action_address_to_new_address

    public override val arguments: Bundle get() {
        val result = Bundle()
        // The address is written as Parcelable if its class implements that, else as Serializable;
        // if neither, no addressToEdit entry is written at all.
        if (Parcelable::class.java.isAssignableFrom(Address::class.java)) {
            result.putParcelable("addressToEdit", this.addressToEdit as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Address::class.java)) {
            result.putSerializable("addressToEdit", this.addressToEdit as Serializable?)
        }
        result.putBoolean("showNavBar", this.showNavBar)
        result.putBoolean("showToolbar", this.showToolbar)
        result.putBoolean("hideDeleteButton", this.hideDeleteButton)
        return result
    }
}
