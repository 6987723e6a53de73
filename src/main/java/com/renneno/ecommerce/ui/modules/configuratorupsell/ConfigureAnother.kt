/*
 * Callback that posts a configure-another navigation action carrying the view model's configurator
 * kind.
 */
package com.renneno.ecommerce.ui.modules.configuratorupsell

import configuration.ConfigureAnotherAction

class ConfigureAnother(
    private val model: ConfiguratorUpsellViewModel,
) : Function0<Unit> {
    override fun invoke() {
        with(model) {
            navigation.value = ConfigureAnotherAction(configurator.kind)
        }
    }
}
