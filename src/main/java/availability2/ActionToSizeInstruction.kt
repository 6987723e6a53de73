/*
 * Carries the navigation action to size instruction, with isDialog defaulting to true and the
 * product fields required.
 */
package availability2

import android.os.Bundle
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

data class ActionToSizeInstruction(
  @JvmField val productSku: String,
  @JvmField val sex: String,
  @JvmField val isFuel: Boolean,
  @JvmField val isShoe: Boolean,
  @JvmField val isAccessory: Boolean,
  @JvmField val isDialog: Boolean = true,
) : NavDirections {
  override val actionId: Int get() = R.id.action_to_size_instruction

  /**
   * Builds a new Bundle on each read; every value, including the non-null sku and sex strings,
   * goes under its own fixed key.
   */
  override val arguments: Bundle get() {
      val result = Bundle()
      result.putBoolean("isDialog", this.isDialog)
      result.putString("productSku", this.productSku)
      result.putString("sex", this.sex)
      result.putBoolean("isFuel", this.isFuel)
      result.putBoolean("isShoe", this.isShoe)
      result.putBoolean("isAccessory", this.isAccessory)
      return result
    }
}
