package configuration

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.enums.ConfiguratorKind
import pl.com.renneno.ecommerce.R

/** The upsell screen's "configure another" (declared nowhere; written from its caller): the configurator of [kind] again. */
data class ConfigureAnotherAction(val kind: ConfiguratorKind) : NavDirections {
    override val actionId: Int get() = R.id.action_configurator_upsell_to_configure_another
    override val arguments: Bundle get() = Bundle().apply { putSerializable("configuratorType", kind) }
}

/** The upsell screen's next step (declared nowhere; written from its caller), with the configurator's [kind]. */
data class NavigateToNextAction(val kind: ConfiguratorKind) : NavDirections {
    override val actionId: Int get() = R.id.action_configurator_upsell_to_next
    override val arguments: Bundle get() = Bundle().apply { putSerializable("configuratorType", kind) }
}
