/*
 * Describes the navigation step to the clothes giving-away address screen and carries the box
 * count, the donation type and an optional address to edit. Each read of arguments builds a new
 * Bundle with these values plus elevatedShadowToolbar set to true. equals compares only the three
 * constructor values.
 */
package app.donation.summary

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.models.ClothesGivingAwayAddress
import com.renneno.ecommerce.ui.modules.donation.DonationType
import java.io.Serializable

class ActionToClothesGivingAwayAddress(
    val numberOfBoxes: Int,
    val addressToEdit: ClothesGivingAwayAddress?,
    val givingAwayType: DonationType
) : NavDirections {

    override val actionId = pl.com.renneno.ecommerce.R.id.action_to_clothesGivingAwayAddress

    override val arguments: Bundle
        get() =
            Bundle().apply {
                putBoolean("elevatedShadowToolbar", true)
                // DonationType must be Parcelable or Serializable, or reading arguments throws.
                // The test is on the class, so it gives the same result on every call.
                if (Parcelable::class.java.isAssignableFrom(DonationType::class.java)) {
                    putParcelable("givingAwayType", givingAwayType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DonationType::class.java)) {
                    putSerializable("givingAwayType", givingAwayType as Serializable)
                } else {
                    throw UnsupportedOperationException("${DonationType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                putInt("numberOfBoxes", numberOfBoxes)
                // The address is nullable and may be stored as a null value under addressToEdit.
                // If its class is neither Parcelable nor Serializable, this step puts nothing and
                // throws nothing.
                if (Parcelable::class.java.isAssignableFrom(ClothesGivingAwayAddress::class.java)) {
                    putParcelable("addressToEdit", addressToEdit as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ClothesGivingAwayAddress::class.java)) {
                    putSerializable("addressToEdit", addressToEdit as Serializable?)
                }
            }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ActionToClothesGivingAwayAddress) {
            return false
        }
        return givingAwayType == other.givingAwayType &&
            numberOfBoxes == other.numberOfBoxes &&
            addressToEdit == other.addressToEdit
    }

    // elevatedShadowToolbar is always true and still takes part in the hash
    override fun hashCode(): Int {
        // Example: with numberOfBoxes 2 and no address the result is 29791 * g + 40083, where g is
        // the type's hash and 1231 is the hash of true.
        var result = givingAwayType.hashCode()
        result = 31 * result + numberOfBoxes.hashCode()
        result = 31 * result + true.hashCode()
        result = 31 * result + (addressToEdit?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ActionToClothesGivingAwayAddress(givingAwayType=$givingAwayType, numberOfBoxes=$numberOfBoxes, elevatedShadowToolbar=true, addressToEdit=$addressToEdit)"
}
