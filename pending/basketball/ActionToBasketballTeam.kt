/*
 * Navigation directions that hand a basketball team and a toolbar flag (false by default) to the
 * team destination; the arguments getter builds a new Bundle on every read.
 */
package basketball

import android.os.Bundle
import android.os.Parcelable

import com.renneno.ecommerce.data.api.models.BasketballTeam

import java.io.Serializable

import androidx.navigation.NavDirections

import pl.com.renneno.ecommerce.R

data class ActionToBasketballTeam(
    val team: BasketballTeam,
    val showToolbar: Boolean = false,
) : NavDirections {
    override val actionId: Int = R.id.action_to_basketballTeam
    override val arguments: Bundle
        get() = Bundle().apply {
            // The check is on the model class, not the value, so the same branch runs for every
            // instance; Parcelable wins if both interfaces apply, and if neither applies every
            // read of arguments throws.
            if (Parcelable::class.java.isAssignableFrom(BasketballTeam::class.java)) {
                putParcelable("team", this@ActionToBasketballTeam.team as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BasketballTeam::class.java)) {
                putSerializable("team", this@ActionToBasketballTeam.team as Serializable)
            } else {
                throw UnsupportedOperationException(
                    BasketballTeam::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            putBoolean(
                "showToolbar", showToolbar
            )
        }
}
