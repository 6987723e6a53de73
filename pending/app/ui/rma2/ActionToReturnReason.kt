/*
 * Describes one navigation action that carries return data plus flags for toolbar and navigation
 * bar visibility. Each read of arguments builds a new Bundle, so the keys written there must match
 * the ones the destination reads.
 */
package app.ui.rma2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.ui.modules.account.rma.returns.RmaReturnData
import java.io.Serializable
import pl.com.renneno.ecommerce.R

data class ActionToReturnReason(
  val rmaReturnData: RmaReturnData,
  val showToolbar: Boolean = false,
  val showNavBar: Boolean = false
) : NavDirections {
  override val actionId: Int = R.id.action_to_returnReason

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putBoolean("showToolbar", this.showToolbar)
      result.putBoolean("showNavBar", this.showNavBar)
      // Parcelable is tested first, so a type implementing both is stored as Parcelable; a type
      // implementing neither makes every read of arguments throw.
      if (Parcelable::class.java.isAssignableFrom(RmaReturnData::class.java)) {
          result.putParcelable("rmaReturnData", this.rmaReturnData as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(RmaReturnData::class.java)) {
          result.putSerializable("rmaReturnData", this.rmaReturnData as Serializable)
      } else {
          throw UnsupportedOperationException(RmaReturnData::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
  }
}
