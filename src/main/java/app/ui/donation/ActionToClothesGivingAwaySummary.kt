/*
 * Describes one navigation to the clothes-giving-away summary destination. actionId supplies the
 * action resource, and arguments packs the four properties into a Bundle under the keys
 * numberOfBoxes, givingAwayType, address and showToolbar. The Parcelable and Serializable checks
 * run on every read of arguments, so a type that is neither makes each read throw.
 */
package app.ui.donation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ui.pagecontainer.ContainerUtils
import com.renneno.ecommerce.data.models.ClothesGivingAwayAddress
import com.renneno.ecommerce.ui.modules.donation.DonationType
import java.io.Serializable
import pl.com.renneno.ecommerce.R

data class ActionToClothesGivingAwaySummary(
  val numberOfBoxes: Int,
  val givingAwayType: DonationType,
  val address: ClothesGivingAwayAddress,
  val showToolbar: Boolean = false
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_to_clothesGivingAwaySummary

  override val arguments: Bundle
    get() {
      // The bundle starts with showToolbar taken from the showToolbar property.
      val result = ContainerUtils.buildFlagBundle("showToolbar", this.showToolbar)
      result.putInt("numberOfBoxes", this.numberOfBoxes)
      // The check is on the declared class, not the runtime value. Parcelable is tried before
      // Serializable, so a class implementing both is stored with putParcelable.
      if (Parcelable::class.java.isAssignableFrom(DonationType::class.java)) {
        result.putParcelable("givingAwayType", this.givingAwayType as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DonationType::class.java)) {
        result.putSerializable("givingAwayType", this.givingAwayType as Serializable)
      } else {
        throw UnsupportedOperationException(DonationType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The address follows the same Parcelable-then-Serializable order and the same failure rule
      // as givingAwayType.
      if (Parcelable::class.java.isAssignableFrom(ClothesGivingAwayAddress::class.java)) {
        result.putParcelable("address", this.address as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ClothesGivingAwayAddress::class.java)) {
        result.putSerializable("address", this.address as Serializable)
      } else {
        throw UnsupportedOperationException(ClothesGivingAwayAddress::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
