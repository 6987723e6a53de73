package configurator

import android.os.Bundle
import androidx.navigation.NavArgs
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.models.ConfiguratorSection
import pl.com.renneno.ecommerce.R

/** The configurator section info dialog's arguments (declared nowhere; its fragment reads them as navArgs): the section shown. */
data class ConfiguratorDetailsViewModel(val uiState: ConfiguratorSection) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle) = ConfiguratorDetailsViewModel(bundle.getSerializable("uiState") as ConfiguratorSection)
    }
}

/** The configurator's section info (its id, as the upsell's actions, leads to no destination of this version). */
data class ActionConfiguratorToDetails(val section: ConfiguratorSection) : NavDirections {
    override val actionId: Int get() = R.id.action_configurator_to_details
    override val arguments: Bundle get() = Bundle().apply { putSerializable("uiState", section) }
}
