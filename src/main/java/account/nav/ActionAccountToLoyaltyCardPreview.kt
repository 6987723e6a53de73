/*
 * Describes the navigation action to the loyalty card preview, with flags for the nav bar and
 * toolbar, both false by default. The arguments Bundle is rebuilt on every read: the two booleans
 * come from ContainerUtils.buildBooleanBundle, then navArgs is added under the "navArgs" key.
 */
package account.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ui.pagecontainer.ContainerUtils
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.LoyaltyCardPreviewNavArgs
import java.io.Serializable
import pl.com.renneno.ecommerce.R

data class ActionAccountToLoyaltyCardPreview(
  val navArgs: LoyaltyCardPreviewNavArgs,
  val showNavBar: Boolean = false,
  val showToolbar: Boolean = false
) : NavDirections {
  override val actionId: Int = R.id.action_account_to_loyalty_card_preview

  override val arguments: Bundle
    get() {
      val result = ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", this.showNavBar, this.showToolbar)
      // The check is made on the declared class, so Parcelable wins when both interfaces apply;
      // either way the value sits under the same key the receiver must read.
      if (Parcelable::class.java.isAssignableFrom(LoyaltyCardPreviewNavArgs::class.java)) {
        result.putParcelable("navArgs", this.navArgs as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(LoyaltyCardPreviewNavArgs::class.java)) {
        result.putSerializable("navArgs", this.navArgs as Serializable)
      } else {
        throw UnsupportedOperationException(LoyaltyCardPreviewNavArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
