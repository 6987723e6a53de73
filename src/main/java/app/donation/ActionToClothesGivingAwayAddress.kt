/*
 * Navigation direction to the clothes giving-away address screen, carrying the donation type and
 * the number of boxes. Each read of arguments builds a new Bundle. It starts from a flag bundle
 * with elevatedShadowToolbar set to true, then adds the type, the count and an empty
 * addressToEdit. Only givingAwayType and numberOfBoxes take part in equals and hashCode, because
 * the other bundle entries are constant.
 */
package app.donation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ui.avatar.hashCombine
import app.ui.pagecontainer.ContainerUtils
import com.renneno.ecommerce.data.models.ClothesGivingAwayAddress
import com.renneno.ecommerce.ui.modules.donation.DonationType
import java.io.Serializable
import pl.com.renneno.ecommerce.R.id as ResourceIds

class ActionToClothesGivingAwayAddress(
    val givingAwayType: DonationType,
    val numberOfBoxes: Int
) : NavDirections {
    override val actionId: Int = ResourceIds.action_to_clothesGivingAwayAddress
    override val arguments: Bundle
        get() {
            val result = ContainerUtils.buildFlagBundle("elevatedShadowToolbar", true)
            // Parcelable is checked first, so a type that implements both interfaces is stored as
            // Parcelable. If it implements neither, reading arguments throws.
            if (Parcelable::class.java.isAssignableFrom(DonationType::class.java))
                result.putParcelable("givingAwayType", this.givingAwayType as Parcelable)
            else if (Serializable::class.java.isAssignableFrom(DonationType::class.java))
                result.putSerializable("givingAwayType", this.givingAwayType as Serializable)
            else throw UnsupportedOperationException(DonationType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            result.putInt("numberOfBoxes", this.numberOfBoxes)
            // addressToEdit is always null here. If the address class implements neither
            // interface, the key is left out and nothing is thrown.
            if (Parcelable::class.java.isAssignableFrom(ClothesGivingAwayAddress::class.java)) {
                result.putParcelable("addressToEdit", null)
            } else if (Serializable::class.java.isAssignableFrom(ClothesGivingAwayAddress::class.java)) {
                result.putSerializable("addressToEdit", null)
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToClothesGivingAwayAddress) return false
        if (this.givingAwayType != other.givingAwayType) return false
        if (this.numberOfBoxes != other.numberOfBoxes) return false
        return true
    }
    override fun hashCode(): Int = hashCombine(
        hashCombine(numberOfBoxes, givingAwayType.hashCode() * 31, 31),31,true
    )
    override fun toString(): String = "ActionToClothesGivingAwayAddress(givingAwayType=$givingAwayType, " +
            "numberOfBoxes=$numberOfBoxes, elevatedShadowToolbar=true, addressToEdit=null)"
}
