package ui

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import pl.com.renneno.ecommerce.R

/** The way to the "feature not available" screen (declared nowhere; written from the returns history selector's call), which no graph of this build has. */
data class FeatureNotAvailableDirections(val showNavBar: Boolean) : NavDirections {
    override val actionId: Int get() = R.id.action_feature_not_available
    override val arguments get() = bundleOf("showNavBar" to showNavBar)
}
