/*
 * Describes the navigation action to the loyalty welcome destination, carrying a LoyaltyLevel and
 * an isDialog flag that defaults to true. Each read of arguments builds a new Bundle, with the
 * flag stored by ContainerUtils.buildFlagBundle.
 */
package account.nav

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ui.pagecontainer.ContainerUtils
import com.renneno.ecommerce.ui.modules.account.loyalty.LoyaltyLevel
import java.io.Serializable
import pl.com.renneno.ecommerce.R

data class ActionAccountToLoyaltyWelcome(
  val loyaltyProgramLevel: LoyaltyLevel,
  val isDialog: Boolean = true
) : NavDirections {
  override val actionId: Int = R.id.action_account_to_loyalty_welcome

  override val arguments: Bundle
    get() {
      val result = ContainerUtils.buildFlagBundle("isDialog", this.isDialog)
      // Parcelable is tried before Serializable; the level is stored under "loyaltyProgramLevel",
      // and the receiving side must use that key.
      if (Parcelable::class.java.isAssignableFrom(LoyaltyLevel::class.java)) {
        result.putParcelable("loyaltyProgramLevel", this.loyaltyProgramLevel as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(LoyaltyLevel::class.java)) {
        result.putSerializable("loyaltyProgramLevel", this.loyaltyProgramLevel)
      } else {
        throw UnsupportedOperationException(LoyaltyLevel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
}
