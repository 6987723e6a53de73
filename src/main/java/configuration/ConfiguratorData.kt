package configuration

import com.renneno.ecommerce.data.api.enums.ConfiguratorKind
import com.renneno.ecommerce.data.api.models.ConfiguratorProduct

/** A configurator's products and choice as the upsell screen keeps them (declared nowhere; written from its view model). */
class ConfiguratorData(
    val products: Array<ConfiguratorProduct>,
    val selectedProducts: Array<ConfiguratorProduct>,
    val kind: ConfiguratorKind,
    val isDifferentProducts: Boolean,
    val isNextAction: Boolean,
    val isOtherActions: Boolean,
)
