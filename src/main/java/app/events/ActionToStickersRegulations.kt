/*
 * Describes the navigation action to the stickers regulations screen for one pool, with nav bar
 * and toolbar hidden and externalRegulationsId fixed at -1.
 */
package app.events

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ui.pagecontainer.ContainerUtils
import pl.com.renneno.ecommerce.R

public data class ActionToStickersRegulations(
  public val poolId: String,
) : NavDirections {
  public override val actionId: Int get() = R.id.action_to_stickers_regulations

  public override val arguments: Bundle get() {
    val result = ContainerUtils.buildBooleanBundle("showNavBar", "showToolbar", false, false)
    result.putString("poolId", this.poolId)
    result.putInt("externalRegulationsId", -1)
    return result
  }

  // The fixed arguments take part in printing and hashing.
  public override fun toString(): String =
      "ActionToStickersRegulations(poolId=$poolId, showNavBar=false, showToolbar=false, externalRegulationsId=-1)"

  /**
   * Each fixed value still feeds the hash: false adds 1237 twice and -1 adds -1. With poolId
   * hashing to 0, the result is (1237 * 31 + 1237) * 31 - 1 = 1227103.
   */
  public override fun hashCode(): Int {
    var result = poolId.hashCode()
    result = result * 31 + false.hashCode() // showNavBar
    result = result * 31 + false.hashCode() // showToolbar
    result = result * 31 + (-1).hashCode() // externalRegulationsId
    return result
  }
}
