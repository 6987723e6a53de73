/*
 * Describes navigation from the dashboard to the loyalty card preview with one
 * LoyaltyCardPreviewNavArgs value. Each read of arguments starts from a Bundle that ContainerUtils
 * builds with showNavBar and showToolbar both false. It then stores navArgs under "navArgs" as
 * Parcelable or Serializable. hashCode and toString fold in the two fixed flags.
 */
package app.navigation4

import android.os.Parcelable
import androidx.navigation.NavDirections as NavigationDirections
import app.ui.pagecontainer.ContainerUtils
import com.renneno.ecommerce.ui.modules.account.loyalty.cardpreview.LoyaltyCardPreviewNavArgs
import java.io.Serializable
import pl.com.renneno.ecommerce.R

data class LoyaltyCardPreviewAction(
    val navArgs: LoyaltyCardPreviewNavArgs
) : NavigationDirections {
    override val actionId: Int = R.id.action_dashboard_to_loyalty_card_preview

    override val arguments: android.os.Bundle
        get() {
            var result = ContainerUtils.buildBooleanBundle(
                "showNavBar",
                "showToolbar",
                false,
                false
            )
            when {
                // Parcelable is tried first. A type with neither interface makes each read of
                // arguments throw.
                Parcelable::class.java.isAssignableFrom(LoyaltyCardPreviewNavArgs::class.java) ->
                    result.putParcelable("navArgs", this.navArgs as Parcelable)

                Serializable::class.java.isAssignableFrom(LoyaltyCardPreviewNavArgs::class.java) ->
                    result.putSerializable("navArgs", this.navArgs as Serializable)

                else ->
                    throw UnsupportedOperationException(
                        "${LoyaltyCardPreviewNavArgs::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
            }
            return result
        }

    // Also hashes the fixed showNavBar and showToolbar values.
    override fun hashCode(): Int =
        (navArgs.hashCode() * 31 + false.hashCode()) * 31 + false.hashCode()

    /**
     * The label names the dashboard-to-preview action rather than this class.
     */
    override fun toString(): String =
        "ActionDashboardToLoyaltyCardPreview(navArgs=$navArgs, showNavBar=false, showToolbar=false)"
}
