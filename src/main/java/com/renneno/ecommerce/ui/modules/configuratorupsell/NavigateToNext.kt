/*
 * Callback that posts a navigate-to-next action carrying the view model's configurator kind.
 */
package com.renneno.ecommerce.ui.modules.configuratorupsell

import configuration.NavigateToNextAction

class NavigateToNext(
    private val model: ConfiguratorUpsellViewModel,
) : Function0<Unit> {
    override fun invoke() {
        with(model) {
            navigation.value = NavigateToNextAction(configurator.kind)
        }
    }
}
