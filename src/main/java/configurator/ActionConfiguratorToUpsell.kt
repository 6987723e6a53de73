package configurator

import android.os.Bundle
import androidx.navigation.NavDirections
import com.renneno.ecommerce.data.api.enums.ConfiguratorKind
import com.renneno.ecommerce.data.api.models.ConfiguratorProduct
import pl.com.renneno.ecommerce.R

/** The configurator's next step, the upsell with its arguments (declared nowhere; its id leads to no destination of this version). */
data class ActionConfiguratorToUpsell(
    val products: Array<ConfiguratorProduct>,
    val selectedProducts: Array<ConfiguratorProduct>,
    val kind: ConfiguratorKind,
) : NavDirections {
    override val actionId: Int get() = R.id.action_configurator_to_upsell
    override val arguments: Bundle get() = Bundle().apply {
        putSerializable("products", products)
        putSerializable("selectedProducts", selectedProducts)
        putSerializable("configuratorType", kind)
        putBoolean("isDifferentProducts", false)
    }
}
