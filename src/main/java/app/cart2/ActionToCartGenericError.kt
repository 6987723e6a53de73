/*
 * Navigation action to the cart generic error destination. It passes the error message, the
 * back-mode flag and a fixed isDialog flag. The isDialog flag is not a constructor parameter, so
 * it is the same for every instance.
 */
package app.cart2

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ui.pagecontainer.ContainerUtils
import pl.com.renneno.ecommerce.R

public class ActionToCartGenericError(
  public val errorMessage: String,
  public val isBackMode: Boolean,
) : NavDirections {
  public override val actionId: Int = R.id.action_to_cart_generic_error
  public override val arguments: Bundle
    get() {
      // The Bundle comes from ContainerUtils.buildFlagBundle with the isDialog key and true. The
      // message and back-mode entries are then added to that same Bundle.
      val result = ContainerUtils.buildFlagBundle("isDialog", true)
      result.putString("errorMessage", this.errorMessage)
      result.putBoolean("isBackMode", this.isBackMode)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionToCartGenericError) return false
    if (this.errorMessage != other.errorMessage) return false
    if (this.isBackMode != other.isBackMode) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = errorMessage.hashCode()
    // The constant true term adds the same amount to every hash, while equals ignores it. So two
    // actions with the same message and back mode still hash alike.
    result = 31 * result + true.hashCode()
    result = 31 * result + isBackMode.hashCode()
    return result
  }

  public override fun toString(): String {
    return "ActionToCartGenericError(errorMessage=$errorMessage, isDialog=${true}, isBackMode=$isBackMode)"
  }
}
