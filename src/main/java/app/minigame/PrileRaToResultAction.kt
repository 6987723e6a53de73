/*
 * Describes the navigation from the jump game to its result screen: a fixed action id plus a
 * Bundle carrying navArgs, with the nav bar and toolbar hidden. equals, hashCode and toString
 * treat navArgs as the only field that varies.
 */
package app.minigame

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.ui.modules.account.prilera.result.PrileRaResultNavArgs
import java.io.Serializable
import pl.com.renneno.ecommerce.R

class PrileRaToResultAction(
    val navArgs: PrileRaResultNavArgs,
) : NavDirections {

    override val actionId: Int get() = R.id.ski_jumping_game_fragment_to_ski_jumping_result

    override val arguments: Bundle
        @Suppress("CAST_NEVER_SUCCEEDS")
        get() {
            val result = Bundle()
            // Both flags are written as constant false for every instance; the action has no way
            // to show the nav bar or toolbar.
            result.putBoolean("showNavBar", false)
            result.putBoolean("showToolbar", false)
            if (Parcelable::class.java.isAssignableFrom(PrileRaResultNavArgs::class.java)) {
                result.putParcelable("navArgs", this.navArgs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PrileRaResultNavArgs::class.java)) {
                result.putSerializable("navArgs", this.navArgs as Serializable)
            } else {
                throw UnsupportedOperationException(PrileRaResultNavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as PrileRaToResultAction

        // Because the two flags never vary, comparing navArgs alone decides equality.
        if (navArgs != other.navArgs) return false

        return true
    }

    override fun hashCode(): Int {
        // Mixing in the constant flags keeps equal actions hashing equally. Boolean false hashes
        // to 1237, so a navArgs hash of 0 gives 31·0+1237 = 1237, then 31·1237+1237 = 39584.
        var result = navArgs.hashCode()
        result = 31 * result + false.hashCode()
        result = 31 * result + false.hashCode()
        return result
    }

    override fun toString(): String {
        return "PrileRaGameFragmentToPrileRaResult(navArgs=$navArgs, showNavBar=false, showToolbar=false)"
    }
}
