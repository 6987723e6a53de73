/*
 * Describes the navigation from the landing page to the loyalty template preview: actionId names
 * the destination, and arguments packs navArgs and isDialog into a new Bundle each time it is
 * read.
 */
package app.ui.landingpage

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.renneno.ecommerce.ui.modules.account.loyalty.templatepreview.LoyaltyTemplatePreviewNavArgs
import java.io.Serializable
import pl.com.renneno.ecommerce.R

data class ActionLandingPageToLoyaltyTemplatePreview(
  val navArgs: LoyaltyTemplatePreviewNavArgs,
  val isDialog: Boolean = true
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_landing_page_to_loyalty_template_preview

  override val arguments: Bundle
    get() {
      val result = Bundle()

      result.putBoolean("isDialog", this.isDialog)
      // The type check picks the Bundle method, and Parcelable wins over Serializable. A type that
      // is neither makes reading arguments throw instead of building a Bundle.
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
}
