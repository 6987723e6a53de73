/*
 * Describes navigation along action_to_basketballTeam, packing a team and a toolbar flag into a
 * new Bundle each time arguments is read. The keys "team" and "showToolbar" are the ones
 * BasketballTeamFragmentArgs.fromBundle reads back.
 */
package app.ui.navigation

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.BasketballTeam
import java.io.Serializable
import pl.com.renneno.ecommerce.R

public data class ActionToBasketballTeam(
    public val team: BasketballTeam,
    public val showToolbar: Boolean = false,
) : NavDirections {
    override public val actionId: Int
        get() = R.id.action_to_basketballTeam

    override public val arguments: Bundle
        @SuppressLint("RestrictedApi", "VisibleForTests")
        get() {
            val result = Bundle()
            // The team is stored as Parcelable when its class allows it, otherwise as
            // Serializable; a class with neither makes every read of arguments throw
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(BasketballTeam::class.java)) {
                result.putParcelable("team", this.team as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BasketballTeam::class.java)) {
                result.putSerializable("team", this.team as Serializable)
            } else {
                throw UnsupportedOperationException(BasketballTeam::class.java.getName() +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("showToolbar", this.showToolbar)
            return result
        }
}
