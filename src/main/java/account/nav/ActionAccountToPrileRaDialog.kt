/*
 * Describes the navigation action to the PrileRa dialog, with isDialog true unless the caller
 * passes false. The arguments getter builds a new Bundle on every read: the flag comes from
 * ContainerUtils.buildFlagBundle, then navArgs goes under the "navArgs" key.
 */
package account.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ui.pagecontainer.ContainerUtils
import com.renneno.ecommerce.ui.modules.account.prilera.dialog.PrileRaNavArgs
import java.io.Serializable
import pl.com.renneno.ecommerce.R

data class ActionAccountToPrileRaDialog(
  val navArgs: PrileRaNavArgs,
  val isDialog: Boolean = true
) : NavDirections {
  override val actionId: Int = R.id.action_account_to_ski_jumping_dialog

  override val arguments: Bundle
    get() {
      val result = ContainerUtils.buildFlagBundle("isDialog", this.isDialog)
      // Parcelable is checked first, so a type implementing both interfaces is stored through
      // putParcelable.
      if (Parcelable::class.java.isAssignableFrom(PrileRaNavArgs::class.java)) {
        result.putParcelable("navArgs", this.navArgs as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PrileRaNavArgs::class.java)) {
        result.putSerializable("navArgs", this.navArgs as Serializable)
      } else {
        // Thrown only if PrileRaNavArgs is neither Parcelable nor Serializable.
        throw UnsupportedOperationException(PrileRaNavArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
