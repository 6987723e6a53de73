/*
 * Describes the navigation from the landing page to the stickers regulations screen. arguments
 * writes poolId, both visibility flags and externalRegulationsId into a new Bundle on each read,
 * using the property names as keys and -1 as the externalRegulationsId default.
 */
package app.ui.landingpage

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

data class ActionLandingPageToStickersRegulations(
  val poolId: String,
  val showNavBar: Boolean = false,
  val showToolbar: Boolean = false,
  val externalRegulationsId: Int = -1
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_landing_page_to_stickers_regulations

  override val arguments: Bundle
    get() {
      val result = Bundle()

      result.putBoolean("showNavBar", this.showNavBar)
      result.putBoolean("showToolbar", this.showToolbar)
      result.putString("poolId", this.poolId)
      result.putInt("externalRegulationsId", this.externalRegulationsId)

      return result
    }
}
