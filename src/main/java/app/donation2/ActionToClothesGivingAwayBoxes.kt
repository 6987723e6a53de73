/*
 * Navigation to the clothes giving-away boxes screen, putting the required donation type under
 * "givingAwayType" into a new Bundle on each read of arguments.
 */
package app.donation2

import android.os.Bundle
import android.os.Parcelable
import com.renneno.ecommerce.ui.modules.donation.DonationType
import java.io.Serializable
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

data class ActionToClothesGivingAwayBoxes(
	val givingAwayType: DonationType
) : NavDirections {

	// Navigation action id
	override val actionId: Int get() = R.id.action_to_clothesGivingAwayBoxes

	// Navigation arguments
	override val arguments: Bundle get() {
			val bundle = Bundle()
			if (Parcelable::class.java.isAssignableFrom(DonationType::class.java)) {
				bundle.putParcelable("givingAwayType", this.givingAwayType as Parcelable)
			} else {
				// The casts are non-nullable because givingAwayType cannot be null; a type that is
				// neither Parcelable nor Serializable throws before anything is stored.
				if (!Serializable::class.java.isAssignableFrom(DonationType::class.java)) {
					throw UnsupportedOperationException(DonationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
				}
				bundle.putSerializable("givingAwayType", this.givingAwayType as Serializable)
			}
			return bundle
		}
}
