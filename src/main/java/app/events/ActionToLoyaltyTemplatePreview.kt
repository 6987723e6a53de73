/*
 * Describes the navigation action to the loyalty template preview, shown as a dialog and carrying
 * a single navArgs object. The arguments getter adds navArgs to a bundle begun with an isDialog
 * flag. It chooses Parcelable or Serializable storage by the declared class.
 */
package app.events

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.ui.pagecontainer.ContainerUtils
import com.renneno.ecommerce.ui.modules.account.loyalty.templatepreview.LoyaltyTemplatePreviewNavArgs
import java.io.Serializable
import pl.com.renneno.ecommerce.R

public data class ActionToLoyaltyTemplatePreview(
  public val navArgs: LoyaltyTemplatePreviewNavArgs,
) : NavDirections {
  public override val actionId: Int get() = R.id.action_to_loyalty_template_preview

  public override val arguments: Bundle get() {
    val result = ContainerUtils.buildFlagBundle("isDialog", true)
    // The test is on the class, so a navArgs type with neither interface throws on every read of
    // arguments.
    if (Parcelable::class.java.isAssignableFrom(LoyaltyTemplatePreviewNavArgs::class.java)) {
      result.putParcelable("navArgs", this.navArgs as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LoyaltyTemplatePreviewNavArgs::class.java)) {
      result.putSerializable("navArgs", this.navArgs as Serializable)
    } else {
      throw UnsupportedOperationException(LoyaltyTemplatePreviewNavArgs::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  // The fixed isDialog flag takes part in printing and hashing.
  public override fun toString(): String =
      "ActionToLoyaltyTemplatePreview(navArgs=$navArgs, isDialog=true)"

  /**
   * Example: with navArgs hashing to 10, the result is 10 * 31 + 1231 = 1541.
   */
  public override fun hashCode(): Int = navArgs.hashCode() * 31 + true.hashCode()
}
